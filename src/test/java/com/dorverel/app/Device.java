package com.dorverel.app;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Runs the app as the device would: starts the manifest's launcher activity, follows the
 * activities it starts, lets the game's own thread run while the main looper is served, and
 * hands keys and taps to the shown activity.
 */
class Device {

	static final String MARKET = "com.garnorio.market";

	ActivityController<? extends Activity> controller;
	Activity current;
	/** The activities shown so far, by class name. */
	final java.util.ArrayList<String> shown = new java.util.ArrayList<String>();

	/** Whether the market app is installed on the device. */
	static void setMarketInstalled(boolean installed) {
		if (installed) {
			PackageInfo info = new PackageInfo();
			info.packageName = MARKET;
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
		} else {
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage(MARKET);
		}
	}

	/** Starts the activity the manifest names as launcher. The device plays every sound and
	 *  video file the app hands to MediaPlayer (as 1 s of media). */
	Device launch() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
			public ShadowMediaPlayer.MediaInfo get(DataSource source) {
				return new ShadowMediaPlayer.MediaInfo(1000, 0);
			}
		});
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(main, 0);
		String name = found.get(0).activityInfo.name;
		start(main.setComponent(new ComponentName(RuntimeEnvironment.getApplication(), name)));
		return run(50);
	}

	@SuppressWarnings("unchecked")
	private void start(Intent intent) throws Exception {
		Class<? extends Activity> cls =
				(Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		ActivityController<? extends Activity> next = Robolectric.buildActivity(cls, intent);
		ActivityController<? extends Activity> prev = controller;
		controller = next;
		current = next.get();
		shown.add(cls.getSimpleName());
		next.setup();
		if (prev != null && prev.get().isFinishing())
			prev.pause().stop().destroy();
	}

	/** Serves the main looper for ms of real time, following started and finished activities. */
	Device run(long ms) throws Exception {
		long end = System.currentTimeMillis() + ms, last = System.currentTimeMillis();
		do {
			// the main looper's clock keeps step with real time, as the game thread's does
			long now = System.currentTimeMillis();
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(now - last));
			last = now;
			follow();
			Thread.sleep(5);
		} while (System.currentTimeMillis() < end);
		return this;
	}

	/** Runs until the game has painted n more frames (at least 20 ms, at most 3 s). */
	Device frames(int n) throws Exception {
		long end = System.currentTimeMillis() + 3000;
		int last = cGame.s_frameCounter;
		run(20);
		if (!(current instanceof KoDHX) || finished())
			return this;
		while (n > 0 && System.currentTimeMillis() < end) {
			if (cGame.s_frameCounter != last) {
				last = cGame.s_frameCounter;
				n--;
			}
			run(5);
		}
		return this;
	}

	/** Runs until the game reaches state and shows it (sub-state 2), or ms pass; true if it did. */
	boolean runUntilState(int state, long ms) throws Exception {
		runUntil(() -> cGame.s_gameState == state && cGame.m_stateSub >= 2, ms);
		return cGame.s_gameState == state;
	}

	/** Runs until the condition holds, or ms pass; true if it holds. */
	boolean runUntil(java.util.concurrent.Callable<Boolean> condition, long ms) throws Exception {
		long end = System.currentTimeMillis() + ms;
		while (!condition.call() && System.currentTimeMillis() < end)
			run(20);
		return condition.call();
	}

	private void follow() throws Exception {
		Intent next = shadowOf(current).getNextStartedActivity();
		if (next != null) {
			start(next);
		} else if (current.isFinishing() && !current.isDestroyed()) {
			controller.pause().stop().destroy();
		}
	}

	/** Presses and releases an Android key, held for a few game frames. */
	Device key(int keyCode) throws Exception {
		current.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		frames(2);
		current.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		return frames(3);
	}

	/** Presses key once the game shows its state (sub-state 2 on), then runs until shown holds
	 *  (at most 20 s); true if it does. */
	boolean press(int keyCode, java.util.concurrent.Callable<Boolean> shown) throws Exception {
		runUntil(() -> cGame.m_stateSub >= 2, 20000);
		key(keyCode);
		return runUntil(shown, 20000);
	}

	/** Taps the screen at (x, y) of the game's 800x480. */
	Device tap(int x, int y) throws Exception {
		return hold(x, y, 0);
	}

	/** Holds a finger on the screen at (x, y) of the game's 800x480 for a game frame and ms more. */
	Device hold(int x, int y, long ms) throws Exception {
		View v = current.getWindow().getDecorView();
		float sx = v.getWidth() > 0 ? v.getWidth() / 800f : 1, sy = v.getHeight() > 0 ? v.getHeight() / 480f : 1;
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x * sx, y * sy, 0));
		frames(1).run(ms);
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x * sx, y * sy, 0));
		return frames(2);
	}

	/** With the market app on the device: the launcher's welcome image, then the game, whose logo
	 *  video is passed with a tap. */
	static Device startGame() throws Exception {
		setMarketInstalled(true);
		Device d = new Device().launch();
		d.runUntil(() -> d.current instanceof javax.microedition.midlet.JYVideoView, 20000);
		d.skipVideo().runUntil(() -> d.current == KoDHX.s_midlet, 20000);
		return d;
	}

	/** Passes the logo video if it shows, as a tap on it does. */
	Device skipVideo() throws Exception {
		if (current instanceof javax.microedition.midlet.JYVideoView)
			tap(400, 240);
		return this;
	}

	/** Ends the shown activity as the system does; the game's activity ends its loop and frees
	 *  the game. */
	void close() throws Exception {
		if (!current.isDestroyed())
			controller.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idle();
	}

	boolean finished() {
		return current.isFinishing() || current.isDestroyed();
	}

	/** The screen as the activity's window shows it. */
	Bitmap screen() {
		View v = current.getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()),
				Bitmap.Config.ARGB_8888);
		android.graphics.Canvas c = new android.graphics.Canvas(b);
		v.draw(c);
		// windows over the activity's own (the game-market SDK's floating bar), at their places
		android.view.WindowManager wm = (android.view.WindowManager) RuntimeEnvironment.getApplication()
				.getSystemService(android.content.Context.WINDOW_SERVICE);
		for (View w : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow
				.extract(wm)).getViews()) {
			if (w == v || w.getVisibility() != View.VISIBLE
					|| !(w.getLayoutParams() instanceof android.view.WindowManager.LayoutParams))
				continue;
			android.view.WindowManager.LayoutParams p = (android.view.WindowManager.LayoutParams) w.getLayoutParams();
			c.save();
			c.translate(p.x, p.y);
			w.draw(c);
			c.restore();
		}
		return b;
	}

	void savePng(File file) throws Exception {
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		screen().compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	String state() {
		return current.getClass().getName() + (finished() ? " (finished)" : "")
				+ " | game state " + cGame.s_gameState + " sub " + cGame.m_stateSub
				+ " menu " + cGame.s_curMenuID + " item " + cGame.m_menuIndex;
	}
}
