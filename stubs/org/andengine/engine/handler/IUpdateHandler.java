// Stand-in for AndEngine (the game engine and its renderer, served by no registry here): only the
// members this app calls. Nothing is drawn.
package org.andengine.engine.handler;

public interface IUpdateHandler {

	void onUpdate(float pSecondsElapsed);

	void reset();
}
