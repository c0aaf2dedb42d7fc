// Stand-in for AndEngine (GLES2): no registry serves it and nothing is drawn here.
package org.andengine.engine.options;

/** Stand-in: the screen's orientation; the manifest fixes it for the activity. */
public enum ScreenOrientation {
	LANDSCAPE_FIXED
}
