/*
 * An enemy projectile that, on each collision check, asks the scene whether the player touches it
 * and keeps the answer in touchingPlayer, so one continuous touch hurts the player only once. It
 * then tests the scene's bullets and dies on the first active one that overlaps it, exploding that
 * bullet.
 */
package com.dalnera.scene;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.object.enemy.Enemy;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Projectile fired by the cannon. Each projectile keeps its own touchingPlayer flag.
 */
final class CannonShot
  extends Enemy
{
  final CannonAnimationListener listener;
  boolean touchingPlayer = false;
  
  CannonShot(CannonAnimationListener listener, float x, float y, TextureRegion region, VertexBufferObjectManager vbom, PhysicsWorld physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, BoundCamera camera)
  {
    super(x, y, region, vbom, physicsWorld, bodyType, fixtureDef, camera);
    this.listener = listener;
  }
  
  @Override
  public final void checkCollisions()
  {
    // checkContact returns 1 for no touch and 2 or 3 for a touch left or right of the shot; minus
    // 1 indexes contactCases, which maps 1, 2 and 3 to the same case numbers.
    switch (ContactSwitchMap.contactCases[listener.owner.scene.checkContact(listener.owner.scene.player, this, this.touchingPlayer, true) - 1])
    {
    case 1: 
      this.touchingPlayer = false;
      break;
    case 2: 
      this.touchingPlayer = true;
      break;
    case 3: 
      this.touchingPlayer = true;
      break;
    default: 
      break;
    }
    for (int i = 0; i < listener.owner.scene.bullets.size(); i++) {
      if ((!this.dead) && (listener.owner.scene.bullets.get(i).body.isActive()) && (collidesWith(listener.owner.scene.bullets.get(i))))
      {
        // The score value is set to -1 before die(), so die() sees -1 rather than the value held
        // before.
        this.scoreValue = -1;
        die();
        listener.owner.scene.bullets.get(i).explode();
      }
    }
  }
}
