/*
 * Placeholder scene shown while other scenes load: a black background with "Loading" text at half
 * the camera width and height. Back presses and disposal do nothing, and getSceneType reports
 * SCENE_LOADING so SceneManager can identify it.
 */
package com.free.apps.trdad.scenes;

import com.free.apps.trdad.GameActivity;
import com.free.apps.trdad.manager.SceneManager;
import com.free.apps.trdad.objects.BaseScene;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.text.Text;
import org.andengine.util.adt.color.Color;

public class LoadingScene extends BaseScene {

	@Override
	public void createScene() {
		setBackground(new Background(Color.BLACK));
		final Text load = new Text(GameActivity.CAMERA_WIDTH / 2, GameActivity.CAMERA_HEIGHT / 2, resourcesManager.font, "Loading", resourcesManager.vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				// Only defers to the standard update; the text has no per-frame behaviour of its
				// own.
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		 
		load.setText("Loading");
		attachChild(load);
	}

	/**
	 * Left empty so pressing back while loading does nothing.
	 */
	@Override
	public void onBackKeyPressed() {
	}

	@Override
	public SceneManager.SceneType getSceneType() {

		return SceneManager.SceneType.SCENE_LOADING;
	}

	/**
	 * Nothing is released here; the font and buffer manager come from ResourcesManager.
	 */
	@Override
	public void disposeScene() {
	}
}
