// Stand-in for AndEngine (GLES2): no registry serves it and nothing is drawn here.
package org.andengine.util.modifier.ease;

/** Stand-in: bounces away from the start in the first half and onto the end in the second. */
public class EaseBounceInOut implements IEaseFunction {
	private static final EaseBounceInOut INSTANCE = new EaseBounceInOut();

	public static EaseBounceInOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float t = pSecondsElapsed / pDuration;
		if (t < 0.5f) {
			return 0.5f * (1 - EaseBounceOut.getValue(1 - 2 * t));
		}
		return 0.5f + 0.5f * EaseBounceOut.getValue(2 * t - 1);
	}
}
