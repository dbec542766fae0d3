/*
 * Boss enemy tied to a GameScene: it reads the scene's player, bullets, music and counters, and
 * writes back the level-end flags and score. checkCollisions updates touchingPlayer from the
 * scene's contact check, and calls die() when an active bullet overlaps the boss. startDying plays
 * a short death animation through BossDeathListener. onDefeated ends the level: it saves a world
 * unlock flag and the bullet count, adds score, shows a completion window and calls destroy(true).
 */
package com.dalnera.scene;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.manager.ResourcesManager;
import com.dalnera.object.Player;
import com.dalnera.object.enemy.BossEnemy;
import com.dalnera.window.GameCompleteWindow;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class LevelBoss
  extends BossEnemy
{
  final GameScene scene;
  final int bossType;
  boolean touchingPlayer = false;
  
  LevelBoss(GameScene scene, float x, float y, TextureRegion region, VertexBufferObjectManager vbom, PhysicsWorld physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, BoundCamera camera, int value, Player player, GameScene owner, int bossType)
  {
    super(x, y, region, vbom, physicsWorld, bodyType, fixtureDef, camera, value, player, owner);
    this.scene = scene;
    this.bossType = bossType;
  }
  
  @Override
  public final void checkCollisions()
  {
    // The scene reports whether the player touches the boss; touchingPlayer makes one touch hurt once.
    switch (ContactSwitchMap.contactCases[scene.checkContact(scene.player, this, this.touchingPlayer, true) - 1])
    {
    // checkContact's result minus one is the index into contactCases, so it must lie from 1 to the
    // array's length. Mapped case 1 clears touchingPlayer, cases 2 and 3 set it, and any other
    // value leaves it as it was.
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
    // dead is tested again for each bullet inside the loop, and die() runs before the bullet
    // explodes.
    for (int i = 0; i < scene.bullets.size(); i++) {
      if ((!this.dead) && (scene.bullets.get(i).body.isActive()) && (collidesWith(scene.bullets.get(i))))
      {
        die();
        scene.bullets.get(i).explode();
      }
    }
  }
  
  @Override
  public final void onDefeated()
  {
    scene.bossKilled = true;
    SharedPreferences levelPrefs = ResourcesManager.getInstance().activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
    // Integer division puts levelIds 0 to 20 in world 1 and 21 to 41 in world 2: 20/21 + 1 = 1,
    // and 21/21 + 1 = 2.
    int world = scene.levelId / 21 + 1;
    levelPrefs.edit().putBoolean("world_unlocked" + world, true).commit();
    scene.levelFinished = true;
    // Both branches run the same level-end steps. Only bossType 8 builds a GameCompleteWindow in
    // place of scene.levelCompleteWindow.
    if (bossType == 8)
    {
      GameCompleteWindow window = new GameCompleteWindow(scene.vertexBufferObjectManager);
      scene.addScore(7000);
      scene.player.stopMoving();
      if (scene.music != null) {
        scene.music.pause();
      }
      if (scene.resourcesManager.levelCompleteSound != null) {
        scene.resourcesManager.levelCompleteSound.play();
      }
      scene.player.levelDone = true;
      // The lives bonus is added before display, so the window shows it; for example, 3 lives add
      // 1500.
      scene.score = scene.score + scene.player.lives * 500;
      window.display(scene, scene.camera, scene.levelId, scene.score, scene.levelTime, scene.coinCount, scene.enemiesKilled, scene.starsCollected, scene.blocksOpened);
      levelPrefs.edit().putInt("bullets", scene.bulletCount).commit();
      destroy(true);
    }
    else
    {
      scene.addScore(7000);
      scene.player.stopMoving();
      if (scene.music != null) {
        scene.music.pause();
      }
      if (scene.resourcesManager.levelCompleteSound != null) {
        scene.resourcesManager.levelCompleteSound.play();
      }
      scene.player.levelDone = true;
      scene.score = scene.score + scene.player.lives * 500;
      scene.levelCompleteWindow.display(scene, scene.camera, scene.levelId, scene.score, scene.levelTime, scene.coinCount, scene.enemiesKilled, scene.starsCollected, scene.blocksOpened);
      levelPrefs.edit().putInt("bullets", scene.bulletCount).commit();
      destroy(true);
    }
  }
  
  @Override
  public final void startDying()
  {
    this.animationRunning = false;
    // Eight frames: the first two last 0 ms and the other six 150 ms each, 900 ms in all.
    animateOnce(new long[] { 0L, 0L, 150L, 150L, 150L, 150L, 150L, 150L }, new BossDeathListener(this));
  }
}
