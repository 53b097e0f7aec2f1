// Stand-in for the AppTracker ad SDK (an ad service, not rebuilt here): keeps which modules are
// cached and "shows" a ready one by logging it. No network.
package com.apptracker.android.track;

import android.content.Context;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class AppTracker {

	private static final Set<String> sCachedModules = new HashSet<String>();

	public static void loadModuleToCache(final Context pContext, final String pModule) {
		sCachedModules.add(pModule);
		Log.d("AppTracker", "cached " + pModule);
	}

	public static boolean isAdReady(final String pModule) {
		return sCachedModules.contains(pModule);
	}

	/** Shows a cached module once; it must be cached again before it is ready again. */
	public static void loadModule(final Context pContext, final String pModule) {
		if (sCachedModules.remove(pModule)) {
			Log.d("AppTracker", "showing " + pModule);
		}
	}
}
