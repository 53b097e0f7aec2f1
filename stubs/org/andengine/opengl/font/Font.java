// Stand-in for AndEngine (the game engine and its renderer, served by no registry here): only the
// members this app calls. Nothing is drawn.
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

/** A typeface at a size and colour, with an optional outline. No glyphs are rendered. */
public class Font {

	private final FontManager mFontManager;
	private final ITexture mTexture;

	public Font(final FontManager pFontManager, final ITexture pTexture, final Typeface pTypeface, final float pSize,
			final int pColor, final float pStrokeWidth, final int pStrokeColor) {
		this.mFontManager = pFontManager;
		this.mTexture = pTexture;
	}

	public void load() {
		mTexture.load();
		mFontManager.loadFont(this);
	}

	public boolean isLoaded() {
		return mFontManager.hasFont(this);
	}
}
