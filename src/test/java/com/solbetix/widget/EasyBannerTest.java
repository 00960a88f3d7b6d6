/*
 * Builds an EasyBanner with three string items and checks how pager positions map to items. The
 * adapter reports Integer.MAX_VALUE pages, selected positions reach the listener as the page
 * modulo the item count, and moving one page on and back keeps three child views.
 */
package com.solbetix.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EasyBannerTest {

	@Test
	public void loopingBannerMapsPagesToItems() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		EasyBanner banner = new EasyBanner(activity);
		activity.setContentView(banner);
		EasyBannerAdapter<String> adapter = new EasyBannerAdapter<String>() {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView view = convertView != null ? (TextView) convertView : new TextView(parent.getContext());
				view.setText(getItem(position));
				return view;
			}
		};
		adapter.addData(new ArrayList<String>(Arrays.asList("a", "b", "c")));
		final List<Integer> selected = new ArrayList<Integer>();
		banner.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				selected.add(position);
			}
		});
		banner.setEasyBannerAdapter(adapter);
		// Looping comes from the wrapping adapter reporting Integer.MAX_VALUE pages, whatever the
		// item count.
		assertEquals(Integer.MAX_VALUE, banner.getAdapter().getCount());

		banner.setCurrentItem(7, false);
		// Page 7 with three items is reported as 7 % 3 = 1.
		assertEquals(Arrays.asList(1), selected);
		List<String> shown = new ArrayList<String>();
		// The current page plus one kept page on each side gives three children: pages 6, 7 and 8
		// map to items a, b and c, in any order.
		for (int i = 0; i < banner.getChildCount(); i++) {
			shown.add(((TextView) banner.getChildAt(i)).getText().toString());
		}
		Collections.sort(shown);
		assertEquals(Arrays.asList("a", "b", "c"), shown);

		// one page on and one back: the view handed on as convertView is handed on once
		banner.setCurrentItem(8, false);
		banner.setCurrentItem(7, false);
		// 8 % 3 = 2, then back to 7 % 3 = 1.
		assertEquals(Arrays.asList(1, 2, 1), selected);
		assertEquals(3, banner.getChildCount());
	}
}
