// Stand-in for AndEngine (the game engine and its renderer, served by no registry here): only the
// members this app calls. Nothing is drawn.
package org.andengine.util.animationpack;

public class AnimationPack {

	private final AnimationPackTiledTextureRegionLibrary mLibrary;

	public AnimationPack(final AnimationPackTiledTextureRegionLibrary pLibrary) {
		this.mLibrary = pLibrary;
	}

	public AnimationPackTiledTextureRegionLibrary getAnimationPackAnimationDataLibrary() {
		return mLibrary;
	}
}
