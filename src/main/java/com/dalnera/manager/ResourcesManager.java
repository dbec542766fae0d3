/*
 * Keeps one shared set of game assets that GameActivity fills through load() while creating
 * resources, and that scenes then read from the public fields. Until load() has run every asset
 * field is null, so it must come before any scene is built. It also keeps the activity, so code
 * holding only the singleton can reach it.
 */
package com.dalnera.manager;

import android.content.res.AssetManager;

import com.dalnera.GameActivity;

import org.andengine.audio.sound.Sound;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;

/** The game's regions (sizes from the placeholder art in assets/gfx, tile counts), sounds and font, and its activity. */
public final class ResourcesManager {
	/**
	 * Created with the class, so getInstance never returns null and every caller sees the same
	 * fields.
	 */
	private static final ResourcesManager INSTANCE = new ResourcesManager();

	public GameActivity activity;
	public Font font;
	/**
	 * load() does not touch this flag; it is false until other code sets it.
	 */
	public boolean hiddenFoundShown;
	public TiledTextureRegion playerRegion, blockRegion, platformRegion, cannonRegion, throwerRegion, bossRegion, mushroomRegion, balloonRegion;
	public TextureRegion coinRegion, starRegion, diamondRegion, powerUpRegion, projectileRegion, bulletRegion, debrisRegion, leftControlRegion,
			rightControlRegion, jumpControlRegion, fireControlRegion;
	public Sound balloonSound, blockBreakSound, bumpSound, cannonSound, coinSound, enemyAttackSound, hurryUpSound, itemSound,
			levelCompleteSound, powerUpAppearSound, throwSound;

	public static ResourcesManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Each call rebuilds every asset field from the given activity's assets and replaces the
	 * stored activity.
	 */
	public void load(GameActivity activity) {
		this.activity = activity;
		font = new Font(32);
		AssetManager assets = activity.getAssets();
		// The number is the tile count in the image; the player's three tiles are the power levels
		// 0 to 2 that Player.showPowerLevel selects.
		playerRegion = new TiledTextureRegion(assets, "gfx/player.png", 3);
		blockRegion = new TiledTextureRegion(assets, "gfx/block.png", 3);
		platformRegion = new TiledTextureRegion(assets, "gfx/platform.png", 3);
		cannonRegion = new TiledTextureRegion(assets, "gfx/cannon.png", 4);
		throwerRegion = new TiledTextureRegion(assets, "gfx/thrower.png", 8);
		bossRegion = new TiledTextureRegion(assets, "gfx/boss.png", 8);
		mushroomRegion = new TiledTextureRegion(assets, "gfx/mushroom.png", 1);
		balloonRegion = new TiledTextureRegion(assets, "gfx/balloon.png", 1);
		coinRegion = new TextureRegion(assets, "gfx/coin.png");
		starRegion = new TextureRegion(assets, "gfx/star.png");
		diamondRegion = new TextureRegion(assets, "gfx/diamond.png");
		powerUpRegion = new TextureRegion(assets, "gfx/powerup.png");
		projectileRegion = new TextureRegion(assets, "gfx/projectile.png");
		bulletRegion = new TextureRegion(assets, "gfx/bullet.png");
		debrisRegion = new TextureRegion(assets, "gfx/debris.png");
		leftControlRegion = new TextureRegion(assets, "gfx/left.png");
		rightControlRegion = new TextureRegion(assets, "gfx/right.png");
		jumpControlRegion = new TextureRegion(assets, "gfx/jump.png");
		fireControlRegion = new TextureRegion(assets, "gfx/fire.png");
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
