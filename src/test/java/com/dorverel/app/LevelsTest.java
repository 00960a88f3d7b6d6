package com.dorverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import billing.Billing;

/** The levels' jobs, each from the start of the app through the game's own menus and data. */
@RunWith(FreshProcessRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class LevelsTest {

	static final int FIVE = KeyEvent.KEYCODE_5, BACK = KeyEvent.KEYCODE_BACK;
	/** On-screen buttons (cGame.SetDirPadParam(105, 380), SKILL_ATK_RECT, SKILL_JUMP_RECT). */
	static final int[] PAD_RIGHT = {185, 380}, PAD_LEFT = {25, 380}, ATTACK = {740, 420},
			JUMP = {625, 430};

	Device d;

	@Before
	public void launch() throws Exception {
		Billing.setPaidForTest(false);
		d = Device.startGame();
		cGame.m_FPSLimiter = 10;		// the game's frame pacing, faster than the device's 55 ms
	}

	@After
	public void close() throws Exception {
		d.close();
	}

	/** Moves the menu down to the item showing text id. */
	void pick(int textId) throws Exception {
		while (cGame.MenuGetItemTextID() != textId)
			assertTrue(d.move(KeyEvent.KEYCODE_DPAD_DOWN));
	}

	void hold(int[] p, long ms) throws Exception {
		d.hold(p[0], p[1], ms);
	}

	/** From the start to the mission select (state 9, sub 12): the story skipped, the hint pages
	 *  read, the hub's first item. */
	void toMissions() throws Exception {
		assertTrue(d.runUntilState(4, 20000));
		assertTrue(d.press(FIVE, () -> cGame.s_gameState == 5));
		assertTrue(d.startToHub());
		assertTrue(d.press(FIVE, () -> cGame.m_stateSub == 12));
	}

	/** From the mission select: the mission's first stage, loaded and playing (state 11). */
	void startStage() throws Exception {
		assertTrue(d.press(FIVE, () -> cGame.m_stateSub == 13));
		assertTrue(d.press(FIVE, () -> cGame.s_gameState == 10));
		playLoaded();
	}

	/** Once the level has loaded (its loading steps run one a frame, 153 of them), FIVE plays it,
	 *  until its on-screen buttons show. */
	void playLoaded() throws Exception {
		assertTrue(d.runUntil(() -> cGame.s_gameState == 10 && cGame.s_frameCounter > 153, 20000));
		assertTrue(d.press(FIVE, () -> cGame.s_gameState == 11));
		assertTrue(d.runUntil(LevelsTest::buttonsShow, 20000));
	}

	static boolean buttonsShow() {
		return cGame.s_gameState == 11 && cGame.s_drawBlackEdgeCur <= 0 && !cGame.CinematicIsRunning()
				&& !cActor.DlgIsAvailable();
	}

	/** The pause menu (state 5, menu 3) shows, or the confirm page of its item text id. */
	boolean pauseMenuShows(int confirm) throws Exception {
		return d.runUntil(() -> cGame.s_gameState == 5 && cGame.m_stateSub == 3
				&& cGame.s_curMenuID == (confirm < 0 ? 3 : 0) && (confirm < 0 || cGame.s_confirmTextID == confirm), 5000);
	}

	/** A level's end (states 13, 14, 16): FIVE once its result waits for a key (a touch that
	 *  outlasts the level passes it too); after a won level, FIVE again once its statistics show
	 *  in full; then runs until shown holds. */
	void passResult(java.util.concurrent.Callable<Boolean> shown) throws Exception {
		final int waiting = cGame.s_gameState == 16 ? 1 : 4;
		assertTrue(d.runUntil(() -> cGame.EffectActorGetAnim() == waiting || cGame.m_stateSub > 2, 20000));
		if (cGame.m_stateSub == 2)
			d.key(FIVE);
		if (waiting == 1) {
			assertTrue(d.runUntil(() -> cGame.m_stateSub == 4 && cGame.s_frameCounter > 6, 20000));
			d.key(FIVE);
		}
		assertTrue(d.runUntil(shown, 20000));
	}

	static cActor actor(int uid) {
		return cGame.GetActorByUID(uid);
	}

	/** Plays the level to its end: walks right, and fights the boss where it stands. */
	void playToTheEnd() throws Exception {
		long end = System.currentTimeMillis() + 60000;
		boolean shortFight = false;
		while (cGame.s_gameState == 11 && System.currentTimeMillis() < end) {
			cActor boss = actor(50);
			if (boss != null && !shortFight && boss.m_blood > 0) {
				// a boss has 900 blood: to keep the test short it starts the fight near its end
				boss.m_blood = 60;
				shortFight = true;
			}
			if (boss != null && cGame.s_attributes[8] < 200)
				cGame.s_attributes[8] = 200;	// and the hero does not fall to the boss meanwhile
			if (boss != null && boss.m_actorType == 41 && boss.m_blood > 0 && (boss._nCrtAnim == 7 || boss._nCrtAnim == 8)) {
				// the stunned boss of level 3 is hurt by kicks from on top of it
				int dx = boss.m_pX - cGame.s_mc.m_pX;
				if (cGame.s_mc._nCrtAnim == 221 || cGame.s_mc._nCrtAnim == 222)
					hold(ATTACK, 60);
				else if (Math.abs(dx) > 90)
					hold(dx > 0 ? PAD_RIGHT : PAD_LEFT, 40);
				else {
					// jump onto it
					hold(JUMP, 40);
					hold(dx > 0 ? PAD_RIGHT : PAD_LEFT, 150);
					d.run(200);
				}
			} else if (boss != null && boss.m_blood > 0 && Math.abs(boss.m_pX - cGame.s_mc.m_pX) < 140) {
				hold(ATTACK, 60);
			} else if (boss != null && boss.m_blood > 0 && boss.m_pX < cGame.s_mc.m_pX) {
				hold(PAD_LEFT, 150);
			} else {
				hold(PAD_RIGHT, 300);
			}
		}
	}

	/** The final boss (level 8): the hero waits left of the spike at the boss's fixed landing
	 *  point; the spike stuns the boss there, and the hero's swings at the stunned boss kill it. */
	void playFinalBoss() throws Exception {
		long end = System.currentTimeMillis() + 120000;
		boolean shortFight = false;
		while (cGame.s_gameState == 11 && System.currentTimeMillis() < end) {
			cActor boss = actor(50), hero = cGame.s_mc;
			if (!shortFight && boss.m_blood > 0) {
				boss.m_blood = 60;						// as in playToTheEnd
				shortFight = true;
			}
			if (cGame.s_attributes[8] < 200)
				cGame.s_attributes[8] = 200;
			if (boss.m_blood <= 0)
				hold(PAD_RIGHT, 100);					// the end control: the whole map
			else if (hero.m_pX < 13430)
				hold(PAD_RIGHT, 60);
			else if (hero.m_pX > 13480)
				hold(PAD_LEFT, 60);
			else if (boss._nCrtAnim == 35 || boss._nCrtAnim == 19)
				hold(ATTACK, 60);
			else
				d.run(100);
		}
	}

	/** The on-screen buttons: the pad moves the hero, the jump button lifts him, the attack
	 *  button swings and the swing hits the sword guard. */
	@Test
	public void moveJumpAttackHitAnEnemy() throws Exception {
		toMissions();
		startStage();
		cActor hero = cGame.s_mc, guard = actor(20);
		int x0 = hero.m_pX, y0 = hero.m_pY;
		hold(PAD_RIGHT, 400);
		assertTrue(hero.m_pX > x0);
		int minY = y0;
		hold(JUMP, 40);
		for (int i = 0; i < 20; i++) {
			d.run(20);
			minY = Math.min(minY, hero.m_pY);
		}
		assertTrue(minY < y0 - 20);
		int hp = guard.m_blood;
		for (int i = 0; i < 150 && guard.m_blood == hp; i++) {
			cGame.s_attributes[8] = Math.max(cGame.s_attributes[8], 200);	// the guard does not end the hero meanwhile
			int dx = guard.m_pX - hero.m_pX;
			if (Math.abs(dx) > 60)
				hold(dx > 0 ? PAD_RIGHT : PAD_LEFT, 60);
			else
				hold(ATTACK, 60);
		}
		assertTrue(guard.m_blood < hp);
	}


	/** The head opens the pause menu: resume, restart the level, and back to the main menu. */
	@Test
	public void pauseMenuResumeRestartMainMenu() throws Exception {
		toMissions();
		startStage();
		int[] head = {50, 40};
		hold(head, 60);
		assertTrue(pauseMenuShows(-1));
		d.tap(600, 125);									// 107 back to the game
		assertTrue(d.runUntil(LevelsTest::buttonsShow, 5000));
		hold(PAD_RIGHT, 300);
		int x = cGame.s_mc.m_pX;
		hold(head, 60);
		assertTrue(pauseMenuShows(-1));
		d.tap(600, 245);									// 109 restart -> confirm
		assertTrue(pauseMenuShows(109));
		d.tap(50, 430);										// OK: the level again, in place
		assertTrue(d.runUntil(LevelsTest::buttonsShow, 5000));
		assertTrue(cGame.s_mc.m_pX < x);					// from the start again
		hold(head, 60);
		assertTrue(pauseMenuShows(-1));
		d.tap(600, 305);									// 110 to the main menu -> confirm
		assertTrue(pauseMenuShows(110));
		d.tap(50, 430);
		assertTrue(d.runUntil(() -> cGame.s_gameState == 5 && cGame.s_curMenuID == 1, 5000));
	}

	/** Falling into the pit behind the start loses the level; retry starts it again. */
	@Test
	public void loseAndRetry() throws Exception {
		toMissions();
		startStage();
		long end = System.currentTimeMillis() + 20000;
		while (cGame.s_gameState == 11 && System.currentTimeMillis() < end)
			hold(PAD_LEFT, 200);
		assertTrue(cGame.s_gameState == 13 || cGame.s_gameState == 14);
		passResult(() -> cGame.s_curMenuID == 7 && cGame.m_stateSub == 3);
		assertEquals(114, cGame.MenuGetItemTextID());
		assertTrue(d.press(FIVE, () -> cGame.s_gameState == 11));	// retry: the level again
		assertEquals(0, cGame.s_level);
		assertTrue(cGame.s_attributes[8] > 0);
	}

	/** The speaker in the level turns the sound on, and the level's music plays, again after the
	 *  players were freed. */
	@Test
	public void soundTogglePlaysTheLevelMusic() throws Exception {
		org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
				source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1500, 0));
		toMissions();
		startStage();
		assertTrue(!cGame.s_soundOn);
		hold(new int[] {50, 135}, 60);
		assertTrue(cGame.s_soundOn);
		assertTrue(d.runUntil(() -> zSound.IsPlaying(cGame.getLevelSound()), 5000));
		hold(new int[] {50, 135}, 60);
		assertTrue(!cGame.s_soundOn);
		assertTrue(!zSound.IsPlaying(cGame.getLevelSound()));
		// a released MediaPlayer refuses calls, as on a device
		org.robolectric.Shadows.shadowOf(((javax.microedition.media.PlayerImpl) zSound.s_sndPlayer[cGame.getLevelSound()]).m_player)
				.setInvalidStateBehavior(org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		zSound.FreeAll();
		hold(new int[] {50, 135}, 60);
		assertTrue(d.runUntil(() -> zSound.IsPlaying(cGame.getLevelSound()), 5000));
	}

	/** The money won at the first boss buys in the shop; after the game ends, the saved record
	 *  holds that money and the unlocked level for the next start. */
	@Test
	public void shopBuysWithMoneyWonAndTheSaveKeepsIt() throws Exception {
		toMissions();
		startStage();
		playToTheEnd();										// level 1
		passResult(() -> cGame.s_curMenuID == 8);
		Billing.setPaidForTest(true);						// the second level is sold
		pick(124);
		assertTrue(d.press(FIVE, () -> cGame.s_gameState == 10));
		Billing.setPaidForTest(false);
		playLoaded();
		playToTheEnd();										// level 2: the boss claw
		assertEquals(16, cGame.s_gameState);
		passResult(() -> cGame.s_gameState == 15);
		int money = cGame.s_rs_g_totalMoney[0];
		assertEquals(cGame.getLevelBonus(1), money);		// 80000 won
		assertTrue(d.press(FIVE, () -> cGame.s_gameState == 9));
		assertTrue(d.press(BACK, () -> cGame.m_stateSub == 16));	// the hub
		pick(60);
		assertTrue(d.press(FIVE, () -> cGame.m_stateSub == 15));	// the shop
		int item = 0;										// an upgrade the money pays for
		while (item < 3 && cGame.getItemPrice(item) > money)
			item++;
		assertTrue(item < 3);
		final int k = item;
		int level = cGame.getShopItemValue(k), price = cGame.getItemPrice(k);
		while (cGame.m_menuIndex != k)
			assertTrue(d.move(KeyEvent.KEYCODE_DPAD_DOWN));
		assertTrue(d.press(FIVE, () -> cGame.s_curMenuID == 0));	// buy -> confirm
		assertEquals(158, cGame.s_confirmTextID);
		d.tap(50, 430);										// OK
		assertTrue(d.runUntil(() -> cGame.s_rs_g_totalMoney[0] != money, 5000));
		assertEquals(money - price, cGame.s_rs_g_totalMoney[0]);
		assertEquals(level + 1, cGame.getShopItemValue(k));
		int left = cGame.s_rs_g_totalMoney[0];
		int unlocked = cGame.s_unlockLevel;
		assertTrue(unlocked >= 2);
		d.close();
		javax.microedition.rms.RecordStore rs =
				javax.microedition.rms.RecordStore.openRecordStore("dhx.rms", false);
		byte[] rec = new byte[180];
		rs.getRecord(1, rec, 0);
		rs.closeRecordStore();
		assertEquals(unlocked, rec[14]);
		assertEquals(left, cGame.Mem_GetInt(rec, 118));
	}

	/** Every level, from the first mission on, loads with its hero, enemy and end and plays to the
	 *  end its code decides (the end control, the boss's death), each win leading to the next
	 *  level or, through the hero upgrade, to the next mission; after the last level (the final
	 *  boss, stunned by the spike) the hero upgrade leads to the ending (state 17). */
	@Test
	public void everyLevelLoadsAndPlaysToItsEnd() throws Exception {
		toMissions();
		startStage();
		assertEquals(72 * 24, cGame.s_mapWidth);			// the first level's map
		assertEquals(22 * 24 - 1, cGame.s_mc.m_pY);		// the hero stands on its ground
		for (int level = 0; level < 8; level++) {
			assertEquals(level, cGame.s_level);
			assertEquals(11, actor(20).m_actorType == 11 || actor(20).m_actorType >= 25 ? 11 : -1);
			assertEquals(5, actor(90).m_actorType);
			if (level == 7)
				playFinalBoss();
			else
				playToTheEnd();
			assertEquals("level " + level + " won", 16, cGame.s_gameState);
			if (level == 7) {
				// the result, the hero upgrade, and after the last level the ending
				passResult(() -> cGame.s_gameState == 15);
				assertTrue(d.press(FIVE, () -> cGame.s_gameState == 17));
				break;
			}
			// the result, then the menu of the level's end or the hero upgrade
			passResult(() -> cGame.s_gameState == 15 || cGame.s_curMenuID == 8);
			if (cGame.s_gameState == 15) {
				// last level of its mission: the hero upgrade, then the next mission
				assertTrue(d.press(FIVE, () -> cGame.s_gameState != 15));
				assertTrue(d.runUntilState(9, 5000));
				assertEquals(12, cGame.m_stateSub);
				startStage();
			} else {
				// the next level of the mission; after the first level it is sold (the test pays)
				Billing.setPaidForTest(true);
				pick(124);
				assertTrue(d.press(FIVE, () -> cGame.s_gameState == 10));	// next level
				Billing.setPaidForTest(false);
				playLoaded();
			}
		}
	}
}
