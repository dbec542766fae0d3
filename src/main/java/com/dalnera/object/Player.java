package com.dalnera.object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The player: a dynamic body a little smaller than its sprite, so that the sprite overlaps what the
 * body touches. Its tile shows its power level (0 small, 1 powered, 2 able to fire). While it hangs
 * on a balloon, the controls it was given are hidden; they come back when the balloon is up at 900.
 */
public class Player extends AnimatedSprite {
	public final Body body;
	public boolean dead, levelDone;
	public int lives = 3;
	public int powerLevel;
	private Sprite balloon;
	private Control[] controls;

	public Player(float x, float y, TiledTextureRegion region, VertexBufferObjectManager vbom, PhysicsWorld physicsWorld) {
		super(x, y, region, vbom);
		body = PhysicsFactory.createBoxBody(physicsWorld, x, y, region.getWidth() - 8, region.getHeight() - 16, BodyDef.BodyType.DynamicBody,
				PhysicsFactory.createFixtureDef(1, 0, 0, false, (short) 1, (short) 0xFF7F));
		body.setFixedRotation(true);
		physicsWorld.connect(this, body);
	}

	public void setPowerLevel(int powerLevel) {
		this.powerLevel = powerLevel;
	}

	public void showPowerLevel() {
		setCurrentTileIndex(powerLevel);
	}

	public void stopMoving() {
		body.setLinearVelocity(0, body.getLinearVelocity().y);
	}

	public void grabBalloon(Sprite balloon, Control jump, Control left, Control right) {
		this.balloon = balloon;
		controls = new Control[] { jump, left, right };
		for (Control control : controls)
			control.setVisible(false);
	}

	@Override
	public void onManagedUpdate(float seconds) {
		super.onManagedUpdate(seconds);
		if (balloon != null) {
			body.setTransform(balloon.getX() / PhysicsWorld.RATIO, (balloon.getY() - balloon.getHeight() / 2 - getHeight() / 2) / PhysicsWorld.RATIO, 0);
			body.setLinearVelocity(0, 0);
			if (balloon.getY() >= 900) {
				balloon = null;
				for (Control control : controls)
					control.setVisible(true);
			}
		}
	}
}
