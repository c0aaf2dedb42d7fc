// Stand-in for AndEngine (GLES2): no registry serves it and nothing is drawn here.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Stand-in: a change that lasts a fixed number of seconds, telling its listener of start and end. */
public abstract class DurationEntityModifier implements IEntityModifier {
	protected final float mDuration;
	private final IEntityModifierListener mListener;
	private float mSecondsElapsed;
	private boolean mStarted;
	private boolean mFinished;

	public DurationEntityModifier(final float pDuration, final IEntityModifierListener pListener) {
		this.mDuration = pDuration;
		this.mListener = pListener;
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (this.mFinished) {
			return 0;
		}
		if (!this.mStarted) {
			this.mStarted = true;
			if (this.mListener != null) {
				this.mListener.onModifierStarted(this, pItem);
			}
		}
		final float remaining = this.mDuration - this.mSecondsElapsed;
		final float used = Math.min(remaining, pSecondsElapsed);
		this.mSecondsElapsed = (used == remaining) ? this.mDuration : this.mSecondsElapsed + used;
		this.onManagedUpdate(this.mSecondsElapsed, pItem);
		if (this.mSecondsElapsed >= this.mDuration) {
			this.mFinished = true;
			if (this.mListener != null) {
				this.mListener.onModifierFinished(this, pItem);
			}
		}
		return used;
	}

	@Override
	public void reset() {
		this.mSecondsElapsed = 0;
		this.mStarted = false;
		this.mFinished = false;
	}

	/** Sets the entity to the state that pSecondsElapsed of the duration give. */
	protected abstract void onManagedUpdate(float pSecondsElapsed, IEntity pItem);
}
