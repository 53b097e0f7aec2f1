// Stand-in for AndEngine (the game engine and its renderer, served by no registry here): only the
// members this app calls. Nothing is drawn.
package org.andengine.util.animationpack;

import java.util.HashMap;
import java.util.Map;

public class AnimationPackTiledTextureRegionLibrary {

	private final Map<String, AnimationPackTiledTextureRegion> mRegions = new HashMap<String, AnimationPackTiledTextureRegion>();

	public void put(final AnimationPackTiledTextureRegion pRegion) {
		mRegions.put(pRegion.getAnimationName(), pRegion);
	}

	public AnimationPackTiledTextureRegion get(final String pAnimationName) {
		return mRegions.get(pAnimationName);
	}
}
