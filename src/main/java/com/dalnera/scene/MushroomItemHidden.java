package com.dalnera.scene;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.objects.items.MovingItem;

import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Mushroom released from the hidden block: it walks, and powers up a small player who touches it.
 */
final class MushroomItemHidden
  extends MovingItem
{
  final HiddenBlockBehavior owner;
  
  MushroomItemHidden(HiddenBlockBehavior block, float x, float y, TiledTextureRegion region, VertexBufferObjectManager vbom, PhysicsWorld physicsWorld, FixtureDef fixtureDef)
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
