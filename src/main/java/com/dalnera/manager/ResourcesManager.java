package com.dalnera.manager;

import com.dalnera.GameActivity;

import org.andengine.a.Sound;
import org.andengine.opengl.Font;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.c.c.c;

/** The game's regions (tile size and count), sounds and font, and its activity. */
public final class ResourcesManager {
	private static final ResourcesManager INSTANCE = new ResourcesManager();

	public GameActivity activity;
	public Font font;
	public boolean hiddenFoundShown;
	public b playerRegion, blockRegion, platformRegion, cannonRegion, throwerRegion, bossRegion, mushroomRegion, balloonRegion;
	public c coinRegion, starRegion, diamondRegion, powerUpRegion, projectileRegion, bulletRegion, debrisRegion, controlRegion;
	public Sound balloonSound, blockBreakSound, bumpSound, cannonSound, coinSound, enemyAttackSound, hurryUpSound, itemSound,
			levelCompleteSound, powerUpAppearSound, throwSound;

	public static ResourcesManager getInstance() {
		return INSTANCE;
	}

	public void load(GameActivity activity) {
		this.activity = activity;
		font = new Font(32);
		playerRegion = new b(32, 64, 3);
		blockRegion = new b(32, 32, 3);
		platformRegion = new b(96, 16, 3);
		cannonRegion = new b(32, 64, 4);
		throwerRegion = new b(32, 64, 8);
		bossRegion = new b(64, 64, 8);
		mushroomRegion = new b(32, 32, 1);
		balloonRegion = new b(32, 48, 1);
		coinRegion = new c(24, 28);
		starRegion = new c(32, 32);
		diamondRegion = new c(32, 32);
		powerUpRegion = new c(32, 32);
		projectileRegion = new c(16, 16);
		bulletRegion = new c(12, 12);
		debrisRegion = new c(12, 12);
		controlRegion = new c(96, 96);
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
