// Stand-in for AndEngine (GLES2): no registry serves it and nothing is drawn here.
package org.andengine.util.modifier;

/** Stand-in: a change over time, advanced by elapsed seconds. */
public interface IModifier<T> {
	boolean isFinished();

	/** Advances by up to pSecondsElapsed and returns the seconds that it used. */
	float onUpdate(float pSecondsElapsed, T pItem);

	void reset();

	public interface IModifierListener<T> {
		void onModifierStarted(IModifier<T> pModifier, T pItem);
		void onModifierFinished(IModifier<T> pModifier, T pItem);
	}
}
