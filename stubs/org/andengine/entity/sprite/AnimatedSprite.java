// Stand-in for AndEngine (the game engine and its renderer, served by no registry here): only the
// members this app calls. Nothing is drawn.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Steps its tile through the frames of an animation as time passes. */
public class AnimatedSprite extends TiledSprite {

	private AnimationData mAnimationData;
	private boolean mAnimationRunning;
	private float mAnimationSeconds;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public void animate(final AnimationData pAnimationData) {
		mAnimationData = pAnimationData;
		mAnimationSeconds = 0;
		mAnimationRunning = true;
		setCurrentTileIndex(pAnimationData.getFrames()[0]);
	}

	public void stopAnimation() {
		mAnimationRunning = false;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!mAnimationRunning) {
			return;
		}
		mAnimationSeconds += pSecondsElapsed;
		final long[] durations = mAnimationData.getFrameDurations();
		long total = 0;
		for (long duration : durations) {
			total += duration;
		}
		long millis = (long) (mAnimationSeconds * 1000);
		if (mAnimationData.getLoopCount() == AnimationData.LOOP_CONTINUOUS) {
			millis %= total;
		} else if (millis >= total * (mAnimationData.getLoopCount() + 1)) {
			mAnimationRunning = false;
			millis = total - 1;
		} else {
			millis %= total;
		}
		int frame = 0;
		while (millis >= durations[frame]) {
			millis -= durations[frame];
			frame++;
		}
		setCurrentTileIndex(mAnimationData.getFrames()[frame]);
	}
}
