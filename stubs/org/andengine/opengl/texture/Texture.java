// Stand-in for AndEngine (the game engine and its renderer, served by no registry here): only the
// members this app calls. Nothing is drawn.
package org.andengine.opengl.texture;

/** A texture of a known size; loading hands it to its manager. */
public abstract class Texture implements ITexture {

	private final TextureManager mTextureManager;
	private final int mWidth;
	private final int mHeight;

	protected Texture(final TextureManager pTextureManager, final int pWidth, final int pHeight) {
		this.mTextureManager = pTextureManager;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public int getWidth() {
		return mWidth;
	}

	@Override
	public int getHeight() {
		return mHeight;
	}

	@Override
	public void load() {
		mTextureManager.loadTexture(this);
	}

	@Override
	public boolean isLoadedToHardware() {
		return mTextureManager.hasTexture(this);
	}
}
