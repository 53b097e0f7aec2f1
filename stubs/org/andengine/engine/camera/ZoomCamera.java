// Stand-in for AndEngine (the game engine and its renderer, served by no registry here): only the
// members this app calls. Nothing is drawn.
package org.andengine.engine.camera;

public class ZoomCamera extends Camera {

	public ZoomCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
