// Stand-in for AndEngine (the game engine and its renderer, served by no registry here): only the
// members this app calls. Nothing is drawn.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public interface ITextureRegion {

	ITexture getTexture();

	float getTextureX();

	float getTextureY();

	float getWidth();

	float getHeight();
}
