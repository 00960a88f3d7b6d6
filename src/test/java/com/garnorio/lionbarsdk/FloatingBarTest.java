/*
 * Checks the floating bar that initLionSdk adds over a plain activity standing in for the game.
 * The test finds the bar's frame as the last window in Robolectric's window manager and waits for
 * its open event. It then drags the frame with raw touch events and reads the window position, and
 * taps the home button. That tap must start SdkMainActivity and report a click with entrytype sdk.
 */
package com.garnorio.lionbarsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.garnorio.lionbarsdk.app.SdkMainActivity;
import com.garnorio.lionbarsdk.utils.Tools;
import com.garnorio.lionbarsdk.view.BarLayout;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWindowManagerImpl;


@RunWith(RobolectricTestRunner.class)
public class FloatingBarTest {

	@Rule
	public StandIn standIn = new StandIn();

	@Test
	public void barOverGame_draggedAndTappedOpen_sendsPageStatistics() throws Exception {
		LionSdkApplication app = (LionSdkApplication) RuntimeEnvironment.getApplication();
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		app.initLionSdk(game);

		WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
		List<View> windows = ((ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(wm)).getViews();
		// The bar's frame is the window added last, with the bar as its first child.
		ViewGroup frame = (ViewGroup) windows.get(windows.size() - 1);
		BarLayout bar = (BarLayout) frame.getChildAt(0);
		StandIn.await(() -> standIn.event("open", BarLayout.class.getName()) != null);

		// The drag is down at (10, 10), moves to (100, 150) and (110, 160), then up. The window is
		// then asserted at x 100, y 150, the first move's values.
		touch(frame, MotionEvent.ACTION_DOWN, 10, 10);
		touch(frame, MotionEvent.ACTION_MOVE, 100, 150);
		touch(frame, MotionEvent.ACTION_MOVE, 110, 160);
		touch(frame, MotionEvent.ACTION_UP, 110, 160);
		WindowManager.LayoutParams params = (WindowManager.LayoutParams) frame.getLayoutParams();
		assertEquals(100, params.x);
		assertEquals(150, params.y);

		bar.findViewById(Tools.findId(app, "lion_bar_sdk_home_btn", "id")).performClick();
		assertEquals(SdkMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		StandIn.await(() -> standIn.event("click", BarLayout.class.getName()) != null);
		assertEquals("sdk", standIn.event("click", BarLayout.class.getName()).getString("entrytype"));
	}

	private static void touch(View v, int action, float x, float y) {
		// Down and event time are both now. The event is recycled after dispatch, since obtain
		// takes it from a pool.
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}
}
