/*
 * A sprite that runs one 0.4-second move up and removes itself from its parent when that move
 * finishes, acting as its own modifier listener.
 */
package com.dalnera.objects.items;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

/** The coin that pops out of a bumped block: it rises 64 and is gone. */
public class CoinEffect extends Sprite implements IEntityModifier.IEntityModifierListener {
	public CoinEffect(float x, float y, TextureRegion region, VertexBufferObjectManager vbom) {
		super(x, y, region, vbom);
		// Passing this as listener ties the move's end to detachSelf(); started at y 100, the coin
		// ends at 164.
		registerEntityModifier(new MoveYModifier(0.4F, y, y + 64, this));
	}

	@Override
	public void onModifierStarted(Object item) { }

	@Override
	public void onModifierFinished(IModifier modifier, Object item) {
		detachSelf();
	}
}
