/*
 * Drives the main menu as a player would. The tests cover the rate and share buttons' intents, the
 * exit button, and the settings page sliding in and out. They also cover its age-band and
 * order/random toggles and saving them on back, then reading them after a restart. On FirstBack,
 * child 2 is settings, 3 exit, 4 rate and 5 share. On SecondBack, children 2 to 4 are the three
 * bands and 7 and 8 the two modes.
 */
package com.free.apps.trdad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.free.apps.trdad.manager.Einstellungen;
import com.free.apps.trdad.manager.EinstellungenManager;
import com.free.apps.trdad.scenes.MainMenuScene;

import java.security.Permission;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainMenuSceneTest {

	/**
	 * The menu is whatever scene the engine shows after App.start.
	 */
	private static MainMenuScene menu(GameActivity activity) {
		return (MainMenuScene) activity.getEngine().getScene();
	}

	@Test
	public void rateAndShareStartTheStoreIntents() {
		GameActivity activity = App.start();
		App.tap(activity, menu(activity).FirstBack.getChildByIndex(4));
		// Robolectric records started intents, so each tap is expected to start exactly one.
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(Uri.parse("market://details?id=com.free.apps.trdad"), rate.getData());

		App.tap(activity, menu(activity).FirstBack.getChildByIndex(5));
		Intent share = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
				.contains("https://play.google.com/store/apps/details?id=com.free.apps.trdad"));
	}

	@Test
	public void exitFinishesTheActivityThenEndsTheProcess() {
		GameActivity activity = App.start();
		SecurityManager old = System.getSecurityManager();
		// The replaced security manager turns System.exit into an exception the test can catch,
		// instead of ending the test process. The empty permission checks let everything else
		// proceed.
		System.setSecurityManager(new SecurityManager() {
			@Override public void checkPermission(Permission perm) {}
			@Override public void checkPermission(Permission perm, Object context) {}
			@Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
		});
		boolean exited = false;
		try {
			App.tap(activity, menu(activity).FirstBack.getChildByIndex(3));
		} catch (SecurityException e) {
			// Only an exit with status 0 counts.
			exited = e.getMessage().equals("exit 0");
		} finally {
			// Restored in finally, so later tests run with the usual security manager even if the
			// tap fails.
			System.setSecurityManager(old);
		}
		assertTrue(exited);
		// The exit exception leaves the tap at once, so finish must have been called before
		// System.exit.
		assertTrue(activity.isFinishing());
	}

	/** Each age band's flag and tile, 1 = on: {fsk6, fsk12, fsk18}. */
	private static void assertBands(MainMenuScene menu, int... on) {
		boolean[] flags = { EinstellungenManager.myEinstellungen.fsk6, EinstellungenManager.myEinstellungen.fsk12,
				EinstellungenManager.myEinstellungen.fsk18 };
		for (int i = 0; i < 3; i++) {
			assertEquals("band " + i, on[i] == 1, flags[i]);
			// A band that is on shows tile 0 (1 - 1), and one that is off shows tile 1.
			assertEquals("tile " + i, 1 - on[i], ((AnimatedSprite) menu.SecondBack.getChildByIndex(2 + i)).getCurrentTileIndex());
		}
	}

	private static void assertInOrder(MainMenuScene menu, boolean inOrder) {
		// The two mode flags must always be opposite. The selected mode's tile is 0.
		assertEquals(inOrder, EinstellungenManager.myEinstellungen.modus_reihenfolge);
		assertEquals(!inOrder, EinstellungenManager.myEinstellungen.modus_zufall);
		assertEquals(inOrder ? 0 : 1, ((AnimatedSprite) menu.SecondBack.getChildByIndex(7)).getCurrentTileIndex());
		assertEquals(inOrder ? 1 : 0, ((AnimatedSprite) menu.SecondBack.getChildByIndex(8)).getCurrentTileIndex());
	}

	@Test
	public void settingsPageTogglesAndTheBackKeySavesItAcrossARestart() {
		GameActivity activity = App.start();
		MainMenuScene menu = menu(activity);
		// Back on the first page neither finishes the activity nor adds a page: the menu still has
		// FirstBack as its only child.
		App.back(activity);
		assertFalse(activity.isFinishing());
		assertEquals(1, menu.getChildCount());
		assertEquals(0, menu.FirstBack.getX(), 0);

		App.tap(activity, menu.FirstBack.getChildByIndex(2));
		// 0.6 s covers the slide to the settings page.
		App.idle(0.6f);
		assertTrue(menu.inSettings);
		assertEquals(-480, menu.FirstBack.getX(), 0);
		assertEquals(-480, menu.SecondBack.getX(), 0);
		assertEquals(menu, menu.SecondBack.getParent());
		// Defaults: only fsk6 on, random mode.
		assertBands(menu, 1, 0, 0);
		assertInOrder(menu, false);

		// Each row is {child tapped, fsk6, fsk12, fsk18 expected}. The first and last rows tap the
		// only band still on, and it stays on. Traced from {1,0,0}: child 2 keeps {1,0,0}, 3 gives
		// {1,1,0}, 4 gives {1,1,1}, 2 gives {0,1,1}, 3 gives {0,0,1}, and 4 keeps {0,0,1}.
		int[][] taps = { { 2, 1, 0, 0 }, { 3, 1, 1, 0 }, { 4, 1, 1, 1 }, { 2, 0, 1, 1 }, { 3, 0, 0, 1 }, { 4, 0, 0, 1 } };
		for (int[] t : taps) {
			App.tap(activity, menu.SecondBack.getChildByIndex(t[0]));
			assertBands(menu, t[1], t[2], t[3]);
		}
		// Child 7 selects in-order mode and child 8 random mode. Tapping 7, 8, 7 leaves in-order
		// mode on.
		for (int child : new int[] { 7, 8, 7 }) {
			App.tap(activity, menu.SecondBack.getChildByIndex(child));
			assertInOrder(menu, child == 7);
		}

		// Back on the settings page writes the settings at once as XML under the preference key
		// "Map". The attribute checks read that string.
		App.back(activity);
		String saved = activity.getSharedPreferences("Einstellungen@com.free.apps.trdad", Context.MODE_PRIVATE)
				.getString("Map", "");
		assertTrue(saved, saved.contains("fsk6=\"false\"") && saved.contains("fsk18=\"true\"")
				&& saved.contains("modus_reihenfolge=\"true\""));
		assertFalse(menu.inSettings);
		// With the settings page left, the five first-page buttons are the touch areas again.
		assertEquals(5, menu.getTouchAreas().size());
		App.idle(0.6f);
		assertEquals(0, menu.FirstBack.getX(), 0);
		// After the slide back, SecondBack is detached, leaving one child.
		assertNull(menu.SecondBack.getParent());
		assertEquals(1, menu.getChildCount());

		// A fresh in-memory object means the values checked after restarting can only come from
		// the saved preferences.
		EinstellungenManager.myEinstellungen = new Einstellungen();
		App.start();
		Einstellungen loaded = EinstellungenManager.myEinstellungen;
		assertTrue(!loaded.fsk6 && !loaded.fsk12 && loaded.fsk18);
		assertTrue(loaded.modus_reihenfolge && !loaded.modus_zufall);
	}

	@Test
	public void settingsTappedAgainWhileThePagesSlideLeaveOnePage() {
		GameActivity activity = App.start();
		MainMenuScene menu = menu(activity);
		App.tap(activity, menu.FirstBack.getChildByIndex(2));
		App.idle(0.2f);
		App.tap(activity, menu.FirstBack.getChildByIndex(2));
		App.idle(0.6f);
		App.back(activity);
		App.idle(0.6f);
		assertEquals(1, menu.getChildCount());

		App.tap(activity, menu.FirstBack.getChildByIndex(2));
		App.idle(0.6f);
		App.back(activity);
		App.idle(0.4f);
		App.tap(activity, menu.FirstBack.getChildByIndex(2));
		App.idle(0.6f);
		assertTrue(menu.inSettings);
		assertEquals(menu, menu.SecondBack.getParent());
	}

	@Test
	public void unreadableSavedSettingsGiveTheDefaults() {
		// A cut-off XML string is saved before the start, so loading it cannot succeed.
		RuntimeEnvironment.getApplication().getSharedPreferences("Einstellungen@com.free.apps.trdad", Context.MODE_PRIVATE)
				.edit().putString("Map", "<einstellungen fsk6=").commit();
		GameActivity activity = App.start();
		MainMenuScene menu = menu(activity);
		// No idle is needed: the tiles are read straight after the tap, and they still show the
		// defaults.
		App.tap(activity, menu.FirstBack.getChildByIndex(2));
		assertBands(menu, 1, 0, 0);
		assertInOrder(menu, false);
	}
}
