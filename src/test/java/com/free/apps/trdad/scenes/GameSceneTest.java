/*
 * Plays the game scene through its UI. The tests open it from the menu, pick a player count and
 * use the names dialog to start the table. They spin the bottle, choose truth or dare and use the
 * card's buttons. They check name editing, turn order in in-order mode, how the bottle's stop
 * frame picks the player in random mode, and cycling fonts and colours. They also check single
 * renewal, the back-key pause dialog, when the "inapp" ad is cached and shown, and splitString's
 * line breaks. The helpers idle for fixed times long enough for each animation.
 */
package com.free.apps.trdad.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.apptracker.android.track.AppTracker;
import com.free.apps.trdad.App;
import com.free.apps.trdad.GameActivity;
import com.free.apps.trdad.R;
import com.free.apps.trdad.manager.EinstellungenManager;
import com.free.apps.trdad.manager.ResourcesManager;
import com.free.apps.trdad.manager.WahrheitPflicht;
import com.free.apps.trdad.manager.WahrheitPflichtManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.opengl.font.Font;
import org.andengine.util.adt.color.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameSceneTest {

	private GameActivity activity;
	private GameScene game;

	private void openGame() {
		activity = App.start();
		MainMenuScene menu = (MainMenuScene) activity.getEngine().getScene();
		App.tap(activity, menu.FirstBack.getChildByIndex(1));
		// 0.2 s passes the 0.1 s timer that builds the game scene.
		App.idle(0.2f);
		game = (GameScene) activity.getEngine().getScene();
	}

	/** Taps the player-count button; the buttons after the background and the label are 2, 3, 4, 5, 7, 6. */
	private AlertDialog openNames(int players) {
		// Indexed by player count, giving the child index of that count's button. Counts 0 and 1
		// have no button, so those entries are unused.
		int[] buttonOfCount = { 0, 0, 2, 3, 4, 5, 7, 6 };
		App.tap(activity, game.getChildByIndex(buttonOfCount[players]));
		return game.alertDialog;
	}

	private void startTable(int players) {
		openNames(players).findViewById(R.id.mButtonSpielsStarten).performClick();
		App.idle(0.1f);
	}

	/**
	 * The truth and dare choices are the 400-wide rectangles on FirstBack; they are told apart by
	 * y. Returns null if none sits at y.
	 */
	private Rectangle choice(float y) {
		for (int i = 0; i < game.FirstBack.getChildCount(); i++) {
			IEntity child = game.FirstBack.getChildByIndex(i);
			if (child instanceof Rectangle && ((Rectangle) child).getWidth() == 400 && child.getY() == y) {
				return (Rectangle) child;
			}
		}
		return null;
	}

	/** Spins the bottle (stopping it on the given frame, unless negative) and returns the player picked. */
	private int spin(int frame) {
		App.tap(activity, game.BottleSprite);
		// Stopping the animation and forcing the frame fixes the bottle's final angle.
		if (frame >= 0) {
			game.BottleSprite.stopAnimation();
			game.BottleSprite.setCurrentTileIndex(frame);
		}
		// Together, 6.8 s cover the spin and the note sliding in. The note's user data then holds
		// the picked player as an index from 0.
		App.idle(4.3f);
		App.idle(2.5f);
		return (Integer) game.zettelNew.getUserData();
	}

	/** Chooses truth (y 250) or dare (y 150) and returns the card. */
	private Scene choose(float y) {
		App.tap(activity, choice(y));
		App.idle(1.5f);
		// The card opens as the child scene of realGameScene.
		return game.realGameScene.getChildScene();
	}

	private void ready(Scene card) {
		// The card's first touch area closes it; 1.6 s covers closing.
		App.tap(activity, (IEntity) card.getTouchAreas().get(0));
		App.idle(1.6f);
	}

	/** Leaves one truth task with the given text as the only task. */
	private static void onlyTruth(String text) {
		WahrheitPflicht task = new WahrheitPflicht();
		task.PflichtOrWahrheit = "Wahrheit";
		task.modus = 1;
		task.aktiviert = true;
		task.minPlayers = 2;
		task.description_En = WahrheitPflichtManager.verschluesseln(text);
		// Clearing the map first makes this the only task any search can return.
		WahrheitPflichtManager.myAufgaben.aufgaben.clear();
		WahrheitPflichtManager.myAufgaben.aufgaben.put("Aufgabe0", task);
	}

	@Test
	public void namesDialogEditsANameAndStartBuildsTheTable() {
		openGame();
		ListView seven = (ListView) openNames(7).findViewById(R.id.listView1);
		assertEquals(7, seven.getAdapter().getCount());
		// Row 6 exists only in the seven-player dialog. Selecting it here checks that no selection
		// carries into the two-player dialog.
		shadowOf(seven).performItemClick(6); // a row that the two-player dialog below does not have
		game.alertDialog.dismiss();

		AlertDialog dialog = openNames(2);
		ListView list = (ListView) dialog.findViewById(R.id.listView1);
		EditText edit = (EditText) dialog.findViewById(R.id.mEditTextNames);
		Button save = (Button) dialog.findViewById(R.id.mButtonSpeichern);
		assertEquals(2, list.getAdapter().getCount());

		// No row is selected yet, so saving only shows the choose-a-player toast.
		save.performClick();
		assertEquals(activity.getString(R.string.string_spieler_waehlen), ShadowToast.getTextOfLatestToast());

		shadowOf(list).performItemClick(1);
		// Selecting a row puts its current name, the default second-player name, into the edit
		// field.
		assertEquals(activity.getString(R.string.string_spieler_2), edit.getText().toString());
		edit.setText("Anna");
		save.performClick();
		assertEquals("Anna", list.getAdapter().getItem(1));

		dialog.findViewById(R.id.mButtonSpielsStarten).performClick();
		assertFalse(dialog.isShowing());
		assertSame(game.realGameScene, game.getChildScene());
		assertEquals("Anna", game.spieler_2.getText().toString());
		// One shadow per player.
		assertEquals(2, game.mEnt_Schatten.getChildCount());
		assertTrue(game.realGameScene.getTouchAreas().contains(game.BottleSprite));
	}

	@Test
	public void twoPlayersWithOneNameStillGetACard() {
		openGame();
		AlertDialog dialog = openNames(2);
		// Both rows are renamed to Anna. The placeholder must still become a name when every
		// player has the same one.
		for (int row : new int[] { 1, 0 }) {
			shadowOf((ListView) dialog.findViewById(R.id.listView1)).performItemClick(row);
			((EditText) dialog.findViewById(R.id.mEditTextNames)).setText("Anna");
			dialog.findViewById(R.id.mButtonSpeichern).performClick();
		}
		dialog.findViewById(R.id.mButtonSpielsStarten).performClick();
		App.idle(0.1f);
		onlyTruth("Ask *nameExReg_ a question!");
		spin(-1);
		assertNotNull(choose(250));
		// The card text starts with "-\n", the prefix splitString adds before each line.
		assertEquals("-\nAsk Anna a question!", game.WarheitInhalt.getText().toString());
	}

	@Test
	public void inOrderModeTurnsGoRoundAndTheAdIsCachedOnTheFourthSpinAndShownOnTheSixth() {
		openGame();
		// Both flags are set before the table starts, switching to in-order mode.
		EinstellungenManager.myEinstellungen.modus_zufall = false;
		EinstellungenManager.myEinstellungen.modus_reihenfolge = true;
		startTable(2);
		AppTracker.loadModule(activity, "inapp"); // shows what an earlier test may have left cached
		for (int turn = 0; turn < 6; turn++) {
			// With two players in order, turns alternate 0, 1, 0, ...
			assertEquals(turn % 2, spin(-1));
			// Worked: the ad is ready after spins 4 and 5 (turn 3 and 4). Spin 6 (turn 5) shows
			// it, which removes it from the cache.
			assertEquals(turn >= 3 && turn < 5, AppTracker.isAdReady("inapp"));
			ready(choose(turn % 2 == 0 ? 250 : 150));
		}
	}

	@Test
	public void sevenPlayersInOrderTakeTurnsOneToSevenThenOneAgain() {
		openGame();
		EinstellungenManager.myEinstellungen.modus_zufall = false;
		EinstellungenManager.myEinstellungen.modus_reihenfolge = true;
		startTable(7);
		for (int turn = 0; turn < 8; turn++) {
			// Eight turns with seven players: turn 7 wraps back to player 0.
			assertEquals(turn % 7, spin(-1));
			ready(choose(250));
		}
	}

	@Test
	public void inRandomModeTheStopFramePicksThePlayer() {
		openGame();
		startTable(7);
		// frame -> angle 360 - 9.3 * frame: 0 -> 360 (player 1), 6 -> 304.2 (player 7), 38 -> 6.6 (player 2)
		int[][] framesAndPlayers = { { 0, 0 }, { 6, 6 }, { 38, 1 }, { 19, 4 } };
		for (int[] framePlayer : framesAndPlayers) {
			// Worked: frame 19 gives 360 - 9.3 * 19 = 183.3 degrees, which must pick index 4.
			assertEquals(framePlayer[1], spin(framePlayer[0]));
			ready(choose(150));
		}
	}

	@Test
	public void theCardShowsATaskAndItsButtonsWork() {
		openGame();
		startTable(2);
		onlyTruth("Ask *nameExReg_ a question!");
		int picked = spin(-1);
		// While the choice shows, the picked player's shadow is hidden, the note is at x 720 and
		// FirstBack has slid to -480.
		assertFalse(game.mEnt_Schatten.getChildByIndex(picked).isVisible());
		assertEquals(720, game.zettelNew.getX(), 0);
		assertEquals(-480, game.FirstBack.getX(), 0);
		Scene card = choose(250);
		assertNotNull(card);
		// The placeholder takes the other player's default name, never the picked player's own.
		String other = activity.getString(picked == 0 ? R.string.string_spieler_2 : R.string.string_spieler_1);
		assertEquals("-\nAsk " + other + " a question!", game.WarheitInhalt.getText().toString());

		ResourcesManager resources = ResourcesManager.getInstance();
		Font[] fonts = { resources.font_1, resources.font_2, resources.font_3, resources.font_0 };
		for (Font font : fonts) {
			// Touch area 1 cycles the fonts. Four taps go font_1, font_2, font_3 and end back on
			// font_0.
			App.tap(activity, (IEntity) card.getTouchAreas().get(1));
			assertSame(font, game.WarheitInhalt.getFont());
		}
		Color[] colors = { GameScene.redColor, GameScene.blueColor, GameScene.violettColor, GameScene.lightBlueColor,
				GameScene.GreenColor, Color.BLACK };
		for (Color color : colors) {
			// Touch area 2 cycles six colours and ends on black.
			App.tap(activity, (IEntity) card.getTouchAreas().get(2));
			assertSame(color, game.WarheitInhalt.getColor());
		}

		ButtonSprite renew = (ButtonSprite) card.getTouchAreas().get(3);
		App.tap(activity, renew);
		// Renewing replaces the card scene, so it is read again. The new card's renew button is
		// disabled, allowing one renewal per card.
		card = game.realGameScene.getChildScene();
		assertFalse(((ButtonSprite) card.getTouchAreas().get(3)).isEnabled());

		ready(card);
		// Closing the card restores the table: FirstBack at 0, the shadow visible and the bottle
		// touchable again.
		assertFalse(game.realGameScene.hasChildScene());
		assertEquals(0, game.FirstBack.getX(), 0);
		assertTrue(game.mEnt_Schatten.getChildByIndex(picked).isVisible());
		assertTrue(game.realGameScene.getTouchAreas().contains(game.BottleSprite));
	}

	@Test
	public void theBackKeyPausesAndTheDialogContinuesOrLeavesToTheMenu() {
		openGame();
		App.back(activity);
		AlertDialog pause = game.alertDialog;
		assertTrue(pause.isShowing());
		// The pause dialog reuses the names dialog's button ids: mButtonSpeichern continues the
		// game.
		pause.findViewById(R.id.mButtonSpeichern).performClick();
		assertFalse(pause.isShowing());
		assertSame(game, activity.getEngine().getScene());

		App.back(activity);
		// mButtonSpielsStarten leaves to the menu, which shows after the 0.1 s loading timer.
		game.alertDialog.findViewById(R.id.mButtonSpielsStarten).performClick();
		App.idle(0.2f);
		assertTrue(activity.getEngine().getScene() instanceof MainMenuScene);
	}

	@Test
	public void splitStringBreaksEvery29Characters() {
		// An empty string still gets one "-\n" prefix.
		assertEquals("-\n", GameScene.splitString("", 30));
		String s = "abcdefghijklmnopqrstuvwxyz0123456789abcdefghijklmnopqrstuvwxyz0123456789";
		// Worked: 72 characters with limit 30 become pieces 0-29, 29-58 and 58-72, each 29
		// characters or fewer and each preceded by "-\n".
		assertEquals("-\n" + s.substring(0, 29) + "-\n" + s.substring(29, 58) + "-\n" + s.substring(58),
				GameScene.splitString(s, 30));
	}
}
