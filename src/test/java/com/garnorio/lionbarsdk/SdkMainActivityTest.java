/*
 * Drives the SDK menu activity under Robolectric by clicking its buttons, which are found by
 * resource name, and checks what each click starts. The results are browser data strings, other
 * activities, a share chooser, a download intent, a process kill with a home intent, and
 * finishing. The click helper and pressAffirm connect the activities, their confirmation dialogs
 * and the shadow application's record of started activities.
 */
package com.garnorio.lionbarsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.garnorio.lionbarsdk.app.AboutActivity;
import com.garnorio.lionbarsdk.app.PushGameListActivity;
import com.garnorio.lionbarsdk.app.RecommendListActivity;
import com.garnorio.lionbarsdk.app.SdkMainActivity;
import com.garnorio.lionbarsdk.utils.Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class SdkMainActivityTest {

	/**
	 * JUnit creates a new instance per test, so each test gets a fresh menu. setup() runs the
	 * activity through create, start and resume so its views exist before clicks.
	 */
	private SdkMainActivity menu = Robolectric.buildActivity(SdkMainActivity.class).setup().get();
	private ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

	/**
	 * A click may start an activity from the activity itself or through the application. The
	 * activity's own record is read first and the application's second, and the result is null if
	 * neither holds anything.
	 */
	private Intent click(Activity a, String id) {
		a.findViewById(Tools.findId(a, id, "id")).performClick();
		Intent started = shadowOf(a).getNextStartedActivity();
		return started != null ? started : app.getNextStartedActivity();
	}

	@Test
	public void menuButtons() throws Exception {
		assertEquals("http://portal.example", click(menu, "lion_sdk_home_btn").getDataString());
		assertEquals("http://forum.example/", click(menu, "lion_sdk_bbs_btn").getDataString());
		assertEquals(RecommendListActivity.class.getName(), click(menu, "lion_sdk_boutique_btn").getComponent().getClassName());
		assertEquals(PushGameListActivity.class.getName(), click(menu, "lion_sdk_ranking_btn").getComponent().getClassName());
		assertEquals(AboutActivity.class.getName(), click(menu, "lion_sdk_attention_btn").getComponent().getClassName());

		// The open-client intent is not taken from click's result because it appears only later,
		// so the main looper is idled until one is queued on the application.
		click(menu, "lion_sdk_open_client_btn");
		StandIn.await(() -> app.peekNextStartedActivity() != null);
		assertTrue(app.getNextStartedActivity().getDataString().endsWith("/ccplaymerket.apk"));

		// Exit opens a confirmation dialog. Only after the affirm button is the process recorded
		// as killed and a home-category intent started from the menu.
		click(menu, "lion_sdk_exit_btn");
		pressAffirm();
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
		assertTrue(shadowOf(menu).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));

		// The cast assumes the test application is LionSdkApplication, and initLionSdk runs on
		// menu before the none button is clicked.
		LionSdkApplication bar = (LionSdkApplication) RuntimeEnvironment.getApplication();
		bar.initLionSdk(menu);
		click(menu, "lion_sdk_none_btn");
		pressAffirm();
		assertTrue(menu.isFinishing());

		// A second activity is built here because menu has already been asked to finish. The close
		// button finishes it without any dialog being affirmed.
		SdkMainActivity other = Robolectric.buildActivity(SdkMainActivity.class).setup().get();
		click(other, "lion_sdk_close_btn");
		assertTrue(other.isFinishing());
	}

	/**
	 * Takes the most recently shown dialog, so it must follow the click that opened it. The affirm
	 * id is resolved through menu, which works because resource ids are app-wide.
	 */
	private void pressAffirm() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(Tools.findId(menu, "lion_sdk_affirm_btn", "id")).performClick();
	}

	@Test
	public void share() {
		// The chooser carries the actual share intent in EXTRA_INTENT, and the subject and text
		// are read from that inner intent.
		Intent chooser = click(menu, "lion_sdk_share_btn");
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Warrior", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("http://gamestore.example/"));
	}

	@Test
	public void aboutButtonsOpenBrowser() {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		assertEquals("http://social.example/studio", click(about, "lion_sdk_about_btn_sina").getDataString());
		assertEquals("http://studio.example", click(about, "lion_sdk_about_btn_cc").getDataString());
	}
}
