package com.dalnera.scene;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Enemy that plays its throwing animation once when it first comes into the camera's view;
 * ThrowerAnimationListener throws on frame 6.
 */
final class ProjectileThrower extends AnimatedSprite {

	final GameScene scene;
	boolean touchingPlayer, appeared;

	ProjectileThrower(GameScene scene, float x, float y, TextureRegion region, VertexBufferObjectManager vbom) {
		super(x, y, region, vbom);
		this.scene = scene;
	}

	@Override
	public void onManagedUpdate(float seconds) {
		super.onManagedUpdate(seconds);
		if (!appeared && !isCulled(scene.camera)) {
			appeared = true;
			animateOnce(new long[] { 100, 100, 100, 100, 100, 100, 100, 100 }, new ThrowerAnimationListener(this));
		}
	}
}
