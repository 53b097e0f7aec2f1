// Stand-in for AndEngine (the game engine and its renderer, served by no registry here): only the
// members this app calls. Nothing is drawn.
package org.andengine.opengl.texture.atlas.bitmap.source;

/** An image to be placed on an atlas. */
public interface IBitmapTextureAtlasSource {

	int getTextureWidth();

	int getTextureHeight();

	void setTexturePosition(int pTextureX, int pTextureY);
}
