// Stand-in for AndEngine (the game engine and its renderer, served by no registry here): only the
// members this app calls. Nothing is drawn.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {

	/** Maps the share of the duration that has passed (0..1) to the share of the change. */
	float getPercentage(float pSecondsElapsed, float pDuration);
}
