/*
 * Builds and runs one level. The constructor loads the tiled map, turns each map object into a
 * body, block, enemy or the player through create, bounds the camera to the map, builds the HUD
 * texts and controls, and starts the music and a repeating one-second clock. Each frame
 * onManagedUpdate turns the pressed controls into player velocity and one bullet per fire press
 * before the children update. Blocks and pickups call back into the scene to score, mark blockGrid
 * cells, report contacts and end the level.
 */
package com.dalnera.scene;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.GameActivity;
import com.dalnera.R;
import com.dalnera.manager.ResourcesManager;
import com.dalnera.object.Bullet;
import com.dalnera.object.Control;
import com.dalnera.object.Player;
import com.dalnera.objects.Block;
import com.dalnera.objects.items.MovingItem;
import com.dalnera.window.LevelCompleteWindow;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.music.Music;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.tmx.TMXObject;
import org.andengine.extension.tmx.TmxMap;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A level: the objects of assets/level/N.tmx by type (player, ground, brick, bonus, hidden,
 * platform, cannon, thrower, boss; the map property is the time limit), the HUD with the time and
 * coin texts and the left, right, jump and fire controls, the physics world and the level clock.
 * Each frame the controls move the player. Blocks fill 2 by 2 cells of 16 px in blockGrid[x][y].
 */
public final class GameScene extends org.andengine.entity.scene.Scene {
	/**
	 * Box2D fixture arguments are density, elasticity, friction, sensor, category bits and mask
	 * bits; all three fixtures here have zero density, elasticity and friction.
	 */
	static final FixtureDef obstacleFixtureDef = PhysicsFactory.createFixtureDef(0, 0, 0, false, (short) 128, (short) 4);
	static final FixtureDef projectileFixtureDef = PhysicsFactory.createFixtureDef(0, 0, 0, true, (short) 2, (short) 1);
	/**
	 * Mask -1 sets every bit, so ground and blocks collide with every category.
	 */
	private static final FixtureDef solidFixtureDef = PhysicsFactory.createFixtureDef(0, 0, 0, false, (short) 1, (short) -1);
	private static final float SPEED = 6, JUMP = 14;
	/**
	 * Set by each constructor; updateFireControl reads the player and fire control of the scene
	 * built last.
	 */
	private static GameScene instance;

	final ResourcesManager resourcesManager;
	final BoundCamera camera;
	final VertexBufferObjectManager vertexBufferObjectManager;
	/**
	 * Gravity points down along negative y, which is why create flips the map's downward y.
	 */
	final PhysicsWorld physicsWorld = new PhysicsWorld(0, -30);
	final SharedPreferences preferences;
	final Entity itemLayer = new Entity();
	final GameHud hud = new GameHud();
	final LevelCompleteWindow levelCompleteWindow;
	final Music music = new Music("level");
	final List<Bullet> bullets = new ArrayList<Bullet>();
	final int levelId;
	final Block[][] blockGrid;
	Player player;
	Control leftControl, rightControl, jumpControl, fireControl;
	Text timeText, coinText;
	boolean blockHitEnabled = true, levelFinished, bossKilled, skipGridUpdate, soundsAllowed = true;
	int timeLeft, levelTime, score, coinCount, starsCollected, blocksOpened, brokenBlockCount, bulletCount;
	public int enemiesKilled;
	private float playTime;
	private boolean facingLeft, firing;

	public GameScene(ResourcesManager resourcesManager, int levelId) {
		instance = this;
		this.resourcesManager = resourcesManager;
		this.levelId = levelId;
		GameActivity activity = resourcesManager.activity;
		camera = (BoundCamera) activity.getEngine().getCamera();
		vertexBufferObjectManager = activity.getEngine().getVertexBufferObjectManager();
		preferences = activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
		levelCompleteWindow = new LevelCompleteWindow(vertexBufferObjectManager);
		TmxMap map;
		try {
			map = TmxMap.load(activity.getAssets(), "level/" + levelId + ".tmx");
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		// The map's first property must parse as an integer or the constructor throws.
		timeLeft = Integer.parseInt(map.properties.get(0).value);
		// One cell per 16 map units each way; a map 640 wide gives 40 columns.
		blockGrid = new Block[map.width / 16][map.height / 16];
		registerUpdateHandler(physicsWorld);
		attachChild(itemLayer);
		for (TMXObject object : map.objects)
			create(object, object.x + object.width / 2, map.height - object.y - object.height / 2);
		camera.setBounds(0, 0, map.width, map.height);
		// player is set only by a player object in the map, so the camera follows nothing if there
		// is none.
		camera.chaseEntity = player;

		ResourcesManager resources = resourcesManager;
		timeText = new Text(100, 640, resources.font, activity.getString(R.string.time_label) + "\n" + timeLeft, vertexBufferObjectManager);
		coinText = new Text(300, 640, resources.font, "", vertexBufferObjectManager);
		updateCoinText();
		leftControl = new Control(80, 80, resources.leftControlRegion, vertexBufferObjectManager);
		rightControl = new Control(200, 80, resources.rightControlRegion, vertexBufferObjectManager);
		fireControl = new Control(1000, 80, resources.fireControlRegion, vertexBufferObjectManager);
		jumpControl = new Control(1120, 80, resources.jumpControlRegion, vertexBufferObjectManager);
		fireControl.setVisible(false);
		for (Entity entity : new Entity[] { timeText, coinText, leftControl, rightControl, fireControl, jumpControl })
			hud.attachChild(entity);
		camera.setHUD(hud);
		registerUpdateHandler(new TimerHandler(1.0F, true, new LevelClock(this)));
		music.play();
	}

	private void create(TMXObject object, float x, float y) {
		ResourcesManager resources = resourcesManager;
		VertexBufferObjectManager vbom = vertexBufferObjectManager;
		// Centre minus 16, divided by 16 after the int cast: x 48, y 80 gives col 2, row 4.
		int col = (int) (x - 16) / 16, row = (int) (y - 16) / 16;
		switch (object.type) {
		case "player":
			player = new Player(x, y, resources.playerRegion, vbom, physicsWorld);
			attachChild(player);
			break;
		case "ground":
			PhysicsFactory.createBoxBody(physicsWorld, x, y, object.width, object.height, BodyDef.BodyType.StaticBody, solidFixtureDef);
			break;
		case "brick":
			addBlock(new BrickBlockBehavior(this, x, y, resources.blockRegion, vbom, physicsWorld, solidFixtureDef, object, col, row));
			break;
		case "bonus":
			addBlock(new BonusBlockBehavior(this, x, y, resources.blockRegion, vbom, physicsWorld, solidFixtureDef, object));
			break;
		case "hidden":
			HiddenBlockBehavior hidden = new HiddenBlockBehavior(this, x, y, resources.blockRegion, vbom, physicsWorld, solidFixtureDef, col, row, object);
			// A hidden block starts invisible with its body off and stays out of blockGrid until a
			// bump opens it.
			hidden.setVisible(false);
			hidden.blockBody.setActive(false);
			attachChild(hidden);
			break;
		case "platform":
			attachChild(new LevelPlatform(this, x, y, resources.platformRegion, vbom, physicsWorld, solidFixtureDef));
			break;
		case "cannon":
			attachChild(new Cannon(this, x, y, resources.cannonRegion, vbom));
			break;
		case "thrower":
			attachChild(new ProjectileThrower(this, x, y, resources.throwerRegion, vbom));
			break;
		case "boss":
			// The boss reads its first two properties as integers and takes the player field as
			// set so far, so the player object must come earlier in the map.
			attachChild(new LevelBoss(this, x, y, resources.bossRegion, vbom, physicsWorld, BodyDef.BodyType.StaticBody, solidFixtureDef, camera,
					Integer.parseInt(object.properties.get(0).value), player, this, Integer.parseInt(object.properties.get(1).value)));
			break;
		}
	}

	private void addBlock(Block block) {
		attachChild(block);
		registerBlock(block, true);
	}

	@Override
	public void onManagedUpdate(float seconds) {
		if (!player.dead && !player.levelDone && !levelFinished) {
			// Left wins when both are pressed.
			float vx = leftControl.pressed() ? -SPEED : rightControl.pressed() ? SPEED : 0;
			float vy = player.body.getLinearVelocity().y;
			if (vx != 0)
				facingLeft = vx < 0;
			// A jump starts only while vertical speed is below 0.01, as when resting; otherwise
			// the current rise or fall speed is kept.
			player.body.setLinearVelocity(vx, jumpControl.pressed() && Math.abs(vy) < 0.01F ? JUMP : vy);
			// firing holds last frame's press, so a held button fires one bullet per press.
			if (fireControl.pressed() && !firing) {
				Bullet bullet = new Bullet(player.getX(), player.getY(), resourcesManager.bulletRegion, vertexBufferObjectManager, physicsWorld,
						projectileFixtureDef, facingLeft ? -12 : 12);
				bullets.add(bullet);
				attachChild(bullet);
				bulletCount++;
			}
			firing = fireControl.pressed();
			// Play time counts only while the level runs, and levelTime keeps whole seconds: 3.7 s
			// gives 3.
			playTime += seconds;
			levelTime = (int) playTime;
		}
		super.onManagedUpdate(seconds);
		// A block takes the next hit once the player falls again.
		if (player.body.getLinearVelocity().y < 0)
			blockHitEnabled = true;
	}

	public void addScore(int points) {
		score += points;
	}

	void updateCoinText() {
		coinText.setText(resourcesManager.activity.getString(R.string.coin_label) + "\n" + coinCount);
	}

	/**
	 * 1 when the player does not touch the shot, else 2 when the player is left of it and 3 when right.
	 * A new contact (touching still false) hurts a living player: one power level less, at level 0 death.
	 */
	int checkContact(Player player, Entity shot, boolean touching, boolean fromShot) {
		if (!player.collidesWith(shot))
			return 1;
		// touching is the caller's flag from the previous check, so staying in contact hurts only
		// on the first frame.
		if (!touching && !player.dead && !player.levelDone && !levelFinished) {
			if (player.powerLevel >= 1) {
				player.setPowerLevel(player.powerLevel - 1);
				player.showPowerLevel();
				updateFireControl();
			} else
				endLevel(true, true);
		}
		return player.getX() < shot.getX() ? 2 : 3;
	}

	void registerBlock(Block block, boolean solid) {
		setCells(block, solid ? block : null);
	}

	void destroyBlock(Block block, boolean keepBody) {
		setCells(block, null);
		// keepBody leaves the physics body active, so the removed sprite's body still collides.
		if (!keepBody)
			block.blockBody.setActive(false);
		block.detachSelf();
	}

	private void setCells(Block block, Block value) {
		// Uses the same centre-minus-16 formula as create, from the block's current position, so a
		// moved block marks other cells.
		int col = (int) (block.getX() - 16) / 16, row = (int) (block.getY() - 16) / 16;
		// col + 1 and row + 1 must lie inside blockGrid, or this throws
		// ArrayIndexOutOfBoundsException.
		blockGrid[col][row] = blockGrid[col + 1][row] = blockGrid[col][row + 1] = blockGrid[col + 1][row + 1] = value;
	}

	void spawnDebris(float x, float y, int style) {
		for (int i = 0; i < 4; i++) {
			// The four pieces form a 2 by 2 pattern: i from 0 to 3 gives offsets (-8,-8), (8,-8),
			// (-8,8), (8,8).
			Sprite piece = new Sprite(x + i % 2 * 16 - 8, y + i / 2 * 16 - 8, resourcesManager.debrisRegion,
					vertexBufferObjectManager);
			piece.registerEntityModifier(new MoveYModifier(0.8F, piece.getY(), piece.getY() - 300));
			attachChild(piece);
		}
	}

	/** Stops the level; a failed one leaves the player dead. report sends it to analytics and ads. */
	void endLevel(boolean failed, boolean report) {
		levelFinished = true;
		// Only a failure marks the player dead; both paths stop the player and set levelFinished,
		// which halts control input each frame.
		if (failed)
			player.dead = true;
		player.stopMoving();
		if (report)
			resourcesManager.activity.onLevelEnd(levelId, failed ? "failed" : "complete");
	}

	/** The item added last to the scene goes behind the blocks, with the other items. */
	void onItemSpawned() {
		// Must run right after the item is attached to the scene, since it moves whatever child is
		// last.
		itemLayer.attachChild(getChild(getChildCount() - 1));
	}

	/** Fire is shown once the player reaches power level 2. */
	static void updateFireControl() {
		// Level 2 or more shows fire; lower levels hide it again.
		instance.fireControl.setVisible(instance.player.powerLevel >= 2);
	}

	/** A living player touching a mushroom takes it: power level 0 becomes 1, higher becomes 2, +100. */
	boolean takesMushroom(MovingItem mushroom) {
		if (!player.collidesWith(mushroom) || player.dead)
			return false;
		// Level 0 becomes 1 and every other level, negative included, becomes 2.
		player.setPowerLevel(player.powerLevel == 0 ? 1 : 2);
		player.showPowerLevel();
		updateFireControl();
		addScore(100);
		return true;
	}
}
