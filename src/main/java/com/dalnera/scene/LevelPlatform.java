package com.dalnera.scene;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.object.FallingPlatform;

/**
 * The falling platform of the scene: every half second PlatformStandCheck checks whether the player
 * stands on it.
 */
final class LevelPlatform
  extends FallingPlatform
{
  final GameScene scene;
  boolean playerOnTop;
  
  LevelPlatform(GameScene scene, float x, float y, org.andengine.opengl.texture.region.TextureRegion region, org.andengine.opengl.vbo.VertexBufferObjectManager vbom, org.andengine.extension.physics.box2d.PhysicsWorld physicsWorld, FixtureDef fixtureDef)
  {
    super(x, y, region, vbom, physicsWorld, fixtureDef);
    this.scene = scene;
    registerUpdateHandler(new org.andengine.engine.handler.timer.TimerHandler(0.5F, true, new PlatformStandCheck(this, this)));
  }
}
