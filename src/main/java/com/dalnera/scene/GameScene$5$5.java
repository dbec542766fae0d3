package com.dalnera.scene;

import com.dalnera.objects.items.PowerUp;

final class GameScene$5$5
  extends PowerUp
{
  final GameScene$5 this$1;
  boolean triggered = false;
  
  GameScene$5$5(GameScene$5 block, float x, float y, org.andengine.opengl.texture.region.TextureRegion region, org.andengine.opengl.vbo.VertexBufferObjectManager vbom)
  {
    super(x, y, region, vbom);
    this$1 = block;
  }
  
  @Override
  public final void onUpdate()
  {
    // The player's z() must lie within the item's B()/2 plus 10 on either side. The triggered flag
    // stops a second pickup.
    if ((!this.triggered) && (this$1.this$0.player.collidesWith(this)) && (!this$1.this$0.player.dead) && (this$1.this$0.player.getY() >= getY()) && (this$1.this$0.player.getX() + 10.0F > getX() - getWidth() / 2.0F) && (this$1.this$0.player.getX() - 10.0F < getX() + getWidth() / 2.0F))
    {
      collect();
      this.triggered = true;
      // Level 0 goes to 1 and any higher level gets 2. A negative level gets no power-up but still
      // scores 100.
      if (this$1.this$0.player.powerLevel == 0) {
        this$1.this$0.player.setPowerLevel(1);
      } else if (this$1.this$0.player.powerLevel > 0) {
        this$1.this$0.player.setPowerLevel(2);
      }
      this$1.this$0.player.onPowerUp();
      GameScene.onPowerUpCollected();
      this$1.this$0.addScore(100);
    }
  }
}
