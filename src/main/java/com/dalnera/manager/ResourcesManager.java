package com.dalnera.manager;

import android.content.res.AssetManager;

import com.dalnera.GameActivity;

import org.andengine.a.Sound;
import org.andengine.opengl.Font;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.c.c.c;

/** The game's regions (sizes from the placeholder art in assets/gfx, tile counts), sounds and font, and its activity. */
public final class ResourcesManager {
	private static final ResourcesManager INSTANCE = new ResourcesManager();

	public GameActivity activity;
	public Font font;
	public boolean hiddenFoundShown;
	public b playerRegion, blockRegion, platformRegion, cannonRegion, throwerRegion, bossRegion, mushroomRegion, balloonRegion;
	public c coinRegion, starRegion, diamondRegion, powerUpRegion, projectileRegion, bulletRegion, debrisRegion, leftControlRegion,
			rightControlRegion, jumpControlRegion, fireControlRegion;
	public Sound balloonSound, blockBreakSound, bumpSound, cannonSound, coinSound, enemyAttackSound, hurryUpSound, itemSound,
			levelCompleteSound, powerUpAppearSound, throwSound;

	public static ResourcesManager getInstance() {
		return INSTANCE;
	}

	public void load(GameActivity activity) {
		this.activity = activity;
		font = new Font(32);
		AssetManager assets = activity.getAssets();
		playerRegion = new b(assets, "gfx/player.png", 3);
		blockRegion = new b(assets, "gfx/block.png", 3);
		platformRegion = new b(assets, "gfx/platform.png", 3);
		cannonRegion = new b(assets, "gfx/cannon.png", 4);
		throwerRegion = new b(assets, "gfx/thrower.png", 8);
		bossRegion = new b(assets, "gfx/boss.png", 8);
		mushroomRegion = new b(assets, "gfx/mushroom.png", 1);
		balloonRegion = new b(assets, "gfx/balloon.png", 1);
		coinRegion = new c(assets, "gfx/coin.png");
		starRegion = new c(assets, "gfx/star.png");
		diamondRegion = new c(assets, "gfx/diamond.png");
		powerUpRegion = new c(assets, "gfx/powerup.png");
		projectileRegion = new c(assets, "gfx/projectile.png");
		bulletRegion = new c(assets, "gfx/bullet.png");
		debrisRegion = new c(assets, "gfx/debris.png");
		leftControlRegion = new c(assets, "gfx/left.png");
		rightControlRegion = new c(assets, "gfx/right.png");
		jumpControlRegion = new c(assets, "gfx/jump.png");
		fireControlRegion = new c(assets, "gfx/fire.png");
		balloonSound = new Sound("balloon");
		blockBreakSound = new Sound("blockBreak");
		bumpSound = new Sound("bump");
		cannonSound = new Sound("cannon");
		coinSound = new Sound("coin");
		enemyAttackSound = new Sound("enemyAttack");
		hurryUpSound = new Sound("hurryUp");
		itemSound = new Sound("item");
		levelCompleteSound = new Sound("levelComplete");
		powerUpAppearSound = new Sound("powerUpAppear");
		throwSound = new Sound("throw");
	}
}
