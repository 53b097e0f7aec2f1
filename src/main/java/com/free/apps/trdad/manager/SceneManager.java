/*
 * Keeps one shared set of scenes (menu, loading, game) and records which one the engine is
 * showing. createMenuScene runs once at start and builds the menu and loading scenes. Both loaders
 * depend on the loading scene, so they must come after it. Each loader shows the loading scene
 * first and frees the other side's textures. After a 0.1 s engine timer it loads the target
 * resources and switches scenes. The menu scene is built once and reused, while a new game scene
 * is built on every entry.
 */
package com.free.apps.trdad.manager;

import com.free.apps.trdad.objects.BaseScene;
import com.free.apps.trdad.scenes.GameScene;
import com.free.apps.trdad.scenes.LoadingScene;
import com.free.apps.trdad.scenes.MainMenuScene;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.ui.IGameInterface.OnCreateSceneCallback;

/**
 * Holds the scenes and switches between them; the loading scene shows while the next one is
 * loaded.
 */
public class SceneManager {

	private static final SceneManager INSTANCE = new SceneManager();

	private BaseScene menuScene;
	private BaseScene gameScene;
	private BaseScene loadingScene;

	/**
	 * Null until the first setScene call. currentSceneType starts as SCENE_MENU before that.
	 */
	private BaseScene currentScene;
	private SceneType currentSceneType = SceneType.SCENE_MENU;

	public enum SceneType {
		SCENE_LOADING, SCENE_MENU, SCENE_GAME
	}

	/**
	 * Updates the engine's scene, currentScene and currentSceneType together, so the three never
	 * disagree.
	 */
	public void setScene(BaseScene scene) {
		ResourcesManager.getInstance().engine.setScene(scene);
		currentScene = scene;
		currentSceneType = scene.getSceneType();
	}

	public void createMenuScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		ResourcesManager.getInstance().loadMenuResources();
		menuScene = new MainMenuScene();
		loadingScene = new LoadingScene();
		setScene(menuScene);
		pOnCreateSceneCallback.onCreateSceneFinished(menuScene);
	}

	/**
	 * The tap is handled with the loading scene already set. The 0.1 s delay lets the engine run
	 * with it shown before the game resources load.
	 */
	public void loadGameScene(final Engine mEngine) {
		setScene(loadingScene);
		ResourcesManager.getInstance().unloadMenuTextures();
		mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// Unregistering first makes the timer fire only once.
				mEngine.unregisterUpdateHandler(pTimerHandler);
				ResourcesManager.getInstance().loadGameResources();
				gameScene = new GameScene();
				setScene(gameScene);
			}
		}));
	}

	public void loadMenuScene(final Engine mEngine) {
		setScene(loadingScene);
		// Needs a game scene from an earlier loadGameScene call; it is disposed before its
		// textures are unloaded.
		gameScene.disposeScene();
		ResourcesManager.getInstance().unloadGameTextures();
		mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				mEngine.unregisterUpdateHandler(pTimerHandler);
				// Reloads only the menu textures, because menuScene and its entities still exist
				// from createMenuScene.
				ResourcesManager.getInstance().loadMenuTextures();
				setScene(menuScene);
			}
		}));
	}

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	public SceneType getCurrentSceneType() {
		return currentSceneType;
	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}
}
