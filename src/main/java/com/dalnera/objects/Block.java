package com.dalnera.objects;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

/**
 * A block with a static body. Each frame it asks onPlayerContact() whether the player hit it. Its
 * tiles come in rows of three per style; tileIndex is shown when a bump ends.
 */
public class Block extends AnimatedSprite implements IEntityModifier.IEntityModifierListener {
	public final Body blockBody;
	protected int style;
	protected int tileIndex;

	protected Block(float x, float y, TextureRegion region, VertexBufferObjectManager vbom,
			PhysicsWorld physicsWorld, FixtureDef fixtureDef) {
		super(x, y, region, vbom);
		blockBody = PhysicsFactory.createBoxBody(physicsWorld, x, y, region.getWidth(), region.getHeight(), BodyDef.BodyType.StaticBody, fixtureDef);
	}

	protected void onPlayerContact() { }

	/** A broken block stays put; otherwise it bounces up 8 and back. */
	protected void bump(boolean broken) {
		if (!broken)
			registerEntityModifier(new SequenceEntityModifier(new MoveYModifier(0.1F, getY(), getY() + 8), new MoveYModifier(0.1F, getY() + 8, getY(), this)));
	}

	@Override
	public void onModifierStarted(Object item) { }

	@Override
	public void onModifierFinished(IModifier modifier, Object item) {
		currentTileIndex = tileIndex;
	}

	@Override
	public void onManagedUpdate(float seconds) {
		super.onManagedUpdate(seconds);
		onPlayerContact();
	}
}
