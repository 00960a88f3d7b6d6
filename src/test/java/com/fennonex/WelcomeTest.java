/*
 * Exercises the Welcome activity on both of its paths, decided by whether the market app's package
 * is installed. Without it, the install button copies the bundled apk asset to a file and opens
 * the installer on it. With it, Welcome shows its image, starts the game activity after a delay
 * and finishes. Another test checks that a data zip is unpacked when Welcome starts. The last
 * shows that returning from the installer with the package now present hides the button and starts
 * the game.
 */
package com.fennonex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.garnorio.lionbarsdk.StandIn;
import com.garnorio.lionbarsdk.utils.Tools;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

	@Test
	public void withoutMarketApp_installButtonCopiesPackageAndOpensInstaller() throws Exception {
		Welcome welcome = Robolectric.buildActivity(Welcome.class).setup().get();
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

		welcome.findViewById(Tools.findId(welcome, "one_btn_crack", "id")).performClick();
		// The click's work finishes away from the test's thread, so the test waits until an
		// activity has been started.
		StandIn.await(() -> app.peekNextStartedActivity() != null);

		Intent installer = app.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, installer.getAction());
		assertEquals("application/vnd.android.package-archive", installer.getType());
		// The installer's data path names the copied file, which must match the asset byte for
		// byte.
		File apk = new File(installer.getData().getPath());
		assertEquals("ccplaymerket.apk", apk.getName());
		assertArrayEquals(welcome.getAssets().open("ccplaymerket.apk").readAllBytes(), Files.readAllBytes(apk.toPath()));
	}

	private static void installMarketApp() {
		PackageInfo market = new PackageInfo();
		market.packageName = "com.garnorio.market";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(market);
	}

	@Test
	public void withMarketApp_showsWelcomeImageThenStartsGame() {
		// The package must be present before the activity is built, since Welcome decides its path
		// during setup.
		installMarketApp();
		Welcome welcome = Robolectric.buildActivity(Welcome.class).setup().get();
		// 1001 is the image's id as set in code, not a resource id.
		ImageView image = welcome.findViewById(1001);
		assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());

		// 2.5 s of main looper time lets Welcome's delayed start run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		Intent game = shadowOf(welcome).getNextStartedActivity();
		assertEquals(new ComponentName("com.talredor.mm", "com.dorverel.app.DHXActivity"), game.getComponent());
		assertTrue(welcome.isFinishing());
	}

	@Test
	public void dataZipIsUnpackedOnStart() throws Exception {
		File data = new File("/data/data/com.talredor.mm/files/lion_sdk_channel");
		// The file is deleted first, so it must come from this start.
		data.delete();
		Robolectric.buildActivity(Welcome.class).setup();
		// The content read must match exactly, trailing newline included.
		assertEquals("crack_ccplay\n", new String(Files.readAllBytes(data.toPath()), "UTF-8"));
	}

	@Test
	public void backFromInstallerWithMarketApp_startsGame() {
		ActivityController<Welcome> controller = Robolectric.buildActivity(Welcome.class).setup();
		// Pausing and stopping stands for leaving to the installer. The package is installed
		// meanwhile, and the restart shows the return.
		controller.pause().stop();
		installMarketApp();
		controller.restart().start().resume();

		Welcome welcome = controller.get();
		// After the return the install button is no longer in the layout.
		assertNull(welcome.findViewById(Tools.findId(welcome, "one_btn_crack", "id")));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		assertEquals("com.dorverel.app.DHXActivity", shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
	}
}
