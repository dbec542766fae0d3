package com.dalnera.scene;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.objects.items.MovingItem;

/**
 * Mushroom released from the hidden block: it walks, and powers up a small player who touches it.
 */
final class GameScene$5$4
  extends MovingItem
{
  final GameScene$5 this$1;
  
  GameScene$5$4(GameScene$5 block, float x, float y, org.andengine.opengl.texture.region.TiledTextureRegion region, org.andengine.opengl.vbo.VertexBufferObjectManager vbom, org.andengine.extension.physics.box2d.PhysicsWorld physicsWorld, FixtureDef fixtureDef)
  {
    super(x, y, region, vbom, physicsWorld, fixtureDef);
    this$1 = block;
  }
  
  @Override
  public final void onUpdate()
  {
    if (this$1.this$0.takesMushroom(this)) {
      collect();
    }
  }
}
