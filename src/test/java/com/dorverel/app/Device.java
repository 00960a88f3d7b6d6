/*
 * Drives the app inside Robolectric. launch finds the launcher activity, and start builds each of
 * the app's activities on top of a stack. run repeatedly advances the main looper by the real time
 * that has passed, then calls follow, which starts newly requested activities, destroys finishing
 * ones and resumes the new top. Helpers such as frames, runUntil, press, move and startToHub poll
 * the game's static cGame fields while running. Input and screenshots go through windows(), which
 * orders the visible windows bottom to top, and frame(), which places each window on the display.
 */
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
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Runs the app as the device would: starts the manifest's launcher activity, follows the
 * activities it starts (another app's are printed, not followed), keeps the ones below the shown
 * one until it ends, lets the game's own thread run while the main looper is served, and hands
 * keys and taps to the topmost window, as the device stacks them.
 */
class Device {

	static final String MARKET = "com.garnorio.market";

	/** The app's activities not yet ended, the shown one last. */
	final java.util.ArrayList<ActivityController<? extends Activity>> stack =
			new java.util.ArrayList<ActivityController<? extends Activity>>();
	/**
	 * Holds every activity ever started, including ended ones, so windows() can tell activity
	 * decor views from other windows.
	 */
	final java.util.ArrayList<Activity> started = new java.util.ArrayList<Activity>();
	/**
	 * Set to the top of stack by start and follow. It is null before the first start, and when the
	 * stack empties it keeps the last activity, which finished() then reports.
	 */
	Activity current;
	/** The activities shown so far, by class name. */
	final java.util.ArrayList<String> shown = new java.util.ArrayList<String>();

	/** Whether the market app is installed on the device, with its launcher activity. */
	static void setMarketInstalled(boolean installed) {
		// Installing registers the package, an activity and a MAIN/LAUNCHER filter, so queries for
		// that package's launcher find it; uninstalling drops the package.
		org.robolectric.shadows.ShadowPackageManager pm =
				shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		if (installed) {
			ComponentName main = new ComponentName(MARKET, MARKET + ".Main");
			PackageInfo info = new PackageInfo();
			info.packageName = MARKET;
			pm.installPackage(info);
			pm.addActivityIfNotPresent(main);
			android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_MAIN);
			filter.addCategory(Intent.CATEGORY_LAUNCHER);
			pm.addIntentFilterForActivity(main, filter);
		} else {
			pm.removePackage(MARKET);
		}
	}

	/** Starts the activity the manifest names as launcher. The device plays every sound and
	 *  video file the app hands to MediaPlayer (as 1 s of media). */
	Device launch() throws Exception {
		// Every data source reports a 1000 ms duration and no preparation delay, whatever file the
		// app hands over.
		ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
			public ShadowMediaPlayer.MediaInfo get(DataSource source) {
				return new ShadowMediaPlayer.MediaInfo(1000, 0);
			}
		});
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(main, 0);
		// Takes the first match; a manifest without a launcher activity makes get(0) throw.
		String name = found.get(0).activityInfo.name;
		start(main.setComponent(new ComponentName(RuntimeEnvironment.getApplication(), name)));
		// The first 50 ms of running lets the launcher's own start requests be followed.
		return run(50);
	}

	/** Starts the app's activity the intent names over the shown one; another app's activity is
	 *  printed (action, data, type) and not followed. */
	@SuppressWarnings("unchecked")
	private void start(Intent intent) throws Exception {
		ComponentName c = intent.getComponent();
		// Intents with no explicit component, or for another package, are only printed, so
		// implicit intents never enter the stack.
		if (c == null || !c.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
			System.out.println("  another app: " + intent.getAction() + " " + intent.getData() + " "
					+ intent.getType() + (c != null ? " " + c.getPackageName() : ""));
			return;
		}
		Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(c.getClassName());
		ActivityController<? extends Activity> next = Robolectric.buildActivity(cls, intent);
		// The shown activity is paused before the new one is set up, but it is not stopped; it
		// stays on the stack and is resumed in follow once the new one finishes.
		if (current != null && current.isResumed())
			stack.get(stack.size() - 1).pause();
		stack.add(next);
		current = next.get();
		started.add(current);
		shown.add(cls.getSimpleName());
		// setup runs create, start, postCreate, resume and visible, so the new activity is resumed
		// when start returns.
		next.setup();
	}

	/** Serves the main looper for ms of real time, following started and finished activities. */
	Device run(long ms) throws Exception {
		long end = System.currentTimeMillis() + ms, last = System.currentTimeMillis();
		do {
			// the main looper's clock keeps step with real time, as the game thread's does
			long now = System.currentTimeMillis();
			// Each pass advances the looper clock by the wall time since the last pass, so delayed
			// posts fire on time. The loop runs at least once, even for ms 0.
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(now - last));
			last = now;
			follow();
			// Sleeping gives real time to the game's own thread, which runs outside the looper.
			Thread.sleep(5);
		} while (System.currentTimeMillis() < end);
		return this;
	}

	/** Runs until the game has painted n more frames (at least 20 ms, at most 3 s). */
	Device frames(int n) throws Exception {
		// The 3 s limit counts from entry, so the first 20 ms run is included.
		long end = System.currentTimeMillis() + 3000;
		// Frames are counted by changes to s_frameCounter, not by how much it grows, so a jump
		// from 10 to 13 during one 5 ms run lowers n by only 1.
		int last = cGame.s_frameCounter;
		run(20);
		// If the shown activity is not the game's KoDHX, or it has ended, no frames will come, so
		// only the 20 ms run is done.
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
		// The result of runUntil is ignored and only the state is checked, so the answer is true
		// once the state is reached even if sub-state 2 was not.
		runUntil(() -> cGame.s_gameState == state && cGame.m_stateSub >= 2, ms);
		return cGame.s_gameState == state;
	}

	/** Runs until the condition holds, or ms pass; true if it holds. */
	boolean runUntil(java.util.concurrent.Callable<Boolean> condition, long ms) throws Exception {
		long end = System.currentTimeMillis() + ms;
		// The condition is checked before each 20 ms run and once more after the deadline, so ms 0
		// still checks it, and a condition already true runs nothing.
		while (!condition.call() && System.currentTimeMillis() < end)
			run(20);
		return condition.call();
	}

	/** Starts what was started; ended activities go, and the one below the shown one comes back. */
	private void follow() throws Exception {
		// All queued start requests are taken first, so activities started in one looper pass are
		// stacked in the order they were requested.
		for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;)
			start(next);
		// Scanning from the top down keeps the indexes of entries not yet scanned valid while
		// removing; an ended activity goes through pause (if resumed), stop and destroy, in that
		// order.
		for (int i = stack.size() - 1; i >= 0; i--) {
			Activity a = stack.get(i).get();
			if (a.isFinishing() && !a.isDestroyed()) {
				if (a.isResumed())
					stack.get(i).pause();
				stack.remove(i).stop().destroy();
			}
		}
		// Whatever is now on top becomes current and is resumed if it was paused, so finishing the
		// shown activity brings back the one below it.
		if (!stack.isEmpty()) {
			current = stack.get(stack.size() - 1).get();
			if (!current.isResumed())
				stack.get(stack.size() - 1).resume();
		}
	}

	/** Presses and releases an Android key on the topmost window that takes keys, held for a few
	 *  game frames. */
	Device key(int keyCode) throws Exception {
		// windows() lists bottom to top, so the last window without FLAG_NOT_FOCUSABLE is the
		// topmost one that takes keys.
		View target = null;
		for (View w : windows())
			if ((params(w).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0)
				target = w;
		target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		// The key stays down across two painted frames, then three more are waited for after
		// release; outside the game's activity each wait is only 20 ms.
		frames(2);
		target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		return frames(3);
	}

	/** Presses key once the game shows its state (sub-state 2 on), then runs until shown holds
	 *  (at most 20 s); true if it does. */
	boolean press(int keyCode, java.util.concurrent.Callable<Boolean> shown) throws Exception {
		// Waits up to 20 s for the current screen to be shown, so the key lands on a settled
		// screen; the result of that wait is not checked.
		runUntil(() -> cGame.m_stateSub >= 2, 20000);
		key(keyCode);
		return runUntil(shown, 20000);
	}

	/** Moves the shown menu one item with key; true once it has. */
	boolean move(int keyCode) throws Exception {
		// The index is captured before the press, and any change counts as a move, so wrapping
		// from the last item to the first does too.
		final int at = cGame.m_menuIndex;
		return press(keyCode, () -> cGame.m_menuIndex != at);
	}

	/** From the main menu's Start on a first start: the story, skipped, and the hint pages, read,
	 *  to the hub (state 9, sub 16); true once it shows. */
	boolean startToHub() throws Exception {
		// 5 on Start must reach sub-state 18, and BACK must then skip to 17.
		if (!press(KeyEvent.KEYCODE_5, () -> cGame.m_stateSub == 18)
				|| !press(KeyEvent.KEYCODE_BACK, () -> cGame.m_stateSub == 17))
			return false;
		// A page turn is seen as a change in s_scrollTextOffY; the loop ends once the game leaves
		// sub-state 17, and the result tells whether it landed on 16.
		while (cGame.m_stateSub == 17) {
			final int page = cGame.s_scrollTextOffY;
			if (!press(KeyEvent.KEYCODE_5, () -> cGame.s_scrollTextOffY != page))
				return false;
		}
		return cGame.m_stateSub == 16;
	}

	/** Taps the screen at (x, y) of the game's 800x480. */
	Device tap(int x, int y) throws Exception {
		return hold(x, y, 0);
	}

	/** Holds a finger on the screen at (x, y) of the game's 800x480 for a game frame and ms more:
	 *  the topmost window there takes it, or the topmost one that takes every touch. */
	Device hold(int x, int y, long ms) throws Exception {
		Rect screen = display();
		// Game coordinates are scaled to display pixels, with the integer product divided as a
		// float; on a 1600x960 display, x 400 becomes 400*1600/800f = 800.0.
		float px = x * screen.width() / 800f, py = y * screen.height() / 480f;
		View target = null;
		java.util.List<View> windows = windows();
		// Scanning from the top, a window takes the touch if the point lies in its frame, or if it
		// lacks FLAG_NOT_TOUCH_MODAL and so takes touches outside its bounds too.
		for (int i = windows.size() - 1; i >= 0 && target == null; i--) {
			View w = windows.get(i);
			if (frame(w).contains((int) px, (int) py)
					|| (params(w).flags & WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) == 0)
				target = w;
		}
		Rect f = frame(target);
		long t = SystemClock.uptimeMillis();
		// Touch coordinates are made relative to the window's frame. The down and up events share
		// downTime t, and the up's event time is 150 ms later.
		target.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, px - f.left, py - f.top, 0));
		// The finger stays down for one game frame plus ms, so tap holds for a single frame.
		frames(1).run(ms);
		target.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, px - f.left, py - f.top, 0));
		return frames(2);
	}

	/** With the market app on the device: the launcher's welcome image, then the game, whose logo
	 *  video is passed with a tap. */
	static Device startGame() throws Exception {
		// Both waits allow up to 20 s, first for JYVideoView and then for the activity held in
		// KoDHX.s_midlet. Neither result is checked, so a failed start shows only in the test's
		// later assertions.
		setMarketInstalled(true);
		Device d = new Device().launch();
		d.runUntil(() -> d.current instanceof javax.microedition.midlet.JYVideoView, 20000);
		d.skipVideo().runUntil(() -> d.current == KoDHX.s_midlet, 20000);
		return d;
	}

	/** Passes the logo video if it shows, as a tap on it does. */
	Device skipVideo() throws Exception {
		// A tap at the centre of the 800x480 game screen.
		if (current instanceof javax.microedition.midlet.JYVideoView)
			tap(400, 240);
		return this;
	}

	/** Ends the app's activities as the system does; the game's activity ends its loop and frees
	 *  the game. */
	void close() throws Exception {
		// Activities are ended from the top down, each paused if resumed, then stopped and
		// destroyed.
		while (!stack.isEmpty()) {
			ActivityController<? extends Activity> c = stack.remove(stack.size() - 1);
			if (c.get().isResumed())
				c.pause();
			c.stop().destroy();
		}
		// The final idle runs whatever destroying posted to the main looper.
		shadowOf(Looper.getMainLooper()).idle();
	}

	boolean finished() {
		return current.isFinishing() || current.isDestroyed();
	}

	/** The screen: the windows as the device stacks them. */
	Bitmap screen() {
		// Each window is drawn into one display-sized bitmap, shifted to its frame's top-left,
		// with later windows over earlier ones.
		Bitmap b = Bitmap.createBitmap(display().width(), display().height(), Bitmap.Config.ARGB_8888);
		android.graphics.Canvas c = new android.graphics.Canvas(b);
		for (View w : windows()) {
			Rect f = frame(w);
			c.save();
			c.translate(f.left, f.top);
			w.draw(c);
			c.restore();
		}
		return b;
	}

	/** The windows shown, bottom to top: the shown activity's, over those below it while it
	 *  floats, then the others (its dialogs, the floating bar) by their type. */
	java.util.List<View> windows() {
		java.util.ArrayList<View> list = new java.util.ArrayList<View>();
		// Walks down from the top while windows float and stops at the first one that does not;
		// that one and all above it are listed. A stack of the game under a floating activity
		// gives i = 0, listing both.
		int i = stack.size() - 1;
		while (i > 0 && stack.get(i).get().getWindow().isFloating())
			i--;
		for (i = Math.max(i, 0); i < stack.size(); i++)
			list.add(stack.get(i).get().getWindow().getDecorView());
		// With an empty stack, current's window is used, so screen, key and tap still have a
		// window.
		if (list.isEmpty())
			list.add(current.getWindow().getDecorView());
		java.util.ArrayList<View> others = new java.util.ArrayList<View>();
		WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.WINDOW_SERVICE);
		// The window manager also holds the activities' decor views; any that belongs to a started
		// activity is skipped, since it was placed above or its activity has ended. What remains
		// are dialogs and other added windows.
		for (View w : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(wm)).getViews()) {
			boolean decor = false;
			for (Activity a : started)
				decor |= a.getWindow().peekDecorView() == w;
			if (!decor && w.getVisibility() == View.VISIBLE)
				others.add(w);
		}
		// Sorting by LayoutParams.type puts higher types on top; List.sort is stable, so windows
		// of equal type keep the window manager's order.
		others.sort((a, b) -> params(a).type - params(b).type);
		list.addAll(others);
		return list;
	}

	static WindowManager.LayoutParams params(View window) {
		// Only works for views whose layout params are WindowManager.LayoutParams; any other
		// params throw ClassCastException.
		return (WindowManager.LayoutParams) window.getLayoutParams();
	}

	static Rect display() {
		// The whole display in pixels, from the resource display metrics, with its origin at the
		// top-left.
		android.util.DisplayMetrics m = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
		return new Rect(0, 0, m.widthPixels, m.heightPixels);
	}

	/** Where the window stands on the screen, by its gravity and place. */
	static Rect frame(View window) {
		WindowManager.LayoutParams p = params(window);
		Rect f = new Rect();
		// Gravity.apply places a box of the window's laid-out size in the display by gravity,
		// offset by x and y. A 200x100 window with CENTER on 800x480 and no offset gets (300, 190,
		// 500, 290).
		android.view.Gravity.apply(p.gravity, window.getWidth(), window.getHeight(), display(), p.x, p.y, f);
		return f;
	}

	void savePng(File file) throws Exception {
		// Parent directories are created first; PNG is lossless, so quality 100 has no effect.
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		screen().compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	String state() {
		// A one-line status for messages: the shown activity's class, whether it has ended, and
		// the game's state, sub-state, menu and item.
		return current.getClass().getName() + (finished() ? " (finished)" : "")
				+ " | game state " + cGame.s_gameState + " sub " + cGame.m_stateSub
				+ " menu " + cGame.s_curMenuID + " item " + cGame.m_menuIndex;
	}
}
