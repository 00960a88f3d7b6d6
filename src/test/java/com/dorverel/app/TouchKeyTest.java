/*
 * Checks the game's input path without launching it. Each test builds a cGame and an AndroidView
 * on a wrapped application context, sends Android events straight to the view, and reads cGame's
 * static fields. One test shows touches scaled from the view's size to the game's and each action
 * given its own type. The other shows window focus setting and clearing s_pause.
 */
package com.dorverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.MotionEvent;

import com.talredor.mm.MidpTestRunner;

import javax.microedition.lcdui.AndroidView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(MidpTestRunner.class)
public class TouchKeyTest {

	/** The game is shown as KoDHX shows it, on a view half the game's 800x480. */
	@Test
	public void touchReachesTheGame() {
		Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {};
		Utils.setContext(context);
		cGame game = new cGame();
		AndroidView view = new AndroidView(context, game);
		// The view is 400x240, half the game's size, so every coordinate doubles.
		view.layout(0, 0, 400, 240);
		cTouch.InitVirtualKeys(game, 800, 480);

		// The touch at (100, 60) reaches the game as (200, 120). Down is type 1, move is 3 and up
		// is 2.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 60, 0));
		assertEquals(1, cGame.s_touchNowType);
		assertEquals(200, cGame.s_touchNowX);
		assertEquals(120, cGame.s_touchNowY);
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 150, 90, 0));
		assertEquals(3, cGame.s_touchNowType);
		assertEquals(300, cGame.s_touchNowX);
		// The view's last pixel (399, 239) maps to (798, 478): each axis scales by exactly 2.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 399, 239, 0));
		assertEquals(2, cGame.s_touchNowType);
		assertEquals(798, cGame.s_touchNowX);
		assertEquals(478, cGame.s_touchNowY);
	}

	/** The view losing the window's focus pauses the game; getting it back resumes it. */
	@Test
	public void focusPausesAndResumesTheGame() {
		Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {};
		Utils.setContext(context);
		cGame game = new cGame();
		AndroidView view = new AndroidView(context, game);
		// The field is static and may keep a value from another test, so it is cleared first.
		cGame.s_pause = false;

		view.onWindowFocusChanged(false);
		assertTrue(cGame.s_pause);
		view.onWindowFocusChanged(true);
		assertFalse(cGame.s_pause);
	}
}
