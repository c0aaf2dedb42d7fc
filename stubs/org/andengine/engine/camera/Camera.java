// Stand-in for AndEngine (GLES2): no registry serves it and nothing is drawn here.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;

/** Stand-in: the part of the scene that the screen shows, and the HUD shown above it. */
public class Camera {
	private final float mX;
	private final float mY;
	private final float mWidth;
	private final float mHeight;
	private HUD mHUD;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mX = pX;
		this.mY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getWidth() { return this.mWidth; }
	public float getHeight() { return this.mHeight; }
	public HUD getHUD() { return this.mHUD; }

	public void setHUD(final HUD pHUD) {
		this.mHUD = pHUD;
	}

	/** Maps a point of a surface of the given size to scene coordinates. */
	public float[] convertSurfaceToSceneCoordinates(final float pX, final float pY, final int pSurfaceWidth, final int pSurfaceHeight) {
		return new float[] { this.mX + pX * this.mWidth / pSurfaceWidth, this.mY + pY * this.mHeight / pSurfaceHeight };
	}
}
