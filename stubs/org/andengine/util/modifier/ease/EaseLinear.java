// Stand-in for AndEngine (GLES2): no registry serves it and nothing is drawn here.
package org.andengine.util.modifier.ease;

/** Stand-in: an even change over the duration. */
public class EaseLinear implements IEaseFunction {
	private static final EaseLinear INSTANCE = new EaseLinear();

	public static EaseLinear getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		return pSecondsElapsed / pDuration;
	}
}
