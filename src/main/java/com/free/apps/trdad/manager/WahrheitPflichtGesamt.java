/*
 * Maps string keys to WahrheitPflicht entries, stored by Simple XML as one element map; clear
 * empties it.
 */
package com.free.apps.trdad.manager;

import java.util.HashMap;

import org.simpleframework.xml.ElementMap;

public class WahrheitPflichtGesamt {

	@ElementMap
	public HashMap<String, WahrheitPflicht> aufgaben = new HashMap<String, WahrheitPflicht>();

	protected void clear() {
		this.aufgaben.clear();
	}
}
