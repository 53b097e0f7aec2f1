/*
 * Starts the game on AndEngine. It creates a fixed portrait camera and loads settings, tasks and
 * menu resources. It then builds the menu scene through SceneManager. The back key goes to
 * whichever scene SceneManager holds as current. AndEngine calls the overridden methods in this
 * order: engine options, resources, scene, populate. onCreateResources therefore relies on the
 * camera made in onCreateEngineOptions.
 */
package com.free.apps.trdad;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;

import com.free.apps.trdad.manager.EinstellungenManager;
import com.free.apps.trdad.manager.ResourcesManager;
import com.free.apps.trdad.manager.SceneManager;
import com.free.apps.trdad.manager.WahrheitPflichtManager;

import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * The start: makes the camera, loads settings, tasks, fonts and the menu, and shows the main
 * menu. The back key goes to the current scene.
 */
public class GameActivity extends BaseGameActivity {

	public static final int CAMERA_WIDTH = Konstanten.CAMERA_WIDTH;
	public static final int CAMERA_HEIGHT = Konstanten.CAMERA_HEIHGT;

	/**
	 * Static, so each newly created activity replaces the previous one here. It is set in onCreate
	 * just after super.onCreate.
	 */
	public static GameActivity instance;
	public static LayoutInflater inflater;

	/**
	 * Kept in a field because onCreateResources hands this same camera to ResourcesManager.
	 */
	private ZoomCamera camera;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		inflater = getLayoutInflater();
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		camera = new ZoomCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// true asks for full screen. RatioResolutionPolicy keeps the CAMERA_WIDTH to CAMERA_HEIGHT
		// aspect ratio on any screen size.
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		EinstellungenManager.InitAMLib(this);
		WahrheitPflichtManager.InitAMLib(this);
		// prepareManager stores the engine, camera and buffer manager, so it must run before
		// getInstance() is used on the next line.
		ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
		ResourcesManager.getInstance().loadSplashScreen();
		// AndEngine waits for this callback before it calls onCreateScene.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		// SceneManager itself calls onCreateSceneFinished once the menu scene is set.
		SceneManager.getInstance().createMenuScene(pOnCreateSceneCallback);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			// Returning true consumes the key, so the activity's default back handling never runs.
			// Closing is left to the scene.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
