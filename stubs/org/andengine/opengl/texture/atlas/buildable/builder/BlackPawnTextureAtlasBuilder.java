// Stand-in for AndEngine (the game engine and its renderer, served by no registry here): only the
// members this app calls. Nothing is drawn.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/**
 * Places the sources in rows, left to right, with the given border, spacing and padding (a plain
 * shelf packing in place of the engine's tree packing); throws when one does not fit.
 */
public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, A extends ITexture>
		implements ITextureAtlasBuilder<S, A> {

	private final int mTextureAtlasBorderSpacing;
	private final int mTextureAtlasSourceSpacing;
	private final int mTextureAtlasSourcePadding;

	public BlackPawnTextureAtlasBuilder(final int pTextureAtlasBorderSpacing, final int pTextureAtlasSourceSpacing,
			final int pTextureAtlasSourcePadding) {
		this.mTextureAtlasBorderSpacing = pTextureAtlasBorderSpacing;
		this.mTextureAtlasSourceSpacing = pTextureAtlasSourceSpacing;
		this.mTextureAtlasSourcePadding = pTextureAtlasSourcePadding;
	}

	@Override
	public void build(final A pTextureAtlas, final List<S> pSources) throws TextureAtlasBuilderException {
		final int right = pTextureAtlas.getWidth() - mTextureAtlasBorderSpacing;
		final int top = pTextureAtlas.getHeight() - mTextureAtlasBorderSpacing;
		int x = mTextureAtlasBorderSpacing;
		int y = mTextureAtlasBorderSpacing;
		int rowHeight = 0;
		for (S source : pSources) {
			final int width = source.getTextureWidth() + 2 * mTextureAtlasSourcePadding;
			final int height = source.getTextureHeight() + 2 * mTextureAtlasSourcePadding;
			if (x + width > right) {
				x = mTextureAtlasBorderSpacing;
				y += rowHeight + mTextureAtlasSourceSpacing;
				rowHeight = 0;
			}
			if (x + width > right || y + height > top) {
				throw new TextureAtlasBuilderException("Could not build: a source of " + source.getTextureWidth()
						+ " x " + source.getTextureHeight() + " does not fit into the texture atlas.");
			}
			source.setTexturePosition(x + mTextureAtlasSourcePadding, y + mTextureAtlasSourcePadding);
			x += width + mTextureAtlasSourceSpacing;
			rowHeight = Math.max(rowHeight, height);
		}
	}
}
