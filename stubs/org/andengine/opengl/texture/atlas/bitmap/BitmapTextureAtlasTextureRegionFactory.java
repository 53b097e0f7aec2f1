// Stand-in for AndEngine (the game engine and its renderer, served by no registry here): only the
// members this app calls. Nothing is drawn.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.adt.io.in.IInputStreamOpener;
import org.andengine.util.debug.Debug;

/** Makes regions of images from the assets under the base path, to be placed when the atlas is built. */
public class BitmapTextureAtlasTextureRegionFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pTextureAtlas,
			final Context pContext, final String pAssetPath, final int pTileColumns, final int pTileRows) {
		final String path = sAssetBasePath + pAssetPath;
		int[] size = { 0, 0 };
		try {
			size = BitmapTexture.readSize(new IInputStreamOpener() {
				@Override
				public InputStream open() throws IOException {
					return pContext.getAssets().open(path);
				}
			});
		} catch (final IOException e) {
			Debug.e(e);
		}
		final int width = size[0];
		final int height = size[1];
		final TiledTextureRegion region = new TiledTextureRegion(pTextureAtlas, 0, 0, width, height, pTileColumns,
				pTileRows);
		pTextureAtlas.addTextureAtlasSource(new IBitmapTextureAtlasSource() {
			@Override
			public int getTextureWidth() {
				return width;
			}

			@Override
			public int getTextureHeight() {
				return height;
			}

			@Override
			public void setTexturePosition(final int pTextureX, final int pTextureY) {
				region.setTexturePosition(pTextureX, pTextureY);
			}
		});
		return region;
	}
}
