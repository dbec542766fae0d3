// Stand-in for the engine's physics world: a real Box2D World, stepped on each update; the entities
// connected to bodies follow them. Register it on the scene with scene.registerUpdateHandler(world). Sizes in pixels
// are metres times RATIO.
package org.andengine.extension.physics.box2d;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;

public class PhysicsWorld implements IUpdateHandler {
	public static final float RATIO = 32;
	public final World world;
	private final LinkedHashMap<Body, Entity> connected = new LinkedHashMap<Body, Entity>();
	private final ArrayList<Body> doomed = new ArrayList<Body>();

	/** Gravity in metres per second squared, e.g. (0, -30). */
	public PhysicsWorld(final float gravityX, final float gravityY) {
		world = new World(new Vector2(gravityX, gravityY), false);
	}

	/** From now on the entity's position follows the body. */
	public void connect(final Entity entity, final Body body) {
		connected.put(body, entity);
	}

	/** Disconnects and destroys the body (after the current step when the world is stepping). */
	public void destroy(final Body body) {
		connected.remove(body);
		if (world.isLocked()) doomed.add(body);
		else world.destroyBody(body);
	}

	@Override
	public void onUpdate(final float secondsElapsed) {
		world.step(secondsElapsed, 8, 3);
		for (final Body body : doomed) world.destroyBody(body);
		doomed.clear();
		for (final java.util.Map.Entry<Body, Entity> entry : connected.entrySet()) {
			final Vector2 position = entry.getKey().getPosition();
			entry.getValue().setPosition(position.x * RATIO, position.y * RATIO);
		}
	}

	@Override
	public void reset() { }
}
