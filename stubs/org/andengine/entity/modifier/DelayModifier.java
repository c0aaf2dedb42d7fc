// Stand-in for AndEngine (GLES2): no registry serves it and nothing is drawn here.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Stand-in: changes nothing for its duration. */
public class DelayModifier extends DurationEntityModifier {
	public DelayModifier(final float pDuration) {
		super(pDuration, null);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
	}
}
