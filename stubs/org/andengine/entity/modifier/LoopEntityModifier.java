// Stand-in for AndEngine (GLES2): no registry serves it and nothing is drawn here.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Stand-in: runs its modifier again each time it ends, for ever. */
public class LoopEntityModifier implements IEntityModifier {
	private final IEntityModifier mModifier;

	public LoopEntityModifier(final IEntityModifier pModifier) {
		this.mModifier = pModifier;
	}

	@Override
	public boolean isFinished() {
		return false;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		float used = 0;
		while (used < pSecondsElapsed) {
			used += this.mModifier.onUpdate(pSecondsElapsed - used, pItem);
			if (this.mModifier.isFinished()) {
				this.mModifier.reset();
			}
		}
		return used;
	}

	@Override
	public void reset() {
		this.mModifier.reset();
	}
}
