package com.dalnera.scene;

import com.dalnera.object.item.PowerUpItem;

final class GameScene$5$5
  extends PowerUpItem
{
  final GameScene$5 this$1;
  boolean triggered = false;
  
  GameScene$5$5(GameScene$5 block, float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbom)
  {
    this$1 = block;
    super(x, y, region, vbom);
  }
  
  @Override
  public final void onCollide()
  {
    // The player's z() must lie within the item's B()/2 plus 10 on either side. The triggered flag
    // stops a second pickup.
    if ((!this.triggered) && (this$1.this$0.player.a(this)) && (!this$1.this$0.player.dying) && (this$1.this$0.player.A() >= A()) && (this$1.this$0.player.z() + 10.0F > z() - B() / 2.0F) && (this$1.this$0.player.z() - 10.0F < z() + B() / 2.0F))
    {
      disappear();
      this.triggered = true;
      // Level 0 goes to 1 and any higher level gets 2. A negative level gets no power-up but still
      // scores 100.
      if (this$1.this$0.player.powerLevel == 0) {
        this$1.this$0.player.powerUp(1);
      } else if (this$1.this$0.player.powerLevel > 0) {
        this$1.this$0.player.powerUp(2);
      }
      this$1.this$0.player.updateSize();
      GameScene.onPowerUp();
      this$1.this$0.addScore(100);
    }
  }
}
