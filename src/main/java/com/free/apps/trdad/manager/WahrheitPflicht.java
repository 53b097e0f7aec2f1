/*
 * One task entry mapped by Simple XML from attributes: description text in five languages, a
 * PflichtOrWahrheit string, a modus number, an aktiviert flag and minPlayers.
 */
package com.free.apps.trdad.manager;

import org.simpleframework.xml.Attribute;

public class WahrheitPflicht {

	@Attribute
	public String description_En;
	@Attribute
	public String description_it;
	@Attribute
	public String description_Fr;
	@Attribute
	public String description_es;
	@Attribute
	public String description_De;

	@Attribute(name = "PflichtOrWahrheit")
	public String PflichtOrWahrheit;

	@Attribute(name = "modus")
	public int modus;

	@Attribute
	public boolean aktiviert;

	@Attribute
	public int minPlayers;

}
