// Stand-in for AndEngine (the game engine and its renderer, served by no registry here): only the
// members this app calls. Nothing is drawn.
package org.andengine.opengl.texture.region;

/** A region cut into equal tiles; its width and height are a tile's. */
public interface ITiledTextureRegion extends ITextureRegion {

	int getTileCount();
}
