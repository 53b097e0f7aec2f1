// Stand-in for AndEngine (the game engine and its renderer, served by no registry here): only the
// members this app calls. Nothing is drawn.
package org.andengine.util.adt.color;

/** A colour; nothing is drawn, so nothing reads its parts. */
public class Color {

	public static final Color WHITE = new Color(1, 1, 1);
	public static final Color BLACK = new Color(0, 0, 0);

	public Color(final float pRed, final float pGreen, final float pBlue) {
	}
}
