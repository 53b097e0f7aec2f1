// Stand-in for AndEngine (the game engine and its renderer, served by no registry here): only the
// members this app calls. Nothing is drawn.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationByModifier extends DurationEntityModifier {

	private float mFrom;

	public RotationByModifier(final float pDuration, final float pRotation) {
		this(pDuration, pRotation, null);
	}

	public RotationByModifier(final float pDuration, final float pRotation, final IEntityModifierListener pListener) {
		super(pDuration, 0, pRotation, pListener, null);
	}

	@Override
	protected void onSetInitialValue(final IEntity pItem) {
		mFrom = pItem.getRotation();
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pPercentage, final float pValue) {
		pItem.setRotation(mFrom + pValue);
	}
}
