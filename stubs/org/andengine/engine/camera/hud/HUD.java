// Stand-in for AndEngine (GLES2): no registry serves it and nothing is drawn here.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

/** Stand-in: the layer that a camera shows above whichever scene is shown. */
public class HUD extends Scene {
}
