// Stand-in for AndEngine (the game engine and its renderer, served by no registry here): only the
// members this app calls. Nothing is drawn.
package org.andengine.entity.scene.background;

import org.andengine.util.adt.color.Color;

public class Background {

	public Background(final Color pColor) {
	}
}
