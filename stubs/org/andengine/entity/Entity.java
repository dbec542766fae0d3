// Stand-in for the engine's entity: centre position (y grows upward), size, scale, alpha, visibility,
// children, update handlers and entity modifiers, all run by onManagedUpdate(seconds) once per frame.
// Child positions are relative to the parent's position.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
	protected float x, y, width, height, scaleX = 1, scaleY = 1, alpha = 1;
	protected boolean visible = true;
	private Entity parent;
	private final ArrayList<Entity> children = new ArrayList<Entity>();
	private final ArrayList<IUpdateHandler> handlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<IEntityModifier> modifiers = new ArrayList<IEntityModifier>();

	public Entity() { }

	public Entity(final float x, final float y, final float width, final float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public float getX() { return x; }

	public float getY() { return y; }

	public float getWidth() { return width; }

	public float getHeight() { return height; }

	public float getScaleY() { return scaleY; }

	public float getScaleX() { return scaleX; }

	public float getAlpha() { return alpha; }

	public boolean isVisible() { return visible; }

	public Entity getParent() { return parent; }

	public void setPosition(final float x, final float y) {
		this.x = x;
		this.y = y;
	}

	public void setY(final float y) { this.y = y; }

	public void setSize(final float width, final float height) {
		this.width = width;
		this.height = height;
	}

	/** Sets the scale on both axes. */
	public void setScale(final float scale) { scaleX = scaleY = scale; }

	public void setAlpha(final float alpha) { this.alpha = alpha; }

	/** Shows or hides the entity. */
	public void setVisible(final boolean visible) { this.visible = visible; }

	/** Called on a new sprite by the game code; its meaning is not known, so it changes nothing. */
	public void J() { }

	@Override
	public float[] getSceneCenterCoordinates() {
		if (parent == null) return new float[] { x, y };
		final float[] p = parent.getSceneCenterCoordinates();
		return new float[] { p[0] + x, p[1] + y };
	}

	public void attachChild(final IEntity child) {
		final Entity entity = (Entity) child;
		if (entity.parent != null) entity.detachSelf();
		entity.parent = this;
		children.add(entity);
	}

	public void detachSelf() {
		if (parent != null) parent.children.remove(this);
		parent = null;
	}

	public int getChildCount() { return children.size(); }

	public Entity getChild(final int index) { return children.get(index); }

	/** Registers an update handler, run on every onManagedUpdate(seconds). */
	public void registerUpdateHandler(final IUpdateHandler handler) { handlers.add(handler); }

	/** Registers an entity modifier; it is dropped once finished. */
	public void registerEntityModifier(final IEntityModifier modifier) { modifiers.add(modifier); }

	/** Collision test: the scaled boxes of the two entities overlap. */
	public boolean collidesWith(final IEntity other) {
		final Entity entity = (Entity) other;
		final float[] p = getSceneCenterCoordinates(), q = entity.getSceneCenterCoordinates();
		return Math.abs(p[0] - q[0]) * 2 < width * scaleX + entity.width * entity.scaleX
				&& Math.abs(p[1] - q[1]) * 2 < height * scaleY + entity.height * entity.scaleY;
	}

	/** True when the entity's box lies wholly outside the camera's visible range (culled). */
	public boolean isCulled(final BoundCamera camera) {
		final float[] p = getSceneCenterCoordinates();
		final float w = width * scaleX / 2, h = height * scaleY / 2;
		return p[0] + w < camera.getXMin() || p[0] - w > camera.getXMax() || p[1] + h < camera.getYMin() || p[1] - h > camera.getYMax();
	}

	/** True when the scene point lies in the entity's scaled box. */
	public boolean contains(final float sceneX, final float sceneY) {
		final float[] p = getSceneCenterCoordinates();
		return Math.abs(sceneX - p[0]) * 2 <= width * scaleX && Math.abs(sceneY - p[1]) * 2 <= height * scaleY;
	}

	/** One frame: update handlers, then modifiers, then children. Subclasses override and call super. */
	public void onManagedUpdate(final float seconds) {
		for (final IUpdateHandler handler : handlers.toArray(new IUpdateHandler[0])) handler.onUpdate(seconds);
		for (final IEntityModifier modifier : modifiers.toArray(new IEntityModifier[0])) {
			modifier.onUpdate(seconds, this);
			if (modifier.isFinished()) modifiers.remove(modifier);
		}
		for (final Entity child : children.toArray(new Entity[0]))
			if (child.parent == this) child.onManagedUpdate(seconds);
	}
}
