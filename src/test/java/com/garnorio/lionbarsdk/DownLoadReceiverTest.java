/*
 * Starts a download through LionBarManage and finds the request Robolectric's DownloadManager
 * recorded. It then broadcasts completion for that request's id. The receiver must open the
 * installer on an apk named by the url's md5 and report a downloaded event to the StandIn rule.
 * LegacyStorageRequest lets the request use its public folder.
 */
package com.garnorio.lionbarsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.garnorio.lionbarsdk.modules.LionBarManage;
import com.garnorio.lionbarsdk.utils.Tools;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;


@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = LegacyStorageRequest.class)
public class DownLoadReceiverTest {

	@Rule
	public StandIn standIn = new StandIn();

	@Test
	public void completedDownloadIsReportedAndHandedToInstaller() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		String url = "http://gc.studio.example/media/game-3.apk";
		new LionBarManage().startDownload(app, "Puzzle Garden", "", url, null);
		ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
		// The last request is the one just made, and its id is the one the completion broadcast
		// carries.
		long id = shadowOf(downloads.getRequest(downloads.getRequestCount() - 1)).getId();

		app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
		// Idling the main looper lets the receiver run before the check.
		shadowOf(Looper.getMainLooper()).idle();

		Intent installer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", installer.getType());
		// The file sits under lionMarket/lionSdk/apkTem, named by the url's md5 with .apk added.
		assertTrue(installer.getDataString().endsWith("lionMarket/lionSdk/apkTem/" + Tools.md5(url) + ".apk"));
		// The event arrives asynchronously, so the test waits for it before reading its
		// current_uri.
		StandIn.await(() -> standIn.event("downloaded", null) != null);
		assertEquals(url, standIn.event("downloaded", null).getString("current_uri"));
	}
}
