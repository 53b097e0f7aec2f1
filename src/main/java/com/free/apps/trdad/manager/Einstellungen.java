/*
 * Settings record whose three fsk flags, two order modes and colour and font choices each map to
 * one XML attribute through Simple XML.
 */
package com.free.apps.trdad.manager;

import org.simpleframework.xml.Attribute;

public class Einstellungen {

	@Attribute
	public boolean fsk6;

	@Attribute
	public boolean fsk12;

	@Attribute
	public boolean fsk18;

	@Attribute
	public boolean modus_zufall;

	@Attribute
	public boolean modus_reihenfolge;

	@Attribute
	public int farbe_wahl;

	@Attribute
	public int font_wahl;

}
