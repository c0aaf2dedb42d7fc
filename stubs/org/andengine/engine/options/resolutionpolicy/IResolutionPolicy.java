// Stand-in for AndEngine (GLES2): no registry serves it and nothing is drawn here.
package org.andengine.engine.options.resolutionpolicy;

/** Stand-in: how the camera's picture is fitted to the screen. */
public interface IResolutionPolicy {
}
