// Stand-in for AndEngine (the game engine and its renderer, served by no registry here): only the
// members this app calls. Nothing is drawn.
package org.andengine.util.animationpack;

import org.andengine.entity.sprite.AnimationData;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/** The tiles of one animation with its frames and durations. */
public class AnimationPackTiledTextureRegion extends TiledTextureRegion {

	private final String mAnimationName;
	private final AnimationData mAnimationData;

	public AnimationPackTiledTextureRegion(final String pAnimationName, final AnimationData pAnimationData,
			final ITexture pTexture, final int pTileColumns, final int pTileRows) {
		super(pTexture, 0, 0, pTexture.getWidth(), pTexture.getHeight(), pTileColumns, pTileRows);
		this.mAnimationName = pAnimationName;
		this.mAnimationData = pAnimationData;
	}

	public String getAnimationName() {
		return mAnimationName;
	}

	public AnimationData getAnimationData() {
		return mAnimationData;
	}
}
