// Stand-in for AndEngine (GLES2): no registry serves it and nothing is drawn here.
package org.andengine.engine.handler.timer;

/** Stand-in: told when a TimerHandler's time has passed. */
public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
