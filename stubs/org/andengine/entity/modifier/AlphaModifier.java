// Stand-in for AndEngine (the game engine and its renderer, served by no registry here): only the
// members this app calls. Nothing is drawn.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class AlphaModifier extends DurationEntityModifier {

	private final float mFrom;
	private final float mTo;

	public AlphaModifier(final float pDuration, final float pFrom, final float pTo) {
		super(pDuration, null, null);
		this.mFrom = pFrom;
		this.mTo = pTo;
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pPercentage) {
		pItem.setAlpha(mFrom + (mTo - mFrom) * pPercentage);
	}
}
