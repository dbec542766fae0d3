// Stand-in for the engine's physics factory: real Box2D fixture definitions and box bodies, with
// positions and sizes given in pixels (PhysicsWorld.RATIO pixels a metre).
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.andengine.entity.Entity;

public final class PhysicsFactory {
	private PhysicsFactory() { }

	public static FixtureDef createFixtureDef(final float density, final float elasticity, final float friction, final boolean sensor,
			final short categoryBits, final short maskBits) {
		final FixtureDef def = new FixtureDef();
		def.density = density;
		def.restitution = elasticity;
		def.friction = friction;
		def.isSensor = sensor;
		def.filter.categoryBits = categoryBits;
		def.filter.maskBits = maskBits;
		return def;
	}

	/** A box body centred on (x, y), width by height pixels. */
	public static Body createBoxBody(final PhysicsWorld world, final float x, final float y, final float width, final float height,
			final BodyDef.BodyType type, final FixtureDef fixtureDef) {
		final BodyDef def = new BodyDef();
		def.type = type;
		def.position.set(x / PhysicsWorld.RATIO, y / PhysicsWorld.RATIO);
		final Body body = world.world.createBody(def);
		final PolygonShape box = new PolygonShape();
		box.setAsBox(width / 2 / PhysicsWorld.RATIO, height / 2 / PhysicsWorld.RATIO);
		final com.badlogic.gdx.physics.box2d.Shape shape = fixtureDef.shape;
		fixtureDef.shape = box;
		body.createFixture(fixtureDef);
		fixtureDef.shape = shape;
		box.dispose();
		return body;
	}

	/** A box body at the entity's position and of its scaled size. */
	public static Body createBoxBody(final PhysicsWorld world, final Entity entity, final BodyDef.BodyType type, final FixtureDef fixtureDef) {
		return createBoxBody(world, entity.getX(), entity.getY(), entity.getWidth() * entity.getScaleX(), entity.getHeight() * entity.getScaleY(), type, fixtureDef);
	}
}
