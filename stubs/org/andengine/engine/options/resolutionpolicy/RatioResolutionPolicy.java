// Stand-in for AndEngine (GLES2): no registry serves it and nothing is drawn here.
package org.andengine.engine.options.resolutionpolicy;

/** Stand-in: keeps the camera's aspect ratio on the screen; with no renderer nothing is sized by it. */
public class RatioResolutionPolicy implements IResolutionPolicy {
	public RatioResolutionPolicy(final float pCameraWidth, final float pCameraHeight) {
	}
}
