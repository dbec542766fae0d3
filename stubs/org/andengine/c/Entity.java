// Stand-in for the engine's entity: centre position (y grows upward), size, scale, alpha, visibility,
// children, update handlers and entity modifiers, all run by a_(seconds) once per frame.
// Child positions are relative to the parent's position.
package org.andengine.c;

import java.util.ArrayList;

import org.andengine.b.b.c;
import org.andengine.c.a.h;

public class Entity implements b_2 {
	protected float x, y, width, height, scaleX = 1, scaleY = 1, alpha = 1;
	protected boolean visible = true;
	private Entity parent;
	private final ArrayList<Entity> children = new ArrayList<Entity>();
	private final ArrayList<c> handlers = new ArrayList<c>();
	private final ArrayList<h> modifiers = new ArrayList<h>();

	public Entity() { }

	public Entity(final float x, final float y, final float width, final float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public float z() { return x; }

	public float A() { return y; }

	public float B() { return width; }

	public float D() { return height; }

	public float I() { return scaleY; }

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
	public void g(final float scale) { setScale(scale, scale); }

	public void setScale(final float scaleX, final float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	public void setAlpha(final float alpha) { this.alpha = alpha; }

	/** Shows or hides the entity. */
	public void b(final boolean visible) { this.visible = visible; }

	/** Called on a new sprite by the first-commit code; its meaning is not known, so it changes nothing. */
	public void J() { }

	@Override
	public float[] S() {
		if (parent == null) return new float[] { x, y };
		final float[] p = parent.S();
		return new float[] { p[0] + x, p[1] + y };
	}

	/** Attaches a child. */
	public void c(final b_2 child) {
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

	/** Registers an update handler, run on every a_(seconds). */
	public void a(final c handler) { handlers.add(handler); }

	/** Registers an entity modifier; it is dropped once finished. */
	public void a(final h modifier) { modifiers.add(modifier); }

	/** Collision test: the scaled boxes of the two entities overlap. */
	public boolean a(final b_2 other) {
		final Entity o = (Entity) other;
		final float[] p = S(), q = o.S();
		return Math.abs(p[0] - q[0]) * 2 < width * scaleX + o.width * o.scaleX
				&& Math.abs(p[1] - q[1]) * 2 < height * scaleY + o.height * o.scaleY;
	}

	/** True when the entity's box lies wholly outside the camera's visible range (culled). */
	public boolean a(final org.andengine.b.a.a_2 camera) {
		final float[] p = S();
		final float w = width * scaleX / 2, h = height * scaleY / 2;
		return p[0] + w < camera.e() || p[0] - w > camera.f() || p[1] + h < camera.g() || p[1] - h > camera.h();
	}

	/** True when the scene point lies in the entity's scaled box. */
	public boolean contains(final float sceneX, final float sceneY) {
		final float[] p = S();
		return Math.abs(sceneX - p[0]) * 2 <= width * scaleX && Math.abs(sceneY - p[1]) * 2 <= height * scaleY;
	}

	/** One frame: update handlers, then modifiers, then children. Subclasses override and call super. */
	public void a_(final float seconds) {
		for (final c handler : handlers.toArray(new c[0])) handler.a_(seconds);
		for (final h modifier : modifiers.toArray(new h[0])) {
			modifier.a(seconds, this);
			if (modifier.isFinished()) modifiers.remove(modifier);
		}
		for (final Entity child : children.toArray(new Entity[0]))
			if (child.parent == this) child.a_(seconds);
	}
}
