// Stand-in for AndEngine (the game engine and its renderer, served by no registry here): only the
// members this app calls. Nothing is drawn.
package org.andengine.engine.options;

public enum ScreenOrientation {
	PORTRAIT_FIXED
}
