package com.dalnera.scene;

import com.badlogic.gdx.physics.box2d.BodyDef;

final class SpriteEventListener implements org.andengine.c.e.a_2.a_3 {
	
	final ProjectileThrower owner;
	
	SpriteEventListener(ProjectileThrower owner) {
		this.owner = owner;
	}
	
	@Override
	public final void c() {
		final long[] pattern = { 160, 160 };
		owner.a(pattern, null);
	}

	@Override
	public final void a() {
		if (this.owner.outer.resourcesManager.enemyAttackSound != null) this.owner.outer.resourcesManager.enemyAttackSound.e();
	}

	@Override
	public final void b() {
		
	}

	@Override
	public final void a(int id) {
		// Only event 6 throws. It spawns a kinematic EnemyCollisionBody at the owner's z() minus
		// B()/2 and A() minus 40. Other ids are ignored.
		switch (id) {
			case 6:
				// The throw sound plays only if it is loaded.
				if (this.owner.outer.resourcesManager.throwSound != null) this.owner.outer.resourcesManager.throwSound.e();
				this.owner.outer.c(new EnemyCollisionBody(this, this.owner.z() - this.owner.B() / 2, this.owner.A() - 40, this.owner.outer.resourcesManager.projectileRegion, 
						this.owner.outer.vertexBufferObjectManager, this.owner.outer.physicsWorld, BodyDef.BodyType.KinematicBody, GameScene.projectileFixtureDef, owner.outer.camera));
				break;
		}
	}
}
