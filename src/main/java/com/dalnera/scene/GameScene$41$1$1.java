package com.dalnera.scene;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.object.Bullet;
import com.dalnera.object.enemy.Enemy;

import org.andengine.entity.IEntity;

/**
 * Projectile fired by the cannon. Each projectile keeps its own flipped flag.
 */
final class GameScene$41$1$1
  extends Enemy
{
  final GameScene$41$1 this$2;
  boolean flipped = false;
  
  GameScene$41$1$1(GameScene$41$1 listener, float x, float y, org.andengine.opengl.texture.region.TextureRegion region, org.andengine.opengl.vbo.VertexBufferObjectManager vbom, org.andengine.extension.physics.box2d.PhysicsWorld physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, org.andengine.engine.camera.BoundCamera camera)
  {
    super(x, y, region, vbom, physicsWorld, bodyType, fixtureDef, camera);
    this$2 = listener;
  }
  
  @Override
  public final void checkCollisions()
  {
    switch (ContactSwitchMap.contactCases[this$2.this$1.this$0.checkContact(this$2.this$1.this$0.player, this, this.flipped, true) - 1])
    {
    case 1: 
      this.flipped = false;
      break;
    case 2: 
      this.flipped = true;
      break;
    case 3: 
      this.flipped = true;
      break;
    default: 
      break;
    }
    for (int i = 0; i < this$2.this$1.this$0.bullets.size(); i++) {
      if ((!this.dead) && (((Bullet)this$2.this$1.this$0.bullets.get(i)).body.isActive()) && (collidesWith((IEntity)this$2.this$1.this$0.bullets.get(i))))
      {
        // The score value is set to -1 before die(), so die() sees -1 rather than the value held
        // before.
        this.scoreValue = -1;
        die();
        ((Bullet)this$2.this$1.this$0.bullets.get(i)).explode();
      }
    }
  }
}
