/*
 * Base for every game scene: the constructor copies the engine, activity, vertex buffer manager
 * and camera from the ResourcesManager singleton, then calls createScene to build the content.
 * Subclasses supply creation, back-key handling, their SceneType and disposal, and inherit pausing
 * and time scaling from PauseableScene.
 */
package com.free.apps.trdad.objects;

import android.app.Activity;

import com.free.apps.trdad.manager.ResourcesManager;
import com.free.apps.trdad.manager.SceneManager;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends PauseableScene {
	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------

	protected ResourcesManager resourcesManager;
	protected Engine engine;
	protected Activity activity;
	protected VertexBufferObjectManager vbom;
	protected ZoomCamera camera;
	

	// ---------------------------------------------
	// INHERITED SCENE METHODS
	// ---------------------------------------------

	public BaseScene() {
		// These references must be set before createScene runs, since subclasses use them there.
		this.resourcesManager = ResourcesManager.getInstance();
		this.engine = resourcesManager.engine;
		this.activity = resourcesManager.activity;
		this.vbom = resourcesManager.vbom;
		this.camera = resourcesManager.camera;
		// Runs during superclass construction, before subclass field initializers, so createScene
		// cannot rely on the subclass's own initialized fields.
		createScene();
	}

	public abstract void createScene();

	public abstract void onBackKeyPressed();

	public abstract SceneManager.SceneType getSceneType();

	public abstract void disposeScene();
}
