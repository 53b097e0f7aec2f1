// Stand-in for AndEngine (the game engine and its renderer, served by no registry here): only the
// members this app calls. Nothing is drawn.
package org.andengine.util.animationpack;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.entity.sprite.AnimationData;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.util.adt.io.in.IInputStreamOpener;
import org.andengine.util.animationpack.exception.AnimationPackParseException;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads an animation pack from the assets:
 * {@code <animationpack><animation name="" image="" columns="" rows="" loop="true|false">
 * <frame tile="" duration="(ms)"/>...</animation>...</animationpack>}, the image relative to the
 * base path.
 */
public class AnimationPackLoader {

	private final AssetManager mAssetManager;
	private final TextureManager mTextureManager;

	public AnimationPackLoader(final AssetManager pAssetManager, final TextureManager pTextureManager) {
		this.mAssetManager = pAssetManager;
		this.mTextureManager = pTextureManager;
	}

	public AnimationPack loadFromAsset(final String pAssetPath, final String pAssetBasePath)
			throws AnimationPackParseException {
		final AnimationPackTiledTextureRegionLibrary library = new AnimationPackTiledTextureRegionLibrary();
		try {
			final InputStream in = mAssetManager.open(pAssetPath);
			final NodeList animations;
			try {
				animations = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
						.getElementsByTagName("animation");
			} finally {
				in.close();
			}
			for (int i = 0; i < animations.getLength(); i++) {
				final Element animation = (Element) animations.item(i);
				final NodeList frames = animation.getElementsByTagName("frame");
				final long[] durations = new long[frames.getLength()];
				final int[] tiles = new int[frames.getLength()];
				for (int j = 0; j < frames.getLength(); j++) {
					durations[j] = Long.parseLong(((Element) frames.item(j)).getAttribute("duration"));
					tiles[j] = Integer.parseInt(((Element) frames.item(j)).getAttribute("tile"));
				}
				// Each animation here names its own image and tile grid and gets one texture of
				// its own, whereas AndEngine's loader builds frames from regions of the texture
				// packs that the pack file lists.
				final String image = pAssetBasePath + animation.getAttribute("image");
				final BitmapTexture texture = new BitmapTexture(mTextureManager, new IInputStreamOpener() {
					@Override
					public InputStream open() throws IOException {
						return mAssetManager.open(image);
					}
				}, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
				texture.load();
				final int loopCount = Boolean.parseBoolean(animation.getAttribute("loop")) ? AnimationData.LOOP_CONTINUOUS : 0;
				library.put(new AnimationPackTiledTextureRegion(animation.getAttribute("name"),
						new AnimationData(durations, tiles, loopCount), texture,
						Integer.parseInt(animation.getAttribute("columns")), Integer.parseInt(animation.getAttribute("rows"))));
			}
		} catch (final Exception e) {
			throw new AnimationPackParseException(e);
		}
		return new AnimationPack(library);
	}
}
