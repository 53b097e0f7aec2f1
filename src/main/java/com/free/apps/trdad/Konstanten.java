package com.free.apps.trdad;

/**
 * Camera size in pixels, 480 wide by 800 high, so portrait.
 */
public class Konstanten {

	/** Breite der Kamera */
	public static int CAMERA_WIDTH = 480;

	/** Höhe der Kamera */
	public static int CAMERA_HEIHGT = 800;

}
