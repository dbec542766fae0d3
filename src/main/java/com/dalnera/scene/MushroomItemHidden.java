package com.dalnera.scene;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.objects.items.MovingItem;

/**
 * Mushroom released from the hidden block: it walks, and powers up a small player who touches it.
 */
final class MushroomItemHidden
  extends MovingItem
{
  final HiddenBlockBehavior owner;
  
  MushroomItemHidden(HiddenBlockBehavior block, float x, float y, org.andengine.opengl.texture.region.TiledTextureRegion region, org.andengine.opengl.vbo.VertexBufferObjectManager vbom, org.andengine.extension.physics.box2d.PhysicsWorld physicsWorld, FixtureDef fixtureDef)
  {
    super(x, y, region, vbom, physicsWorld, fixtureDef);
    owner = block;
  }
  
  @Override
  public final void onUpdate()
  {
    if (owner.scene.takesMushroom(this)) {
      collect();
    }
  }
}
