// Stand-in for AndEngine (the game engine and its renderer, served by no registry here): only the
// members this app calls. Nothing is drawn.
package org.andengine.opengl.texture;

import java.util.HashSet;
import java.util.Set;

/** Keeps the textures that were loaded. */
public class TextureManager {

	private final Set<ITexture> mTexturesLoaded = new HashSet<ITexture>();

	public void loadTexture(final ITexture pTexture) {
		mTexturesLoaded.add(pTexture);
	}

	public boolean hasTexture(final ITexture pTexture) {
		return mTexturesLoaded.contains(pTexture);
	}
}
