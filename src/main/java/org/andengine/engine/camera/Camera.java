package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.UpdateHandlerList;
import org.andengine.entity.IEntity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.util.math.MathUtils;

/**
 * A view rectangle from xMin to xMax by yMin to yMax, with base size surfaceWidth x surfaceHeight and
 * two rotations. rotation turns about the rectangle's centre; cameraSceneRotation turns about the
 * centre of a same-sized rectangle at the origin.
 */
public class Camera implements IUpdateHandler {
	/**
	 * A static scratch pair shared by every instance and every transform method below.
	 */
	static final float[] VERTICES_TMP = new float[2];
	// 表示範囲 (X の最小・最大 / Y の最小・最大)
	protected float xMin, xMax, yMin, yMax;

	public HUD hud;
	public IEntity chaseEntity;

	protected int surfaceX, surfaceY;
	// 基準サイズ (幅, 高さ)
	protected int surfaceWidth, surfaceHeight;
	/**
	 * When true, a change of base size rescales the visible range as well.
	 */
	protected boolean resizeOnSurfaceSizeChange;
	protected UpdateHandlerList updateHandlers;

	// 奥行きの範囲 (near, far)
	private float zNear = -1f, zFar = 1f;
	protected float
		rotation = 0,		// ワールドとしての回転角
		cameraSceneRotation = 0;		// ローカルの回転角

	public Camera() {
		// surfaceWidth and surfaceHeight stay 0 until setSurfaceSize(int, int) first records the base size.
		set(0, 0, 1200f, 704f);
	}

	public final float getXMin() { return this.xMin; }

	public final float getXMax() { return this.xMax; }

	public final float getYMin() { return this.yMin; }

	public final float getYMax() { return this.yMax; }

	private void set(final float minX, final float minY, final float maxX, final float maxY) {
		this.xMin = minX;
		this.xMax = maxX;
		this.yMin = minY;
		this.yMax = maxY;
	}

	public final float getWidth() { return this.xMax - this.xMin; }

	public final float getHeight() { return this.yMax - this.yMin; }

	public final float getCameraSceneWidth() { return this.xMax - this.xMin; }

	public final float getCameraSceneHeight() { return this.yMax - this.yMin; }
	
	public final float getCenterX() { return (this.xMin + this.xMax) * 0.5f; }

	public final float getCenterY() { return (this.yMin + this.yMax) * 0.5f; }

	/**
	 * Moves the rectangle so its centre lands on (x, y), keeping its size. Example: 0..1200 by
	 * 0..704 centred on (0, 0) becomes -600..600 by -352..352.
	 */
	public void setCenter(final float x, final float y) {
		final float vx = x - getCenterX(), vy = y - getCenterY();
		this.xMin += vx; this.xMax += vx;
		this.yMin += vy; this.yMax += vy;
	}

	public final void setHUD(final HUD hud) {
		this.hud = hud;
		if (hud != null)
			hud.setCamera(this);
	}

	public final float getRotation() {
		return this.rotation;
	}

	/**
	 * The first call only records the base size. Later changes reset surfaceX and surfaceY, and when
	 * resizeOnSurfaceSizeChange is set they scale the range by new/old on each axis about the same
	 * centre. Example: range width 1200, base width 1200 changed to 600, gives range width 600.
	 */
	public final void setSurfaceSize(final int newBaseWidth, final int newBaseHeight) {
		if (this.surfaceHeight == 0 && this.surfaceWidth == 0) {
			this.surfaceX = 0;
			this.surfaceY = 0;
			this.surfaceWidth = newBaseWidth;
			this.surfaceHeight = newBaseHeight;
		} else if (this.surfaceWidth != newBaseWidth || this.surfaceHeight != newBaseHeight) {
			if (this.resizeOnSurfaceSizeChange) {
				final float oldCenterX = getCenterX();
				final float oldCenterY = getCenterY();

				final float scaledWidth = (float)newBaseWidth / this.surfaceWidth * (this.xMax - this.xMin);
				final float scaledHeight = (float)newBaseHeight / this.surfaceHeight * (this.yMax - this.yMin);
				
				set(
						oldCenterX - scaledWidth * 0.5f, oldCenterY - scaledHeight * 0.5f,
						oldCenterX + scaledWidth * 0.5f, oldCenterY + scaledHeight * 0.5f
						);
			}
			this.surfaceX = 0;
			this.surfaceY = 0;
			this.surfaceWidth = newBaseWidth;
			this.surfaceHeight = newBaseHeight;
		}
	}

	@Override
	public final void onUpdate(final float pSecondsElapsed) {
		if (this.updateHandlers != null)		this.updateHandlers.onUpdate(pSecondsElapsed);
		if (this.hud != null)		this.hud.onManagedUpdate(pSecondsElapsed);
		// The rectangle is re-centred on the first two values of
		// chaseEntity.getSceneCenterCoordinates() on every update.
		if (this.chaseEntity != null) {
			final float[] vector = this.chaseEntity.getSceneCenterCoordinates();
			setCenter(vector[0], vector[1]);
		}
	}

	@Override
	public final void reset() { }

	public final void onApplySceneMatrix(final GLState gl) {
		gl.orthoProjectionGLMatrixf(this.xMin, this.xMax, this.yMin, this.yMax, this.zNear, this.zFar);
		final float rotation = this.rotation;
		if (rotation != 0)
			applyRotation(gl, getCenterX(), getCenterY(), rotation);
	}
	public final void onApplySceneBackgroundMatrix(final GLState gl) {
		// Uses a base-sized range at the origin, so the position xMin, yMin is ignored. This method
		// rotates by rotation; onApplyCameraSceneMatrix rotates by cameraSceneRotation.
		final float baseWidth = getCameraSceneWidth(), baseHeight = getCameraSceneHeight();
		gl.orthoProjectionGLMatrixf(0, baseWidth, 0, baseHeight, zNear, zFar);
		final float rotation = this.rotation;
		if (rotation != 0)
			applyRotation(gl, baseWidth * 0.5f, baseHeight * 0.5f, rotation);
	}
	public final void onApplyCameraSceneMatrix(final GLState gl) {
		final float baseWidth = getCameraSceneWidth(), baseHeight = getCameraSceneHeight();
		gl.orthoProjectionGLMatrixf(0, baseWidth, 0, baseHeight, zNear, zFar);
		final float localRotation = this.cameraSceneRotation;
		if (localRotation != 0)
			applyRotation(gl, baseWidth * 0.5f, baseHeight * 0.5f, localRotation);
	}
	// 指定した中心点まわりに回転させる
	private static void applyRotation(final GLState gl,
			final float centerX, final float centerY, final float rotation) {
		gl.translateProjectionGLMatrixf(centerX, centerY);
		gl.projectionGLMatrix.rotate(rotation);
		gl.translateProjectionGLMatrixf(-centerX, -centerY);
	}
	/**
	 * 座標逆変換等
	 */
	public final void convertSceneToCameraSceneTouchEvent(final TouchEvent touchEvent) {
		// These steps mirror convertCameraSceneToSceneTouchEvent in reverse order, with the MathUtils
		// calls swapped and the offset negated, so the two methods must change together.
		final float rotation = this.rotation;
		if (rotation != 0) {
			VERTICES_TMP[0] = touchEvent.getX();	VERTICES_TMP[1] = touchEvent.getY();
			MathUtils.revertRotateAroundCenter(VERTICES_TMP, rotation, getCenterX(), getCenterY());
			touchEvent.set(VERTICES_TMP[0], VERTICES_TMP[1]);
		}
		touchEvent.offset(-this.xMin, -this.yMin);
		final float localRotation = this.cameraSceneRotation;
		if (localRotation != 0) {
			VERTICES_TMP[0] = touchEvent.getX();	VERTICES_TMP[1] = touchEvent.getY();
			MathUtils.rotateAroundCenter(VERTICES_TMP, localRotation,
					getCameraSceneWidth() * 0.5f, getCameraSceneHeight() * 0.5f);
			touchEvent.set(VERTICES_TMP[0], VERTICES_TMP[1]);
		}
	}
	/**
	 * 座標順変換等
	 */
	public final void convertCameraSceneToSceneTouchEvent(final TouchEvent touchEvent) {
		final float localRotation = this.cameraSceneRotation;
		if (localRotation != 0) {
			VERTICES_TMP[0] = touchEvent.getX();	VERTICES_TMP[1] = touchEvent.getY();
			MathUtils.revertRotateAroundCenter(VERTICES_TMP, localRotation,
					getCameraSceneWidth() * 0.5f, getCameraSceneHeight() * 0.5f);
			touchEvent.set(VERTICES_TMP[0], VERTICES_TMP[1]);
		}
		touchEvent.offset(this.xMin, this.yMin);
		final float rotation = this.rotation;
		if (rotation != 0) {
			VERTICES_TMP[0] = touchEvent.getX();	VERTICES_TMP[1] = touchEvent.getY();
			MathUtils.rotateAroundCenter(VERTICES_TMP, rotation, getCenterX(), getCenterY());
			touchEvent.set(VERTICES_TMP[0], VERTICES_TMP[1]);
		}
	}
	/**
	 * Maps a point in a width x height surface into range coordinates, with Y flipped so surface
	 * y 0 maps to yMax. Example: no rotation, 1200x704 surface, range 0..1200 by 0..704, point
	 * (300, 176) gives (300, 528).
	 */
	public final void convertSurfaceToSceneTouchEvent(final TouchEvent touchEvent,
			final int width, final int height) {
		final float surfaceTouchX = touchEvent.getX();
		final float surfaceTouchY = touchEvent.getY();
		final float relativeX, relativeY;
		final float rotation = this.rotation;
		if (rotation == 0) {
			relativeX	= surfaceTouchX / width;
			relativeY	= 1.0f - surfaceTouchY / height;
		} else if (rotation == 180) {
			relativeX	= 1.0f - surfaceTouchX / width;
			relativeY	= surfaceTouchY / height;
		} else {
			VERTICES_TMP[0] = surfaceTouchX; VERTICES_TMP[1] = surfaceTouchY;
			MathUtils.rotateAroundCenter(VERTICES_TMP, rotation, width >> 1, height >> 1);
			relativeX	= VERTICES_TMP[0] / width;
			relativeY	= 1.0f - VERTICES_TMP[1] / height;
		}
		touchEvent.set(this.xMin + relativeX * (this.xMax - this.xMin),
				this.yMin + relativeY * (this.yMax - this.yMin));
	}
}
