/*
 * This is a command-line driver rather than a check. It restores the app's private files from a
 * folder, launches the game through Device, and runs the whitespace-separated steps of start.args
 * in order. After launch and after every step it saves a numbered PNG and prints the step, the
 * resulting state and any new toast. At the end it copies the app's files back, so the next run
 * starts with the saves this one left. An unknown step or key stops the run with an exception.
 */
package com.dorverel.app;

import java.io.File;

import android.view.KeyEvent;

import com.garnorio.lionbarsdk.LegacyStorageRequest;
import com.talredor.mm.MidpTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (not part of the test run): runs the app in Robolectric as a device would and
 * applies the steps given in -Dstart.args, writing the screen to a PNG after each and printing
 * the activity and the game state.
 *
 *   mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
 *       -Dstart.args="wait:3500 tap:400,240 state:4 key:5" [-Dstart.market=true] [-Dstart.out=DIR]
 *
 * Steps: wait:MS, key:K (0-9 * # up down left right fire ok back menu), tap:X,Y (in the game's
 * 800x480), state:N[:MS] (run until game state N, at most MS, default 20000).
 * start.market: whether the market app com.garnorio.market is installed (default false).
 * start.out: folder for the PNGs (default target/start).
 * start.data: folder that keeps the app's private files between starts (default target/start-data).
 */
@RunWith(MidpTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi", shadows = LegacyStorageRequest.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		// With no steps given, the run just waits 3 s after launch.
		String args = System.getProperty("start.args", "wait:3000");
		File out = new File(System.getProperty("start.out", "target/start"));
		File data = new File(System.getProperty("start.data", "target/start-data"));
		File dataDir = RuntimeEnvironment.getApplication().getDataDir();
		// The saved files go in before launch, so the game reads them when it starts.
		copy(data, dataDir);
		// This must be set before launch for the app to see it.
		Device.setMarketInstalled(Boolean.parseBoolean(System.getProperty("start.market", "false")));
		Device d = new Device().launch();
		int n = 0;
		// 00.png is always the launch screen.
		report(d, out, n++, "launch");
		for (String step : args.trim().split("\\s+")) {
			// The limit of 2 keeps "state:4:5000" whole as "4:5000" in v.
			String[] p = step.split(":", 2);
			// A step without a colon gets an empty v. A wait or tap with no value then throws
			// while parsing.
			String v = p.length > 1 ? p[1] : "";
			if (p[0].equals("wait")) {
				d.run(Long.parseLong(v));
			} else if (p[0].equals("key")) {
				d.key(keyCode(v));
			} else if (p[0].equals("tap")) {
				String[] xy = v.split(",");
				d.tap(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
			} else if (p[0].equals("state")) {
				String[] s = v.split(":");
				// A state not reached in time does not stop the run. The report shows where the
				// game stopped instead.
				d.runUntilState(Integer.parseInt(s[0]), s.length > 1 ? Long.parseLong(s[1]) : 20000);
				d.frames(2);	// the state's own screen, not the last one before it
			} else {
				throw new IllegalArgumentException("unknown step " + step);
			}
			report(d, out, n++, step);
		}
		// Files are copied back only after every step has run. A step that throws ends the run
		// before this.
		copy(dataDir, data);
	}

	/** Copies the files under from into to, as they are. */
	private static void copy(File from, File to) throws Exception {
		// On a first run there is no folder yet, and nothing is copied.
		if (!from.isDirectory())
			return;
		java.nio.file.Path src = from.toPath(), dst = to.toPath();
		// The walk stream is closed by try-with-resources. It yields each folder before its
		// contents, so folders exist before their files are copied.
		try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(src)) {
			for (java.nio.file.Path f : (Iterable<java.nio.file.Path>) files::iterator) {
				// f's path below src is mirrored below dst, and src itself maps to dst.
				java.nio.file.Path t = dst.resolve(src.relativize(f).toString());
				if (java.nio.file.Files.isDirectory(f))
					java.nio.file.Files.createDirectories(t);
				else
					java.nio.file.Files.copy(f, t, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
			}
		}
	}

	/**
	 * This is the toast already printed. It is compared by identity, so each toast prints once.
	 */
	private static android.widget.Toast s_toast;

	private static void report(Device d, File out, int n, String step) throws Exception {
		// Two digits keep the files in step order up to 99; step 3 is 03.png.
		File png = new File(out, String.format("%02d.png", n));
		d.savePng(png);
		if (ShadowToast.getLatestToast() != s_toast) {
			s_toast = ShadowToast.getLatestToast();
			System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
		}
		System.out.println("[" + n + "] " + step + " -> " + d.state() + " | " + png.getPath());
	}

	static int keyCode(String k) {
		if (k.length() == 1 && Character.isDigit(k.charAt(0)))
			return KeyEvent.KEYCODE_0 + (k.charAt(0) - '0');
		switch (k) {
		case "*": return KeyEvent.KEYCODE_STAR;
		case "#": return KeyEvent.KEYCODE_POUND;
		case "up": return KeyEvent.KEYCODE_DPAD_UP;
		case "down": return KeyEvent.KEYCODE_DPAD_DOWN;
		case "left": return KeyEvent.KEYCODE_DPAD_LEFT;
		case "right": return KeyEvent.KEYCODE_DPAD_RIGHT;
		case "fire": return KeyEvent.KEYCODE_DPAD_CENTER;
		// ok and menu both send MENU.
		case "ok": case "menu": return KeyEvent.KEYCODE_MENU;
		case "back": return KeyEvent.KEYCODE_BACK;
		}
		throw new IllegalArgumentException("unknown key " + k);
	}
}
