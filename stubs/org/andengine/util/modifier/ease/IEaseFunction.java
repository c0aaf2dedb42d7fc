// Stand-in for AndEngine (GLES2): no registry serves it and nothing is drawn here.
package org.andengine.util.modifier.ease;

/** Stand-in: maps the time passed of a duration to the share of the change made, 0 to 1. */
public interface IEaseFunction {
	float getPercentage(float pSecondsElapsed, float pDuration);
}
