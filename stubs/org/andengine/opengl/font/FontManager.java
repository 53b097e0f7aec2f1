// Stand-in for AndEngine (the game engine and its renderer, served by no registry here): only the
// members this app calls. Nothing is drawn.
package org.andengine.opengl.font;

import java.util.HashSet;
import java.util.Set;

/** Keeps the fonts that were loaded. */
public class FontManager {

	private final Set<Font> mFontsLoaded = new HashSet<Font>();

	public void loadFont(final Font pFont) {
		mFontsLoaded.add(pFont);
	}

	public boolean hasFont(final Font pFont) {
		return mFontsLoaded.contains(pFont);
	}
}
