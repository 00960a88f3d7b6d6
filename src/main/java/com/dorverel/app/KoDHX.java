package com.dorverel.app;

import javax.microedition.lcdui.AndroidView;
import javax.microedition.midlet.JYVideoView;
import javax.microedition.midlet.MIDlet;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import billing.Billing;

/**
 * The MIDlet of the game: the activity shows the cGame canvas full screen in landscape and runs
 * its loop on a thread of its own; Android keys reach the game as MIDP key codes. Purchases go to
 * the billing service.
 */
public class KoDHX extends MIDlet {

	public static KoDHX s_midlet;

	/** Logo video: asset fragments logo0.mp4.. joined into the app's files folder. */
	static final String VIDEO_PREFIX = "logo";
	static final String VIDEO_SUFFIX = ".mp4";
	static final String VIDEO_NAME = "logo.mp4";

	cGame m_game;
	Thread m_thread;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Utils.setContext(this);
		super.onCreate(savedInstanceState);
		JYVideoView.initVideo(this, VIDEO_PREFIX, VIDEO_SUFFIX, getFilesDir().getPath(), VIDEO_NAME);
		if (JYVideoView.canPlayVideo() && !JYVideoView.hasPlayedVideo()) {
			// the video comes first; JYVideoView starts this activity again when it is over
			JYVideoView.startVideo(this);
			finish();
			return;
		}
		s_midlet = this;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		m_game = new cGame();
		AndroidView view = new AndroidView(this, m_game);
		setContentView(view);
		cTouch.InitVirtualKeys(m_game, 800, 480);
	}

	/** Starts the game loop the first time, resumes the game after that. */
	@Override
	public void startApp() {
		if (m_game == null)
			return;
		if (m_thread == null) {
			m_thread = new Thread(m_game, "cGame");
			m_thread.start();
		} else {
			m_game.resume();
		}
	}

	@Override
	public void pauseApp() {
		if (m_game != null)
			m_game.pause();
	}

	/**
	 * The game's loop calls this when it ends (state 19); the activity's end calls it too, and then
	 * the game is told to end its loop, which calls it again. Either way the activity finishes and,
	 * as a MIDlet's end ends its application, so does the process: the game frees static state for
	 * good (cGame.destroy, the loader's queues), so a later start needs a fresh process.
	 */
	@Override
	public void destroyApp(boolean unconditional) {
		if (m_game == null)
			return;
		if (m_thread != null && m_thread.isAlive() && Thread.currentThread() != m_thread)
			m_game.destroy();
		runOnUiThread(new Runnable() {
			public void run() {
				if (!isFinishing())
					finish();
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});
	}

	/** The game's own exit: state 18 leads to 19, which ends the loop. */
	public static void exitGame() {
		cGame.setGameState(18);
	}

	/** The game's About screen (state 8); back returns to the main menu. */
	public static void showAbout() {
		cGame.setGameState(8);
	}

	/** Buys gold for shop item index: paid adds it (cGame.buydaojuxl). */
	public static void buygold(final int index) {
		Billing.purchase("gold", new Billing.Listener() {
			public void onResult(String item, boolean paid) {
				if (paid)
					cGame.buydaojuxl(index);
			}
		});
	}

	/** Buys entry: 1 = the stage behind menu item 75, 2 = the level after level 1. */
	public static void buyenterGame(final int which) {
		Billing.purchase("enter" + which, new Billing.Listener() {
			public void onResult(String item, boolean paid) {
				if (!paid)
					return;
				if (which == 1)
					cGame.buyenterGamexl();
				else
					cGame.buyenterNextGamexl();
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		int key = midpKey(keyCode);
		if (m_game == null || key == 0)
			return super.onKeyDown(keyCode, event);
		if (event.getRepeatCount() == 0)
			m_game.keyPressed(key);
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		int key = midpKey(keyCode);
		if (m_game == null || key == 0)
			return super.onKeyUp(keyCode, event);
		m_game.keyReleased(key);
		return true;
	}

	/** D-pad -1..-5, MENU the left soft key -6, BACK the right soft key -7, '0'-'9', '*', '#';
	 *  0 for keys the game has none for. */
	static int midpKey(int keyCode) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_UP: return -1;
		case KeyEvent.KEYCODE_DPAD_DOWN: return -2;
		case KeyEvent.KEYCODE_DPAD_LEFT: return -3;
		case KeyEvent.KEYCODE_DPAD_RIGHT: return -4;
		case KeyEvent.KEYCODE_DPAD_CENTER:
		case KeyEvent.KEYCODE_ENTER: return -5;
		case KeyEvent.KEYCODE_MENU: return -6;
		case KeyEvent.KEYCODE_BACK: return -7;
		case KeyEvent.KEYCODE_STAR: return '*';
		case KeyEvent.KEYCODE_POUND: return '#';
		default:
			if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9)
				return '0' + keyCode - KeyEvent.KEYCODE_0;
			return 0;
		}
	}
}
