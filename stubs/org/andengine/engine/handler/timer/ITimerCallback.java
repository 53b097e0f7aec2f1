// Stand-in for AndEngine (the game engine and its renderer, served by no registry here): only the
// members this app calls. Nothing is drawn.
package org.andengine.engine.handler.timer;

public interface ITimerCallback {

	void onTimePassed(TimerHandler pTimerHandler);
}
