/*
 * Animation callbacks for a ProjectileThrower's one-shot throw. The start of the animation plays
 * the attack sound if it is loaded, and frame 6 throws. The end of the animation switches the
 * thrower to a two-frame, 160 ms animation with no listener.
 */
package com.dalnera.scene;

import com.badlogic.gdx.physics.box2d.BodyDef;

import org.andengine.entity.sprite.AnimatedSprite;

final class ThrowerAnimationListener implements AnimatedSprite.IAnimationListener {
	
	final ProjectileThrower owner;
	
	ThrowerAnimationListener(ProjectileThrower owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onAnimationFinished() {
		owner.animate(new long[] { 160, 160 }, null);
	}

	@Override
	public final void onAnimationStarted() {
		if (this.owner.scene.resourcesManager.enemyAttackSound != null) this.owner.scene.resourcesManager.enemyAttackSound.play();
	}

	@Override
	public final void onAnimationLoopFinished() {
		
	}

	@Override
	public final void onAnimationFrameChanged(int frame) {
		// Only frame 6 throws. It spawns a kinematic ThrownShot at the owner's getX() minus
		// getWidth()/2 and getY() minus 40. Other frames are ignored.
		switch (frame) {
			case 6:
				if (this.owner.scene.resourcesManager.throwSound != null) this.owner.scene.resourcesManager.throwSound.play();
				// The shot gets this listener and is attached to the scene, not to the thrower.
				// Its position is the thrower's getX() and getY(), offset by half the thrower's
				// width to the left and 40 down.
				this.owner.scene.attachChild(new ThrownShot(this, this.owner.getX() - this.owner.getWidth() / 2, this.owner.getY() - 40, this.owner.scene.resourcesManager.projectileRegion, 
						this.owner.scene.vertexBufferObjectManager, this.owner.scene.physicsWorld, BodyDef.BodyType.KinematicBody, GameScene.projectileFixtureDef, owner.scene.camera));
				break;
		}
	}
}
