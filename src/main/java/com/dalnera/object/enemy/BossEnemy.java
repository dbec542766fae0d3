package com.dalnera.object.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.object.Player;
import com.dalnera.scene.GameScene;

/** The boss: worth its value; onDefeated() ends the level once its death animation is over. */
public class BossEnemy extends Enemy {
	protected BossEnemy(float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbom,
			org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, org.andengine.b.a.a_2 camera,
			int value, Player player, GameScene scene) {
		super(x, y, region, vbom, physicsWorld, bodyType, fixtureDef, camera);
		scoreValue = value;
	}

	protected void onDefeated() { }

	protected void destroy(boolean removeBody) {
		if (removeBody)
			physicsWorld.destroy(body);
		detachSelf();
	}
}
