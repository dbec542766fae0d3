package com.dalnera.scene;

import com.badlogic.gdx.physics.box2d.BodyDef;

final class SpriteEventListener implements org.andengine.entity.sprite.AnimatedSprite.IAnimationListener {
	
	final ProjectileThrower owner;
	
	SpriteEventListener(ProjectileThrower owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onAnimationFinished() {
		final long[] pattern = { 160, 160 };
		owner.animate(pattern, null);
	}

	@Override
	public final void onAnimationStarted() {
		if (this.owner.outer.resourcesManager.enemyAttackSound != null) this.owner.outer.resourcesManager.enemyAttackSound.play();
	}

	@Override
	public final void onAnimationLoopFinished() {
		
	}

	@Override
	public final void onAnimationFrameChanged(int id) {
		// Only event 6 throws. It spawns a kinematic EnemyCollisionBody at the owner's z() minus
		// B()/2 and A() minus 40. Other ids are ignored.
		switch (id) {
			case 6:
				// The throw sound plays only if it is loaded.
				if (this.owner.outer.resourcesManager.throwSound != null) this.owner.outer.resourcesManager.throwSound.play();
				this.owner.outer.attachChild(new EnemyCollisionBody(this, this.owner.getX() - this.owner.getWidth() / 2, this.owner.getY() - 40, this.owner.outer.resourcesManager.projectileRegion, 
						this.owner.outer.vertexBufferObjectManager, this.owner.outer.physicsWorld, BodyDef.BodyType.KinematicBody, GameScene.projectileFixtureDef, owner.outer.camera));
				break;
		}
	}
}
