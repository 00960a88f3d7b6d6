package com.dorverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.KeyEvent;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowProcess;

import billing.Billing;

/** The jobs from the start of the app: each runs the launcher, the game thread and its data. */
@RunWith(FreshProcessRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GameStartTest {

	static final int UP = KeyEvent.KEYCODE_DPAD_UP, DOWN = KeyEvent.KEYCODE_DPAD_DOWN,
			RIGHT = KeyEvent.KEYCODE_DPAD_RIGHT, FIVE = KeyEvent.KEYCODE_5, BACK = KeyEvent.KEYCODE_BACK;

	Device d;

	@Before
	public void launch() throws Exception {
		Billing.setPaidForTest(false);
		d = Device.startGame();
	}

	@After
	public void close() throws Exception {
		d.close();
	}

	/** Main menu (state 5, menu 1) with `up` pressed n times from its default item, Start. */
	private void toMainMenu(int ups) throws Exception {
		assertTrue(d.runUntilState(4, 20000));
		d.run(300).key(FIVE);
		assertEquals(5, cGame.s_gameState);
		assertEquals(1, cGame.s_curMenuID);
		for (int i = 0; i < ups; i++)
			d.key(UP);
	}

	@Test
	public void logoLoadingPress5ToMainMenu() throws Exception {
		// the launcher's welcome image, the logo video, then the game
		assertEquals(java.util.Arrays.asList("Welcome", "DHXActivity", "JYVideoView", "DHXActivity"), d.shown);
		assertTrue(d.runUntilState(1, 10000));		// logo
		assertTrue(d.runUntilState(2, 10000));		// loading
		assertTrue(d.runUntilState(4, 20000));		// "press 5"
		d.run(300).key(FIVE);
		assertEquals(5, cGame.s_gameState);
		assertEquals(1, cGame.s_curMenuID);
		assertEquals(2, cGame.m_menuIndex);		// Start
		d.run(200);
		Bitmap screen = d.screen();
		assertEquals(0xF0A030, screen.getPixel(400, 415) & 0xFFFFFF);	// Start button, selected
	}

	@Test
	public void aboutAndBack() throws Exception {
		toMainMenu(2);
		d.key(FIVE);
		assertEquals(8, cGame.s_gameState);
		d.run(300).key(BACK);
		assertEquals(5, cGame.s_gameState);
		assertEquals(0, cGame.m_menuIndex);
	}

	@Test
	public void optionsEraseSaveWithConfirm() throws Exception {
		toMainMenu(1);
		d.key(FIVE);
		assertEquals(6, cGame.s_gameState);
		cGame.s_unlockLevel = 3;
		d.key(FIVE);								// erase save -> confirm
		assertEquals(0, cGame.s_curMenuID);
		assertEquals(160, cGame.s_confirmTextID);
		d.key(FIVE);								// yes
		assertEquals(0, cGame.s_unlockLevel);
		d.key(FIVE);								// message read
		assertEquals(11, cGame.s_curMenuID);
	}

	@Test
	public void helpPages() throws Exception {
		toMainMenu(0);
		d.key(DOWN).key(FIVE);							// Start -> Help
		assertEquals(7, cGame.s_gameState);
		assertEquals(0, cGame.s_scrollTextH);
		d.key(RIGHT);
		assertEquals(1, cGame.s_scrollTextH);
		d.key(BACK);
		assertEquals(5, cGame.s_gameState);
		assertEquals(3, cGame.m_menuIndex);
	}

	@Test
	public void exitEndsTheActivity() throws Exception {
		toMainMenu(3);									// Start -> Exit, wrapping
		d.key(FIVE);
		assertTrue(d.runUntil(d::finished, 20000));
		assertEquals(19, cGame.s_gameState);
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));	// the application ends
	}

	@Test
	public void purchaseMeetsUnpaidStandIn() throws Exception {
		toMainMenu(0);
		d.key(FIVE);									// Start
		assertTrue(d.runUntil(() -> cGame.m_stateSub == 18, 20000));	// the story shows
		d.key(BACK);									// skip it
		for (int i = 0; i < 13 && cGame.m_stateSub == 17; i++)
			d.key(FIVE);								// hint pages
		assertEquals(16, cGame.m_stateSub);
		d.key(DOWN).key(FIVE);							// shop
		assertEquals(9, cGame.s_curMenuID);
		int money = cGame.s_rs_g_totalMoney[0];
		int level = cGame.getShopItemValue(0);
		d.key(FIVE);									// buy item 0 -> confirm
		d.key(FIVE);									// yes: too little money -> billing
		assertEquals("gold", Billing.lastItem());
		assertEquals(money, cGame.s_rs_g_totalMoney[0]);
		assertEquals(level, cGame.getShopItemValue(0));
	}
}
