/*
 * Tests level 1 of the game through the GameScene that GameActivity builds, with a fresh activity
 * for each test. run() advances the main looper's virtual clock so the engine updates and physics
 * steps run. put() moves the player's body directly, hit() bumps a block from below, and
 * bulletAt() adds a bullet that the scene tracks. Tests then read the scene's counters and HUD
 * texts, the sound play counts on the shared ResourcesManager, and the Analytics log.
 */
package com.dalnera.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.utils.Array;
import com.dalnera.GameActivity;
import com.dalnera.manager.ResourcesManager;
import com.dalnera.object.Bullet;
import com.dalnera.object.Player;
import com.dalnera.objects.items.CoinEffect;
import com.dalnera.window.GameCompleteWindow;
import com.dalnera.window.LevelCompleteWindow;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The jobs of level 1, from GameActivity's start, driving the player through the scene's own objects. */
@RunWith(RobolectricTestRunner.class)
public class GameSceneTest {
	private final ResourcesManager res = ResourcesManager.getInstance();
	private GameActivity activity;
	private GameScene scene;
	private Player player;

	@Before
	public void start() {
		activity = Robolectric.setupActivity(GameActivity.class);
		scene = (GameScene) activity.getEngine().getScene();
		player = scene.player;
	}

	/**
	 * Seconds become ms on the main looper clock, e.g. 0.3 s idles for 300 ms.
	 */
	private static void run(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	private static <T> List<T> all(Entity parent, Class<T> type) {
		List<T> found = new ArrayList<T>();
		// The class must match exactly, so subclasses are not counted, and only direct children
		// are searched.
		for (int i = 0; i < parent.getChildCount(); i++)
			if (parent.getChild(i).getClass() == type)
				found.add(type.cast(parent.getChild(i)));
		return found;
	}

	private void put(float x, float y, float vy) {
		// Scene pixels are divided by PhysicsWorld.RATIO to give physics-world units; the velocity
		// is passed in those units as it stands.
		player.body.setTransform(x / PhysicsWorld.RATIO, y / PhysicsWorld.RATIO, 0);
		player.body.setLinearVelocity(0, vy);
	}

	/** The player jumps into the block from below. */
	private void hit(Entity block) {
		// The player starts 60 px below the block, moving up at 10, with 0.3 s to reach it; a
		// larger y is higher in this scene.
		put(block.getX(), block.getY() - 60, 10);
		run(0.3);
	}

	private Bullet bulletAt(Entity target) {
		Bullet bullet = new Bullet(target.getX(), target.getY(), res.bulletRegion, scene.vertexBufferObjectManager, scene.physicsWorld,
				GameScene.projectileFixtureDef, 0);
		scene.bullets.add(bullet);
		scene.attachChild(bullet);
		return bullet;
	}

	private String lastAnalyticsHit() {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Analytics");
		// This throws if nothing has been logged under the tag yet.
		return logs.get(logs.size() - 1).msg;
	}

	@Test
	public void clockShowsTheTimeWarnsAtFiftyAndEndsTheLevel() {
		run(1.1);
		// Just past the first second, the clock still reads 300.
		assertEquals("TIME\n300", scene.timeText.getText().toString());
		int hudChildren = scene.hud.getChildCount();
		// Setting 51 means the next tick shows 50. Nothing is added at 51; at 50 a "Hurry up!"
		// text is appended to the HUD and its sound plays once.
		scene.timeLeft = 51;
		run(1);
		assertEquals(hudChildren, scene.hud.getChildCount());
		run(1);
		assertEquals("TIME\n50", scene.timeText.getText().toString());
		Text hurry = (Text) scene.hud.getChild(hudChildren);
		assertEquals("Hurry up!", hurry.getText().toString());
		assertEquals(1, res.hurryUpSound.plays);
		// The warning then fades: partly transparent 2.5 s later and fully gone 5 s after that.
		run(2.5);
		assertTrue(hurry.getAlpha() > 0 && hurry.getAlpha() < 1);
		run(5);
		assertEquals(0, hurry.getAlpha(), 0);
		// At zero the level ends as failed, the player dies, and Analytics receives a failed hit
		// for level 1.
		scene.timeLeft = 0;
		run(1);
		assertTrue(scene.levelFinished && player.dead);
		assertTrue(lastAnalyticsHit().contains("action=failed, label=1"));
	}

	@Test
	public void coinBrickPaysForThreeSecondsThenOnceMoreAndIsUsed() {
		// The first BrickBlockBehavior child is the coin brick.
		BrickBlockBehavior coin = all(scene, BrickBlockBehavior.class).get(0);
		hit(coin);
		// The first bump gives one coin, 50 points, one coin effect and the coin sound.
		assertEquals("COINS\n1", scene.coinText.getText().toString());
		assertEquals(50, scene.score);
		assertEquals(1, all(scene, CoinEffect.class).size());
		assertEquals(1, res.coinSound.plays);
		put(coin.getX(), coin.getY() + 60, -1);
		// After 2.3 s more, a bump still pays, because it falls inside the three-second window.
		run(2.3);
		hit(coin);
		assertEquals(2, scene.coinCount);
		run(0.5);
		// Past the window, one more bump pays and the one after pays nothing; tile 1 shows the
		// used brick.
		hit(coin);
		hit(coin);
		assertEquals(3, scene.coinCount);
		assertEquals(1, coin.getCurrentTileIndex());
	}

	@Test
	public void brickReleasesItsContentOnceOrBumpsOrBreaks() {
		List<BrickBlockBehavior> bricks = all(scene, BrickBlockBehavior.class);
		// Index 5 is a brick with no content. At power level 0 a bump lifts it for a moment, and
		// by 0.35 s it has settled back in place.
		BrickBlockBehavior plain = bricks.get(5);
		float y = plain.getY();
		put(plain.getX(), y - 60, 10);
		run(0.15);
		assertTrue(plain.getY() > y);
		run(0.2);
		assertEquals(y, plain.getY(), 0);
		// With blockHitEnabled cleared, the first bump releases nothing; the star comes after two
		// more bumps, and only once.
		scene.blockHitEnabled = false;
		hit(bricks.get(1));
		assertEquals(0, all(scene.itemLayer, StarItem.class).size());
		hit(bricks.get(1));
		hit(bricks.get(1));
		assertEquals(1, all(scene.itemLayer, StarItem.class).size());
		hit(bricks.get(2));
		assertEquals(1, all(scene, DiamondPickup.class).size());
		// At power level 1, brick 3 releases a flower, whereas the pickup test at level 0 gets a
		// mushroom from it.
		player.powerLevel = 1;
		hit(bricks.get(3));
		assertEquals(1, all(scene.itemLayer, FlowerPickup.class).size());
		// Brick 4 holds the balloon: two bumps play its sound only once.
		hit(bricks.get(4));
		hit(bricks.get(4));
		assertEquals(1, res.balloonSound.plays);

		int score = scene.score;
		// At power level 1 the plain brick breaks: it leaves the scene, adds 10 points and clears
		// its grid cell. The cell index is (pixel - 16) / 16, so x = 480 gives column 29.
		hit(plain);
		assertNull(plain.getParent());
		assertEquals(score + 10, scene.score);
		assertEquals(1, scene.brokenBlockCount);
		assertNull(scene.blockGrid[(int) (plain.getX() - 16) / 16][(int) (y - 16) / 16]);
		// After the break the test expects four plain sprites 12 px wide and one body whose user
		// data is enemy_obstacle.
		int debris = 0, obstacles = 0;
		for (Sprite piece : all(scene, Sprite.class))
			debris += piece.getWidth() == 12 ? 1 : 0;
		Array<Body> bodies = new Array<Body>();
		scene.physicsWorld.world.getBodies(bodies);
		for (Body body : bodies)
			obstacles += "enemy_obstacle".equals(body.getUserData()) ? 1 : 0;
		assertEquals(4, debris);
		assertEquals(1, obstacles);
	}

	@Test
	public void bonusBlockReleasesPropertyZeroOnceAndShowsItUsed() {
		List<BonusBlockBehavior> bonus = all(scene, BonusBlockBehavior.class);
		// Bonus block 0 pays a coin once; a second bump adds nothing, and tile 2 shows the block
		// used.
		hit(bonus.get(0));
		hit(bonus.get(0));
		assertEquals("COINS\n1", scene.coinText.getText().toString());
		assertEquals(2, bonus.get(0).getCurrentTileIndex());
		// The next four bonus blocks release, in turn, a star, a diamond, a mushroom and the
		// balloon.
		hit(bonus.get(1));
		assertEquals(1, all(scene.itemLayer, StarItemAlt.class).size());
		hit(bonus.get(2));
		assertEquals(1, all(scene, DiamondPickupAlt.class).size());
		hit(bonus.get(3));
		assertEquals(1, all(scene.itemLayer, MushroomItemAlt.class).size());
		hit(bonus.get(4));
		assertEquals(1, res.balloonSound.plays);
	}

	@Test
	public void hiddenBlockAppearsWhenBumpedFromBelow() {
		HiddenBlockBehavior hidden = all(scene, HiddenBlockBehavior.class).get(0);
		assertFalse(hidden.isVisible() || hidden.blockBody.isActive());
		// Bumped from 80 px below, it appears with tile 2 and fills four grid cells as a 2x2
		// block. It also counts as opened and pays a coin.
		put(hidden.getX(), hidden.getY() - 80, 10);
		run(0.3);
		assertTrue(hidden.isVisible() && hidden.blockBody.isActive());
		assertEquals(2, hidden.getCurrentTileIndex());
		for (int[] cell : new int[][] { { 94, 12 }, { 95, 12 }, { 94, 13 }, { 95, 13 } })
			assertSame(hidden, scene.blockGrid[cell[0]][cell[1]]);
		assertEquals(1, scene.blocksOpened);
		assertEquals("COINS\n1", scene.coinText.getText().toString());
	}

	@Test
	public void pickupsScoreCountAndPowerUp() {
		List<BrickBlockBehavior> bricks = all(scene, BrickBlockBehavior.class);
		// Brick 2 gives a diamond; touching it twice, 0.1 s apart, brings the score to 350 with
		// two item sounds.
		hit(bricks.get(2));
		DiamondPickup diamond = all(scene, DiamondPickup.class).get(0);
		put(diamond.getX(), diamond.getY(), 0);
		run(0.1);
		put(diamond.getX(), diamond.getY(), 0);
		run(0.1);
		assertEquals(350, scene.score);
		assertEquals(2, res.itemSound.plays);

		// Brick 1's star counts as collected once the player touches it.
		hit(bricks.get(1));
		StarItem star = all(scene.itemLayer, StarItem.class).get(0);
		put(star.getX(), star.getY(), 0);
		run(0.1);
		assertEquals(1, scene.starsCollected);

		// The mushroom moves right on its own before it is collected; it raises the power level to
		// 1 and adds 100 points.
		hit(bricks.get(3));
		MushroomItem mushroom = all(scene.itemLayer, MushroomItem.class).get(0);
		float x = mushroom.getX();
		run(0.3);
		assertTrue(mushroom.getX() > x);
		put(mushroom.getX(), mushroom.getY(), 0);
		run(0.1);
		assertEquals(1, player.powerLevel);
		assertEquals(450, scene.score);

		// At power level 1, bonus block 3 gives a flower instead of the mushroom. Taking it raises
		// power to 2, shows tile 2 and the fire control, and adds 100 points.
		hit(all(scene, BonusBlockBehavior.class).get(3));
		FlowerPickupAlt powerUp = all(scene.itemLayer, FlowerPickupAlt.class).get(0);
		assertFalse(scene.fireControl.isVisible());
		put(powerUp.getX(), powerUp.getY() + 20, 0);
		run(0.1);
		assertEquals(2, player.powerLevel);
		assertEquals(2, player.getCurrentTileIndex());
		assertEquals(550, scene.score);
		assertTrue(scene.fireControl.isVisible());
	}

	@Test
	public void balloonComesDownAndCarriesThePlayerUp() {
		BrickBlockBehavior brick = all(scene, BrickBlockBehavior.class).get(4);
		hit(brick);
		// The balloon is the only plain Sprite child; it starts high, below 800, and comes down.
		Sprite balloon = all(scene, Sprite.class).get(0);
		assertTrue(balloon.getY() < 800 && balloon.getY() > brick.getY() + 160);
		run(2);
		// After 2 s it rests 160 px above the brick.
		assertEquals(brick.getY() + 160, balloon.getY(), 0);
		// With the player on the balloon, the left control hides. A second later the player has
		// risen past 500 while staying below the balloon, and by 2.5 s the balloon is at 900 and
		// the control is back.
		put(balloon.getX(), balloon.getY() + 20, 0);
		run(0.1);
		assertFalse(scene.leftControl.isVisible());
		run(1);
		assertTrue(player.getY() > 500 && player.getY() < balloon.getY());
		run(1.5);
		assertEquals(900, balloon.getY(), 0);
		assertTrue(scene.leftControl.isVisible());
	}

	@Test
	public void platformShakesAndFallsUnderThePlayer() {
		LevelPlatform platform = all(scene, LevelPlatform.class).get(0);
		// Before the player arrives, startY reads -99.
		run(0.6);
		assertEquals(-99, platform.startY, 0);
		// Standing 33 px above, the player makes the platform shake, peaking at 162 over 40 frames
		// of 16 ms, and startY becomes 5.
		put(platform.getX(), platform.getY() + 33, 0);
		float top = 0;
		for (int i = 0; i < 40; i++, run(0.016))
			top = Math.max(top, platform.getY());
		assertEquals(162, top, 0);
		assertEquals(5, platform.startY, 1e-4);
		// The platform then drops below 150 within 0.2 s. Keeping the player on it for 32 more
		// frames leaves startY at 5, and a second later the platform is below 100.
		run(0.2);
		assertTrue(platform.getY() < 150);
		for (int i = 0; i < 32; i++, run(0.016))
			put(platform.getX(), platform.getY() + 33, 0);
		assertEquals(5, platform.startY, 1e-4);
		run(1);
		assertTrue(platform.getY() < 100);
	}

	@Test
	public void cannonFiresEachCycleItsShotHurtsAndLeavesAndABulletKillsOne() {
		// After 2.1 s one shot is out, but the cannon sound has not played yet.
		run(2.1);
		List<CannonShot> shots = all(scene, CannonShot.class);
		assertEquals(1, shots.size());
		assertEquals(0, res.cannonSound.plays);
		// The player is given power level 2, the fire control is updated, and the player is placed
		// at 1650, 88.
		player.setPowerLevel(2);
		GameScene.updateFireControl();
		put(1650, 88, 0);
		// The first shot reaches the player at 3.6 s, while it is the only one.
		run(2);
		// The hit plays the cannon sound, drops power from 2 to 1 with tile 1, hides the fire
		// control and leaves the player alive.
		assertEquals(1, res.cannonSound.plays);
		assertEquals(1, player.powerLevel);
		assertEquals(1, player.getCurrentTileIndex());
		assertFalse(scene.fireControl.isVisible() || player.dead);
		// With sounds turned off, the play count stays at 1 from here on.
		scene.soundsAllowed = false;

		shots = all(scene, CannonShot.class);
		CannonShot shot = shots.get(shots.size() - 1);
		player.setPowerLevel(2);
		GameScene.updateFireControl();
		// Holding a touch at 1000, 624 on a 1200x704 surface for 0.6 s fires one bullet, which
		// destroys the newest shot. The bullet is spent and nothing is scored.
		activity.getEngine().onTouch(new TouchEvent(MotionEvent.ACTION_DOWN, 0, 1000, 704 - 80), 1200, 704);
		run(0.6);
		activity.getEngine().onTouch(new TouchEvent(MotionEvent.ACTION_UP, 0, 1000, 704 - 80), 1200, 704);
		assertEquals(1, scene.bullets.size());
		assertNull(shot.getParent());
		assertFalse(scene.bullets.get(0).body.isActive());
		assertEquals(0, scene.score);
		assertEquals(0, scene.enemiesKilled);
		// Within 2.5 s more the first shot has gone too.
		run(2.5);
		assertEquals(1, res.cannonSound.plays);
		assertNull(shots.get(0).getParent());
		// The third shot reaches the player at 7.6 s, and the fourth at 9.6 s while the third is alive.
		run(0.5);
		// The third shot has hurt the player again, so power is set back to 2 before the fourth
		// arrives.
		assertEquals(1, player.powerLevel);
		player.setPowerLevel(2);
		GameScene.updateFireControl();
		run(2);
		// The fourth shot, arriving while another shot is still alive, costs only one level, not
		// the player's life.
		assertEquals(2, all(scene, CannonShot.class).size());
		assertEquals(1, player.powerLevel);
		assertFalse(player.dead);
		// At power level 0 the next hit kills the player and fails the level.
		player.setPowerLevel(0);
		// The fifth shot reaches the player at 11.6 s.
		run(2);
		assertTrue(player.dead && scene.levelFinished);
		assertTrue(lastAnalyticsHit().contains("action=failed, label=1"));
	}

	@Test
	public void throwerThrowsInViewOnFrameSixAndItsShotHitsOneBullet() {
		// One second in, nothing has been thrown yet.
		run(1);
		assertEquals(0, res.throwSound.plays);
		// Near the thrower, the attack sound plays within 0.5 s; the throw sound follows 0.25 s
		// later, when the shot appears.
		put(1700, 88, 0);
		run(0.5);
		assertEquals(1, res.enemyAttackSound.plays);
		assertEquals(0, res.throwSound.plays);
		run(0.25);
		ProjectileThrower thrower = all(scene, ProjectileThrower.class).get(0);
		ThrownShot shot = all(scene, ThrownShot.class).get(0);
		assertEquals(1, res.throwSound.plays);
		assertFalse(thrower.touchingPlayer);
		// Moving onto the shot sets the thrower's touchingPlayer flag.
		put(shot.getX(), 88, 0);
		run(0.05);
		assertTrue(thrower.touchingPlayer);
		// Of two bullets fired at the shot, the shot is removed and only the first bullet is
		// spent.
		Bullet first = bulletAt(shot), second = bulletAt(shot);
		run(0.05);
		assertNull(shot.getParent());
		assertFalse(first.body.isActive());
		assertTrue(second.body.isActive());
	}

	@Test
	public void bossDiesToABulletAndEndsTheLevelOrTheGame() {
		LevelBoss boss = all(scene, LevelBoss.class).get(0);
		// The level ends with four coins and six bullets in hand; the bullet kills the boss and
		// scores 500 at once.
		scene.coinCount = 4;
		scene.bulletCount = 6;
		bulletAt(boss);
		run(0.05);
		assertEquals(1, scene.enemiesKilled);
		assertEquals(500, scene.score);
		run(1);
		assertNull(boss.getParent());
		// A second later the boss is gone and the level ends: 500 + 7000 + 3 * 500 = 9000,
		// matching the score on the window.
		assertEquals(500 + 7000 + 3 * 500, scene.score);
		assertTrue(scene.levelFinished && scene.bossKilled && player.levelDone);
		// The level end saves world_unlocked1 as true and the bullet count of 6.
		SharedPreferences levels = activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
		assertTrue(levels.getBoolean("world_unlocked1", false));
		assertEquals(6, levels.getInt("bullets", 0));
		LevelCompleteWindow window = all(scene.hud, LevelCompleteWindow.class).get(0);
		assertEquals("Level 1 complete\nCoins 4\nEnemies 1\nStars 0\nBlocks 0\nTime 0\nScore 9000", window.getText().toString());
		assertTrue(lastAnalyticsHit().contains("action=complete, label=1"));

		// A second boss in the same scene, built with 8 as its last argument, ends the game
		// instead. The bullet count is saved as 7, and the game-complete window shows two enemies
		// and 17500 points.
		LevelBoss last = new LevelBoss(scene, 400, 96, res.bossRegion, scene.vertexBufferObjectManager, scene.physicsWorld,
				BodyDef.BodyType.StaticBody, GameScene.projectileFixtureDef, scene.camera, 0, player, scene, 8);
		scene.attachChild(last);
		scene.bulletCount = 7;
		bulletAt(last);
		run(1.1);
		assertEquals(7, levels.getInt("bullets", 0));
		assertEquals("Game complete\nCoins 4\nEnemies 2\nStars 0\nBlocks 0\nTime 0\nScore 17500",
				all(scene.hud, GameCompleteWindow.class).get(0).getText().toString());
	}
}
