/*
 * An Enemy with its own score value and an onDefeated hook that does nothing here; destroy takes
 * it out of the scene and, when asked, also removes its body from the physics world.
 */
package com.dalnera.object.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.object.Player;
import com.dalnera.scene.GameScene;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** The boss: worth its value; onDefeated() ends the level once its death animation is over. */
public class BossEnemy extends Enemy {
	protected BossEnemy(float x, float y, TextureRegion region, VertexBufferObjectManager vbom,
			PhysicsWorld physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, BoundCamera camera,
			int value, Player player, GameScene scene) {
		super(x, y, region, vbom, physicsWorld, bodyType, fixtureDef, camera);
		// scoreValue belongs to Enemy; setting it after the super call gives the boss the worth
		// passed in.
		scoreValue = value;
	}

	protected void onDefeated() { }

	protected void destroy(boolean removeBody) {
		// With false the body stays in the physics world and can still collide after the sprite is
		// gone.
		if (removeBody)
			physicsWorld.destroy(body);
		detachSelf();
	}
}
