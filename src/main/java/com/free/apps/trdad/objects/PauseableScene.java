package com.free.apps.trdad.objects;

import org.andengine.entity.scene.Scene;

/**
 * Scene whose updates can be paused or slowed; both settings are static, so they apply to every
 * PauseableScene at once.
 */
public class PauseableScene extends Scene {
	/**
	 * Scales elapsed time per frame: at 0.5, a 0.016 s frame advances the scene by 0.008 s.
	 */
	public static float speed_factor = 1.0f; // Zeitfaktor für Scene-Updates
	public static boolean isPaused;


	
    public float getSpeedFactor() {
        return speed_factor;
    }

    public void setSpeedFactor(final float new_factor) {
        // Static field, so this changes the speed of all scenes, not just this one.
        speed_factor = new_factor;
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        // While paused, super is skipped, so no child entity or update handler of the scene
        // advances.
        if (!isPaused) {
            super.onManagedUpdate(speed_factor * pSecondsElapsed);
        }
    }

    public void setPaused(boolean p){
    	isPaused = p;
    }

}
