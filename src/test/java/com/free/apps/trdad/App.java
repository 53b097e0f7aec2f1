package com.free.apps.trdad;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.robolectric.Robolectric;

/** Starts the app as Android does and drives it as a player would: taps, the back key, time. */
public class App {

	public static GameActivity start() {
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		idle(0.1f);
		return activity;
	}

	public static void idle(float seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** Taps the centre of the entity, as the player sees it, on the engine's view. */
	public static void tap(GameActivity activity, IEntity entity) {
		float[] center = ((Entity) entity).getSceneCenterCoordinates();
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		float x = center[0] / GameActivity.CAMERA_WIDTH * view.getWidth();
		float y = view.getHeight() - center[1] / GameActivity.CAMERA_HEIGHT * view.getHeight();
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		idle(0.02f);
	}

	public static void back(GameActivity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(0.02f);
	}
}
