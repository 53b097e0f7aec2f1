// Stand-in for AndEngine (the game engine and its renderer, served by no registry here): only the
// members this app calls. Nothing is drawn.
package org.andengine.entity.sprite;

/** Frames (tile indices) with their durations in milliseconds, played loopCount + 1 times. */
public class AnimationData {

	public static final int LOOP_CONTINUOUS = -1;

	private final long[] mFrameDurations;
	private final int[] mFrames;
	private final int mLoopCount;

	public AnimationData(final long[] pFrameDurations, final int[] pFrames, final int pLoopCount) {
		this.mFrameDurations = pFrameDurations;
		this.mFrames = pFrames;
		this.mLoopCount = pLoopCount;
	}

	public long[] getFrameDurations() {
		return mFrameDurations;
	}

	public int[] getFrames() {
		return mFrames;
	}

	public int getLoopCount() {
		return mLoopCount;
	}
}
