// Stand-in for AndEngine (the game engine and its renderer, served by no registry here): only the
// members this app calls. Nothing is drawn.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationModifier extends DurationEntityModifier {

	private final float mFrom;
	private final float mTo;

	public RotationModifier(final float pDuration, final float pFrom, final float pTo) {
		this(pDuration, pFrom, pTo, null);
	}

	public RotationModifier(final float pDuration, final float pFrom, final float pTo,
			final IEntityModifierListener pListener) {
		super(pDuration, pListener, null);
		this.mFrom = pFrom;
		this.mTo = pTo;
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pPercentage) {
		pItem.setRotation(mFrom + (mTo - mFrom) * pPercentage);
	}
}
