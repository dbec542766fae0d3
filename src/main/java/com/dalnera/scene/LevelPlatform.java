package com.dalnera.scene;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.object.FallingPlatform;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The falling platform of the scene: every half second PlatformStandCheck checks whether the player
 * stands on it.
 */
final class LevelPlatform
  extends FallingPlatform
{
  final GameScene scene;
  boolean playerOnTop;
  
  LevelPlatform(GameScene scene, float x, float y, TextureRegion region, VertexBufferObjectManager vbom, PhysicsWorld physicsWorld, FixtureDef fixtureDef)
  {
    super(x, y, region, vbom, physicsWorld, fixtureDef);
    this.scene = scene;
    registerUpdateHandler(new TimerHandler(0.5F, true, new PlatformStandCheck(this, this)));
  }
}
