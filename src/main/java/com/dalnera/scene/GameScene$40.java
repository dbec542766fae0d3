package com.dalnera.scene;

import android.content.SharedPreferences;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.GameActivity;
import com.dalnera.manager.ResourcesManager;
import com.dalnera.object.Bullet;
import com.dalnera.object.Player;
import com.dalnera.object.enemy.BossEnemy;
import com.dalnera.window.GameCompleteWindow;

import org.andengine.entity.IEntity;

/**
 * Boss whose defeat ends the level and unlocks the next world. Boss type 8 shows the game-complete
 * window instead of the usual level-complete one.
 */
final class GameScene$40
  extends BossEnemy
{
  final GameScene this$0;
  final int val$bossType;
  boolean flipped = false;
  
  GameScene$40(GameScene scene, float x, float y, org.andengine.opengl.texture.region.TextureRegion region, org.andengine.opengl.vbo.VertexBufferObjectManager vbom, org.andengine.extension.physics.box2d.PhysicsWorld physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, org.andengine.engine.camera.BoundCamera camera, int value, Player player, GameScene owner, int bossType)
  {
    super(x, y, region, vbom, physicsWorld, bodyType, fixtureDef, camera, value, player, owner);
    this$0 = scene;
    val$bossType = bossType;
  }
  
  @Override
  public final void checkCollisions()
  {
    // The scene reports on which side the boss was touched; that sets its walking direction.
    switch (ContactSwitchMap.contactCases[this$0.checkContact(this$0.player, this, this.flipped, true) - 1])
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
    for (int i = 0; i < this$0.bullets.size(); i++) {
      // The dead check lets only the first active bullet touching the boss kill it and explode.
      // Later bullets in the same pass are left alone.
      if ((!this.dead) && (((Bullet)this$0.bullets.get(i)).body.isActive()) && (collidesWith((IEntity)this$0.bullets.get(i))))
      {
        die();
        ((Bullet)this$0.bullets.get(i)).explode();
      }
    }
  }
  
  @Override
  public final void onDefeated()
  {
    this$0.bossKilled = true;
    GameActivity activity = ResourcesManager.getInstance().activity;
    GameActivity activityCopy = ResourcesManager.getInstance().activity;
    SharedPreferences levelPrefs = activity.getSharedPreferences("levels", 0);
    // Integer division puts 21 levels in each world: levelId 20 gives world 1 and levelId 21 gives
    // world 2.
    int world = this$0.levelId / 21 + 1;
    // commit() writes synchronously, so the unlock is stored before any window appears.
    levelPrefs.edit().putBoolean("world_unlocked" + world, true).commit();
    this$0.levelFinished = true;
    if (val$bossType == 8)
    {
      GameCompleteWindow window = new GameCompleteWindow(this$0.vertexBufferObjectManager);
      this$0.addScore(7000);
      this$0.player.stopMoving();
      if (this$0.music != null) {
        this$0.music.pause();
      }
      if (this$0.resourcesManager.levelCompleteSound != null) {
        this$0.resourcesManager.levelCompleteSound.play();
      }
      this$0.player.levelDone = true;
      // Each remaining life adds 500, so three lives add 1500.
      this$0.score = this$0.score + this$0.player.lives * 500;
      GameActivity sceneActivity = this$0.resourcesManager.activity;
      window.display(this$0, this$0.camera, this$0.levelId, this$0.score, this$0.levelTime, this$0.coinCount, this$0.enemiesKilled, this$0.starsCollected, this$0.blocksOpened);
      levelPrefs.edit().putInt("bullets", this$0.bulletCount).commit();
      int finishedLevel = this$0.levelId;
      // The boss is destroyed last, after the window has read the scene totals.
      destroy(true);
    }
    else
    {
      this$0.addScore(7000);
      this$0.player.stopMoving();
      if (this$0.music != null) {
        this$0.music.pause();
      }
      if (this$0.resourcesManager.levelCompleteSound != null) {
        this$0.resourcesManager.levelCompleteSound.play();
      }
      this$0.player.levelDone = true;
      this$0.score = this$0.score + this$0.player.lives * 500;
      GameActivity sceneActivity = this$0.resourcesManager.activity;
      this$0.levelCompleteWindow.display(this$0, this$0.camera, this$0.levelId, this$0.score, this$0.levelTime, this$0.coinCount, this$0.enemiesKilled, this$0.starsCollected, this$0.blocksOpened);
      levelPrefs.edit().putInt("bullets", this$0.bulletCount).commit();
      int finishedLevel = this$0.levelId;
      destroy(true);
    }
  }
  
  @Override
  public final void startDying()
  {
    this.animationRunning = false;
    animateOnce(new long[] { 0L, 0L, 150L, 150L, 150L, 150L, 150L, 150L }, new GameScene$40$1(this));
  }
}
