/*
 * Runs the game from a fresh start through its opening screens and menus, driving it with Device's
 * keys and taps and checking cGame's static state. Before each test billing is set to unpaid and
 * the game is started past the logo video; after each, every activity is ended. Menu tests go
 * through toMainMenu, which waits for the press-5 screen (state 4), enters main menu 1 and moves
 * up from Start.
 */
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
import org.robolectric.shadows.ShadowProcess;

import billing.Billing;

/** The jobs from the start of the app: each runs the launcher, the game thread and its data. */
@RunWith(FreshProcessRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GameStartTest {

	/**
	 * Key 5 selects, BACK returns, and the D-pad keys move through menus and pages.
	 */
	static final int UP = KeyEvent.KEYCODE_DPAD_UP, DOWN = KeyEvent.KEYCODE_DPAD_DOWN,
			RIGHT = KeyEvent.KEYCODE_DPAD_RIGHT, FIVE = KeyEvent.KEYCODE_5, BACK = KeyEvent.KEYCODE_BACK;

	Device d;

	@Before
	public void launch() throws Exception {
		// Every test starts with billing unpaid; the purchase test relies on this to reach
		// billing.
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
		assertTrue(d.press(FIVE, () -> cGame.s_gameState == 5 && cGame.s_curMenuID == 1));
		// Starting from Start at item 2, one up reaches item 1 (state 6 on select), two reach item
		// 0 (state 8), and three wrap to the exit item.
		for (int i = 0; i < ups; i++)
			assertTrue(d.move(UP));
	}

	@Test
	public void logoLoadingPress5ToMainMenu() throws Exception {
		// the launcher's welcome image, the logo video, then the game
		assertEquals(java.util.Arrays.asList("Welcome", "DHXActivity", "JYVideoView", "DHXActivity"), d.shown);
		assertTrue(d.runUntilState(1, 10000));		// logo
		assertTrue(d.runUntilState(2, 10000));		// loading
		assertTrue(d.runUntilState(4, 20000));		// "press 5"
		assertTrue(d.press(FIVE, () -> cGame.s_gameState == 5));
		assertEquals(1, cGame.s_curMenuID);
		assertEquals(2, cGame.m_menuIndex);		// Start
		// Start button, selected
		assertTrue(d.runUntil(() -> (d.screen().getPixel(400, 415) & 0xFFFFFF) == 0xF0A030, 5000));
	}

	@Test
	public void aboutAndBack() throws Exception {
		toMainMenu(2);
		assertTrue(d.press(FIVE, () -> cGame.s_gameState == 8));
		assertTrue(d.press(BACK, () -> cGame.s_gameState == 5));
		// Returning from state 8 lands on item 0, the item that opened it.
		assertEquals(0, cGame.m_menuIndex);
	}

	@Test
	public void optionsEraseSaveWithConfirm() throws Exception {
		toMainMenu(1);
		assertTrue(d.press(FIVE, () -> cGame.s_gameState == 6));
		// The unlock level is set first, so the erase can be seen as s_unlockLevel dropping to 0.
		cGame.s_unlockLevel = 3;
		assertTrue(d.press(FIVE, () -> cGame.s_curMenuID == 0));	// erase save -> confirm
		assertEquals(160, cGame.s_confirmTextID);
		assertTrue(d.press(FIVE, () -> cGame.s_unlockLevel == 0));	// yes
		assertTrue(d.press(FIVE, () -> cGame.s_curMenuID == 11));	// message read
	}

	@Test
	public void helpPages() throws Exception {
		toMainMenu(0);
		assertTrue(d.move(DOWN));										// Start -> Help
		assertTrue(d.press(FIVE, () -> cGame.s_gameState == 7));
		// Here s_scrollTextH counts help pages from 0, and RIGHT turns to page 1.
		assertEquals(0, cGame.s_scrollTextH);
		assertTrue(d.press(RIGHT, () -> cGame.s_scrollTextH == 1));
		assertTrue(d.press(BACK, () -> cGame.s_gameState == 5));
		// BACK from help lands on Help's own item, 3.
		assertEquals(3, cGame.m_menuIndex);
	}

	@Test
	public void exitEndsTheActivity() throws Exception {
		toMainMenu(3);									// Start -> Exit, wrapping
		assertTrue(d.press(FIVE, () -> d.current.isDestroyed()));
		assertEquals(19, cGame.s_gameState);
		// Robolectric records Process.killProcess instead of ending the JVM, so the kill is
		// checked through ShadowProcess.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));	// the application ends
	}

	@Test
	public void purchaseMeetsUnpaidStandIn() throws Exception {
		toMainMenu(0);
		assertTrue(d.startToHub());
		assertTrue(d.move(DOWN));
		assertTrue(d.press(FIVE, () -> cGame.s_curMenuID == 9));	// shop
		// Money and the item's level are read before the attempt, so the asserts show that neither
		// changed when billing was asked for "gold".
		int money = cGame.s_rs_g_totalMoney[0];
		int level = cGame.getShopItemValue(0);
		assertTrue(d.press(FIVE, () -> cGame.s_curMenuID == 0));	// buy item 0 -> confirm
		// yes: too little money -> billing
		assertTrue(d.press(FIVE, () -> "gold".equals(Billing.lastItem())));
		assertEquals(money, cGame.s_rs_g_totalMoney[0]);
		assertEquals(level, cGame.getShopItemValue(0));
	}
}
