/*
 * Starts the app and checks the first screen. The main menu's page holds a 480 by 800 background
 * and five buttons whose textures are on the GPU, and the bottle animation and two fonts are
 * ready. Tapping the first button shows the loading scene at once and the game scene once the 0.1
 * s load timer has passed.
 */
package com.free.apps.trdad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.free.apps.trdad.manager.ResourcesManager;
import com.free.apps.trdad.manager.SceneManager;
import com.free.apps.trdad.scenes.GameScene;
import com.free.apps.trdad.scenes.LoadingScene;
import com.free.apps.trdad.scenes.MainMenuScene;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	@Test
	public void startShowsTheMainMenuAndPlayLeadsThroughLoadingToTheGame() {
		GameActivity activity = App.start();
		ResourcesManager resources = ResourcesManager.getInstance();

		assertTrue(activity.getEngine().getScene() instanceof MainMenuScene);
		MainMenuScene menu = (MainMenuScene) activity.getEngine().getScene();
		// Child 0 is the background sprite; children 1 to 5 are the buttons checked below.
		assertEquals(480, ((Sprite) menu.FirstBack.getChildByIndex(0)).getWidth(), 0);
		assertEquals(800, ((Sprite) menu.FirstBack.getChildByIndex(0)).getHeight(), 0);
		assertEquals(6, menu.FirstBack.getChildCount());
		for (int i = 1; i < 6; i++) {
			assertTrue(menu.FirstBack.getChildByIndex(i) instanceof ButtonSprite);
			// Each button's texture must already be uploaded, not merely created.
			assertTrue(((Sprite) menu.FirstBack.getChildByIndex(i)).getTextureRegion().getTexture().isLoadedToHardware());
		}
		assertNotNull(resources.Animation_bottle);
		assertTrue(resources.font.isLoaded() && resources.font_3.isLoaded());

		// Child 1 is the play button.
		App.tap(activity, menu.FirstBack.getChildByIndex(1));
		// Checked straight after the tap: the game resources load only when the timer fires, so
		// the loading scene is still showing.
		assertTrue(activity.getEngine().getScene() instanceof LoadingScene);
		// 0.2 s is past the 0.1 s timer in SceneManager.loadGameScene.
		App.idle(0.2f);
		assertTrue(activity.getEngine().getScene() instanceof GameScene);
		assertEquals(SceneManager.SceneType.SCENE_GAME, SceneManager.getInstance().getCurrentSceneType());
	}
}
