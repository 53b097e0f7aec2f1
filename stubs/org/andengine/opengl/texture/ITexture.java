// Stand-in for AndEngine (the game engine and its renderer, served by no registry here): only the
// members this app calls. Nothing is drawn.
package org.andengine.opengl.texture;

public interface ITexture {

	int getWidth();

	int getHeight();

	void load();

	boolean isLoadedToHardware();
}
