// Stand-in for AndEngine (GLES2): no registry serves it and nothing is drawn here.
package org.andengine.engine.handler;

/** Stand-in: work done on each update, given the seconds passed since the last one. */
public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
}
