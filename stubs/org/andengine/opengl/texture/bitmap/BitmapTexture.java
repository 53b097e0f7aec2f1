// Stand-in for AndEngine (the game engine and its renderer, served by no registry here): only the
// members this app calls. Nothing is drawn.
package org.andengine.opengl.texture.bitmap;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.util.adt.io.in.IInputStreamOpener;

/** A texture the size of the image that the opener gives. */
public class BitmapTexture extends Texture {

	public BitmapTexture(final TextureManager pTextureManager, final IInputStreamOpener pInputStreamOpener,
			final TextureOptions pTextureOptions) throws IOException {
		this(pTextureManager, readSize(pInputStreamOpener));
	}

	private BitmapTexture(final TextureManager pTextureManager, final int[] pSize) {
		super(pTextureManager, pSize[0], pSize[1]);
	}

	/** Reads the width and height of an image; throws IOException when it can't be opened or read. */
	public static int[] readSize(final IInputStreamOpener pInputStreamOpener) throws IOException {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		final InputStream in = pInputStreamOpener.open();
		try {
			BitmapFactory.decodeStream(in, null, options);
		} finally {
			in.close();
		}
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			throw new IOException("Not an image");
		}
		return new int[] { options.outWidth, options.outHeight };
	}
}
