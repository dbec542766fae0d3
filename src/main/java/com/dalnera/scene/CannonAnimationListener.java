/*
 * Responds to the end of a cannon sprite's firing animation. It plays the cannon sound when the
 * cannon is on screen and spawns a scaled kinematic projectile just left of the cannon. It then
 * puts the sprite back on its first tile.
 */
package com.dalnera.scene;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.dalnera.object.enemy.Enemy;

import org.andengine.entity.sprite.AnimatedSprite;

/**
 * Listener of the cannon. Only onAnimationFinished() acts, and it fires one projectile each time it is called.
 */
final class CannonAnimationListener
  implements AnimatedSprite.IAnimationListener
{
  final Cannon owner;
  
  CannonAnimationListener(Cannon cannon)
  {
    owner = cannon;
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
    // The sound plays only if the cannon is not culled by the scene camera, sounds are enabled and
    // the sound is loaded.
    if ((!owner.isCulled(owner.scene.camera)) && (owner.scene.soundsAllowed) && (owner.scene.resourcesManager.cannonSound != null)) {
      owner.scene.resourcesManager.cannonSound.play();
    }
    // Spawn x is the cannon's x minus half its width minus a quarter of the projectile region's
    // width. For example, a cannon at 500 with width 64 and a region width of 32 gives 500 - 32 -
    // 8 = 460.
    Enemy projectile = new CannonShot(this, owner.getX() - owner.getWidth() / 2.0F - owner.scene.resourcesManager.projectileRegion.getWidth() / 4.0F, owner.getY(), owner.scene.resourcesManager.projectileRegion, owner.scene.vertexBufferObjectManager, owner.scene.physicsWorld, BodyDef.BodyType.KinematicBody, GameScene.projectileFixtureDef, owner.scene.camera);
    projectile.setScale(0.7F);
    owner.scene.attachChild(projectile);
    owner.setCurrentTileIndex(0);
  }
}
