// Stand-in for AndEngine (the game engine and its renderer, served by no registry here): only the
// members this app calls. Nothing is drawn.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;

/** An entity with a size and a blend function. */
public abstract class Shape extends Entity {

	private int mBlendFunctionSource;
	private int mBlendFunctionDestination;

	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public void setBlendFunction(final int pBlendFunctionSource, final int pBlendFunctionDestination) {
		mBlendFunctionSource = pBlendFunctionSource;
		mBlendFunctionDestination = pBlendFunctionDestination;
	}

	public int getBlendFunctionSource() {
		return mBlendFunctionSource;
	}

	public int getBlendFunctionDestination() {
		return mBlendFunctionDestination;
	}
}
