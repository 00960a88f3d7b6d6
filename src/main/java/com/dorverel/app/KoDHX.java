/*
 * Hosts the game in an Android activity acting as a MIDlet. onCreate may first hand over to the
 * logo video and finish; otherwise it builds the full-screen landscape canvas for cGame and sets
 * up the virtual touch keys. startApp starts the cGame runnable on its own thread once and
 * afterwards only notifies it that it is shown again. destroyApp coordinates shutdown between the
 * UI thread and that game thread through the cGame lock. Static helpers let game code change state
 * or start purchases whose paid result calls back into cGame.
 */
package com.dorverel.app;

import javax.microedition.lcdui.AndroidView;
import javax.microedition.lcdui.Canvas;
import javax.microedition.midlet.JYVideoView;
import javax.microedition.midlet.MIDlet;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import billing.Billing;

import com.garnorio.lionbarsdk.CCPLAY_SDK;

/**
 * The MIDlet of the game: the activity shows the cGame canvas full screen in landscape and runs
 * its loop on a thread of its own; Android keys reach the game as MIDP key codes. Purchases go to
 * the billing service. The game-market SDK's floating bar is shown over the game.
 */
public class KoDHX extends MIDlet {

	/**
	 * Set only when onCreate goes past the video hand-off.
	 */
	public static KoDHX s_midlet;

	/** Logo video: asset fragments logo0.mp4.. joined into the app's files folder. */
	static final String VIDEO_PREFIX = "logo";
	static final String VIDEO_SUFFIX = ".mp4";
	static final String VIDEO_NAME = "logo.mp4";

	cGame m_game;
	/**
	 * Non-null once startApp has started the loop; onDestroy and destroyApp both test it.
	 */
	Thread m_thread;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Utils.setContext(this);
		super.onCreate(savedInstanceState);
		JYVideoView.initVideo(this, VIDEO_PREFIX, VIDEO_SUFFIX, getFilesDir().getPath(), VIDEO_NAME);
		if (JYVideoView.canPlayVideo() && !JYVideoView.hasPlayedVideo()) {
			// the video comes first; JYVideoView starts this activity again when it is over
			JYVideoView.startVideo(this);
			// finish plus return skips all game setup, so m_game stays null for this instance and
			// startApp returns early if it is called.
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
		// cTouch gets 800 by 480, a landscape width and height matching the orientation set above.
		cTouch.InitVirtualKeys(m_game, 800, 480);
		CCPLAY_SDK.ccplay_onCreate(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		CCPLAY_SDK.ccplay_onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		CCPLAY_SDK.ccplay_onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		CCPLAY_SDK.ccplay_onDestroy();
		// The process is killed only when the game thread was ever started; an instance that ended
		// at the video hand-off, or before startApp, keeps its process.
		if (m_thread != null)
			android.os.Process.killProcess(android.os.Process.myPid());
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
			// Later calls only tell the view that the game is shown again; the thread is already
			// running.
			AndroidView.doShowNotify(m_game);
		}
	}

	@Override
	public void pauseApp() {
		AndroidView.doHideNotify(m_game);
	}

	/**
	 * The activity's end calls this on its thread: the game thread is told to end its loop, between
	 * two frames, and this waits until it has. The loop's end calls it on the game thread, which
	 * frees the game and finishes the activity. The process ends with the activity (onDestroy): the
	 * game frees static state for good (cGame.destroy, the loader's queues), so a later start needs
	 * a fresh process.
	 */
	@Override
	public void destroyApp(boolean unconditional) {
		if (m_thread == null)
			return;
		if (Thread.currentThread() == m_thread) {
			// Holding the cGame lock keeps destroy from running while another thread is inside a
			// block synchronized on m_game.
			synchronized (m_game) {
				m_game.destroy();
			}
			// runOnUiThread only posts, so the game thread can return here while the UI thread is
			// still blocked in join below.
			runOnUiThread(new Runnable() {
				public void run() {
					finish();
				}
			});
			return;
		}
		synchronized (m_game) {
			// Setting state 19 under the lock ends the loop between frames; the check avoids
			// setting it again when the loop is already ending.
			if (cGame.s_gameState != 19)
				cGame.setGameState(19);
		}
		try {
			// Blocks until the game thread's loop has ended; an interrupt ends the wait early and
			// the method simply returns.
			m_thread.join();
		} catch (InterruptedException e) {
		}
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
				// Only a paid result changes the game; a cancelled or failed purchase leaves it
				// untouched.
				if (paid)
					cGame.buydaojuxl(index);
			}
		});
	}

	/** Buys entry: 1 = the stage behind menu item 75, 2 = the level after level 1. */
	public static void buyenterGame(final int which) {
		// The item name is "enter" followed by which, giving "enter1" or "enter2"; when paid, any
		// value other than 1 unlocks the next level.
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
		int key = Canvas.toMidpKey(keyCode);
		// Key code 0 means the Android key has no MIDP mapping, so it goes to the activity's
		// default handling.
		if (m_game == null || key == 0)
			return super.onKeyDown(keyCode, event);
		// Auto-repeat events are dropped, so a held key gives the game one press and, on key up,
		// one release.
		if (event.getRepeatCount() == 0)
			m_game.publicKeyPressed(key);
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		int key = Canvas.toMidpKey(keyCode);
		if (m_game == null || key == 0)
			return super.onKeyUp(keyCode, event);
		m_game.publicKeyReleased(key);
		return true;
	}
}
