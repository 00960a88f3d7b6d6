/*
 * Drives the SDK's market screens under Robolectric against the server kept by the StandIn rule:
 * the recommended list and its detail page with screenshots, the top list with expandable rows,
 * and the downloads they hand to the system DownloadManager. Each test builds an activity and
 * polls with StandIn.await until the loaded data shows. It then finds views by resource name
 * through Tools.findId and clicks them. Downloads are checked through the last request queued on
 * the shadow DownloadManager. The retry test stops the rule's server and stores a new one in the
 * same field.
 */
package com.garnorio.lionbarsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garnorio.lionbarsdk.app.PushGameListActivity;
import com.garnorio.lionbarsdk.app.RecommendDetailActivity;
import com.garnorio.lionbarsdk.app.RecommendListActivity;
import com.garnorio.lionbarsdk.utils.Tools;
import com.garnorio.lionbarsdk.view.HorizontalListView;
import com.garnorio.lionbarsdk.view.UnfoldTextView;

import java.io.InputStream;
import java.net.URL;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDownloadManager;


@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = LegacyStorageRequest.class)
public class MarketListsTest {

	private Context app = RuntimeEnvironment.getApplication();

	/**
	 * The public field is what JUnit needs for a rule; listFailsWhileServerDown_retryLoadsIt swaps
	 * its server.
	 */
	@Rule
	public StandIn standIn = new StandIn();

	/**
	 * Ids are looked up by name at run time, and findViewById gives null when root holds no such
	 * view.
	 */
	private View find(View root, String id) {
		return root.findViewById(Tools.findId(app, id, "id"));
	}

	private String lastDownload() {
		ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
		// The newest request is the one the last click queued, so callers read it right after
		// their click.
		return shadowOf(downloads.getRequest(downloads.getRequestCount() - 1)).getUri().toString();
	}

	@Test
	public void recommendedList_itemDetailWithScreenshots_download() throws Exception {
		RecommendListActivity list = Robolectric.buildActivity(RecommendListActivity.class).setup().get();
		ListView listView = (ListView) list.findViewById(Tools.findId(app, "lion_sdk_list_view", "id"));
		// The adapter fills only after the list data arrives, so the test polls instead of
		// asserting at once.
		StandIn.await(() -> listView.getAdapter().getCount() == 3);
		// getView with a null convert view builds a fresh row for position 1, apart from the rows
		// the ListView has laid out.
		View row = listView.getAdapter().getView(1, null, listView);
		assertEquals("Castle Guard", ((TextView) find(row, "lion_app_title")).getText().toString());

		listView.performItemClick(row, 1, 1);
		Intent open = shadowOf(list).getNextStartedActivity();
		assertEquals("http://gc.studio.example/api/packages/2/", open.getStringExtra("detail_url"));

		// Building the detail page from the captured intent gives it the extras a real launch
		// would pass.
		RecommendDetailActivity detail = Robolectric.buildActivity(RecommendDetailActivity.class, open).setup().get();
		View root = detail.getWindow().getDecorView();
		// The screenshot strip and its adapter appear only once the detail data loads, so both are
		// awaited before the cast below.
		StandIn.await(() -> find(root, "screen") != null && ((HorizontalListView) find(root, "screen")).getAdapter() != null);
		HorizontalListView screens = (HorizontalListView) find(root, "screen");
		StandIn.await(() -> screens.getChildCount() == 2);
		// The second shot starts past the first one's right edge, so the two are laid out side by
		// side without overlap.
		assertTrue(screens.getChildAt(1).getLeft() > screens.getChildAt(0).getRight());
		assertEquals("版本：1.2.0", ((TextView) find(root, "detail_versions")).getText().toString());
		assertEquals("大小：12.0M", ((TextView) find(root, "detail_apk_size")).getText().toString());

		find(root, "lion_detail_download_btn").performClick();
		assertEquals("http://gc.studio.example/media/game-2.apk", lastDownload());
		// Fetching the queued URL checks that the server really serves bytes there, not just that
		// the string matches.
		InputStream apk = new URL(lastDownload()).openStream();
		assertTrue(apk.readAllBytes().length > 0);
		apk.close();
	}

	/** Text set while the page is being set up, before any layout, folds with an arrow that
	 *  unfolds it. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void detailTextSetBeforeLayout_foldsAndUnfolds() {
		View page = LayoutInflater.from(app).inflate(Tools.findId(app, "lion_recommend_detail", "layout"), null);
		UnfoldTextView referral = (UnfoldTextView) find(page, "referral_box");
		// The two-line default is set before the text, so the fold is decided for text too long
		// for two lines.
		referral.setDefaultLines(2);
		referral.setText("Build walls and towers, train archers and hold the castle for thirty nights. Each night brings a larger wave of raiders and a new kind of siege engine to stop.");
		// Attaching the page and idling the main looper runs its first layout, after which the
		// arrow must show.
		Robolectric.buildActivity(Activity.class).setup().get().setContentView(page);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(View.VISIBLE, find(referral, "arrow").getVisibility());
		referral.performClick();
		assertTrue(((TextView) find(referral, "content")).getMaxLines() > 2);
	}

	@Test
	public void topList_expandAndDownload_marketAppButtonInstalls() throws Exception {
		PushGameListActivity top = Robolectric.buildActivity(PushGameListActivity.class).setup().get();
		ListView listView = (ListView) top.findViewById(Tools.findId(app, "lion_sdk_list_view", "id"));
		// Child count is awaited too, because getChildAt reads only rows already laid out.
		StandIn.await(() -> listView.getAdapter().getCount() == 2 && listView.getChildCount() > 0);
		View row = listView.getChildAt(0);

		View box = find(row, "sdk_push_game_box");
		assertEquals(View.GONE, box.getVisibility());
		find(row, "sdk_push_game_arrow").performClick();
		assertEquals(View.VISIBLE, box.getVisibility());
		assertEquals("Hold the castle against waves of raiders.", ((TextView) find(row, "small_remind_content")).getText().toString());

		find(row, "lion_detail_download_btn").performClick();
		assertEquals("http://gc.studio.example/media/game-2.apk", lastDownload());

		// A page-level button, not the row's; its click must start an activity whose data names
		// the market apk.
		find(top.getWindow().getDecorView(), "lion_sdk_push_download_cc").performClick();
		// peekNextStartedActivity leaves the intent queued, so the next line can still take it.
		StandIn.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString().endsWith("/ccplaymerket.apk"));
	}

	@Test
	public void listFailsWhileServerDown_retryLoadsIt() throws Exception {
		// With the server stopped before setup, the first load fails and the error layout shows.
		standIn.server.stop();
		RecommendListActivity list = Robolectric.buildActivity(RecommendListActivity.class).setup().get();
		View root = list.getWindow().getDecorView();
		StandIn.await(() -> find(root, "lion_network_error_layout").getVisibility() == View.VISIBLE);

		standIn.server = StandIn.start();
		find(root, "lion_error_retrybtn").performClick();
		ListView listView = (ListView) find(root, "lion_sdk_list_view");
		StandIn.await(() -> listView.getAdapter().getCount() == 3);
		// A successful retry hides the error layout as INVISIBLE, not GONE.
		assertEquals(View.INVISIBLE, find(root, "lion_network_error_layout").getVisibility());
	}
}
