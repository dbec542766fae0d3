package com.dalnera.scene;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.dalnera.object.enemy.Enemy;

/**
 * Listener of the cannon. Only c() acts, and it fires one projectile each time it is called.
 */
final class GameScene$41$1
  implements org.andengine.entity.sprite.AnimatedSprite.IAnimationListener
{
  final GameScene$41 this$1;
  
  GameScene$41$1(GameScene$41 cannon)
  {
    this$1 = cannon;
  }
  
  @Override
  public final void onAnimationStarted() {}
  
  @Override
  public final void onAnimationLoopFinished() {}
  
  @Override
  public final void onAnimationFrameChanged(int frame) {}
  
  @Override
  public final void onAnimationFinished()
  {
    // The cannon sound needs sounds allowed and a loaded sound. The projectile is fired either
    // way.
    if ((!this$1.isCulled(this$1.this$0.camera)) && (this$1.this$0.soundsAllowed) && (this$1.this$0.resourcesManager.cannonSound != null)) {
      this$1.this$0.resourcesManager.cannonSound.play();
    }
    // A kinematic body moves only as code sets it, so gravity and impacts do not change its path.
    Enemy projectile = new GameScene$41$1$1(this, this$1.getX() - this$1.getWidth() / 2.0F - this$1.this$0.resourcesManager.projectileRegion.getWidth() / 4.0F, this$1.getY(), this$1.this$0.resourcesManager.projectileRegion, this$1.this$0.vertexBufferObjectManager, this$1.this$0.physicsWorld, BodyDef.BodyType.KinematicBody, GameScene.projectileFixtureDef, this$1.this$0.camera);
    projectile.setScale(0.7F);
    this$1.this$0.attachChild(projectile);
    this$1.setCurrentTileIndex(0);
  }
}
