package com.dalnera.objects.items;

import org.andengine.entity.modifier.MoveYModifier;

/** The coin that pops out of a bumped block: it rises 64 and is gone. */
public class CoinEffect extends org.andengine.entity.sprite.Sprite implements org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener {
	public CoinEffect(float x, float y, org.andengine.opengl.texture.region.TextureRegion region, org.andengine.opengl.vbo.VertexBufferObjectManager vbom) {
		super(x, y, region, vbom);
		registerEntityModifier(new MoveYModifier(0.4F, y, y + 64, this));
	}

	@Override
	public void onModifierStarted(Object item) { }

	@Override
	public void onModifierFinished(org.andengine.util.modifier.IModifier modifier, Object item) {
		detachSelf();
	}
}
