// Stand-in for AndEngine (the game engine and its renderer, served by no registry here): only the
// members this app calls. Nothing is drawn.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.View;

/** The engine's view; touches on it go to the engine. No GL surface and no renderer. */
public class RenderSurfaceView extends View {

	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}
}
