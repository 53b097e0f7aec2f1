// Stand-in for AndEngine (the game engine and its renderer, served by no registry here): only the
// members this app calls. Nothing is drawn.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Runs for a fixed time, moves its entity's value from one end to the other by the share of the
 * time that has passed (through the ease function, if any) and tells its listener when it starts
 * and finishes.
 */
public abstract class DurationEntityModifier implements IEntityModifier {

	private final float mDuration;
	private final float mFrom;
	private final float mTo;
	private final IEntityModifierListener mListener;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;
	private boolean mStarted;
	private boolean mFinished;

	protected DurationEntityModifier(final float pDuration, final float pFrom, final float pTo,
			final IEntityModifierListener pListener, final IEaseFunction pEaseFunction) {
		this.mDuration = pDuration;
		this.mFrom = pFrom;
		this.mTo = pTo;
		this.mListener = pListener;
		this.mEaseFunction = pEaseFunction;
	}

	protected void onSetInitialValue(final IEntity pItem) {
	}

	protected abstract void onSetValue(IEntity pItem, float pPercentage, float pValue);

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			onSetInitialValue(pItem);
			if (mListener != null) {
				mListener.onModifierStarted(this, pItem);
			}
		}
		final float used = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
		mSecondsElapsed = used < pSecondsElapsed ? mDuration : mSecondsElapsed + used;
		final float percentage = mDuration == 0 ? 1 : mSecondsElapsed / mDuration;
		final float eased = mEaseFunction == null ? percentage : mEaseFunction.getPercentage(mSecondsElapsed, mDuration);
		onSetValue(pItem, eased, mFrom + (mTo - mFrom) * eased);
		if (percentage >= 1) {
			mFinished = true;
			if (mListener != null) {
				mListener.onModifierFinished(this, pItem);
			}
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public void reset() {
		mSecondsElapsed = 0;
		mStarted = false;
		mFinished = false;
	}
}
