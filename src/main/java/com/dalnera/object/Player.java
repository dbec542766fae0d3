package com.dalnera.object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

/**
 * The player: a dynamic body a little smaller than its sprite, so that the sprite overlaps what the
 * body touches. Its tile shows its power level (0 small, 1 powered, 2 able to fire). While it hangs
 * on a balloon, the controls it was given are hidden; they come back when the balloon is up at 900.
 */
public class Player extends org.andengine.c.e.a_2 {
	public final Body body;
	public boolean dead, levelDone;
	public int lives = 3;
	public int powerLevel;
	private org.andengine.c.e.e balloon;
	private Control[] controls;

	public Player(float x, float y, org.andengine.opengl.c.c.b region, org.andengine.opengl.d.e vbom, org.andengine.d.a.a.e physicsWorld) {
		super(x, y, region, vbom);
		body = org.andengine.d.a.a.d.a(physicsWorld, x, y, region.b() - 8, region.c() - 16, BodyDef.BodyType.DynamicBody,
				org.andengine.d.a.a.d.a(1, 0, 0, false, (short) 1, (short) 0xFF7F));
		body.setFixedRotation(true);
		physicsWorld.connect(this, body);
	}

	public void setPowerLevel(int powerLevel) {
		this.powerLevel = powerLevel;
	}

	public void onPowerUp() {
		d(powerLevel);
	}

	public void stopMoving() {
		body.setLinearVelocity(0, body.getLinearVelocity().y);
	}

	public void grabBalloon(org.andengine.c.e.e balloon, Control jump, Control left, Control right) {
		this.balloon = balloon;
		controls = new Control[] { jump, left, right };
		for (Control control : controls)
			control.b(false);
	}

	@Override
	public void a_(float seconds) {
		super.a_(seconds);
		if (balloon != null) {
			body.setTransform(balloon.z() / org.andengine.d.a.a.e.RATIO, (balloon.A() - balloon.D() / 2 - D() / 2) / org.andengine.d.a.a.e.RATIO, 0);
			body.setLinearVelocity(0, 0);
			if (balloon.A() >= 900) {
				balloon = null;
				for (Control control : controls)
					control.b(true);
			}
		}
	}
}
