/*
 * Checks that the SDK's TCAgent forwards resume, event and pause calls to both analytics agents,
 * DCAgent and the tenddata TCAgent, in the same order. Each agent's getRecords lists the calls it
 * has received.
 */
package com.garnorio.lionbarsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dataeye.DCAgent;
import com.dataeye.storage.AgentCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TCAgentTest {

	/**
	 * Returns the last n entries as a view, so records left by earlier calls in the same process
	 * are ignored. It throws if the list holds fewer than n.
	 */
	private static List<String> tail(List<String> list, int n) {
		return list.subList(list.size() - n, list.size());
	}

	@Test
	public void eventsPauseAndResumeReachBothAnalytics() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		TCAgent.onResume(activity);
		TCAgent.onEvent(activity, "打开主页");
		TCAgent.onEvent(activity, "悬浮框中下载应用", "game");
		TCAgent.onPause(activity);

		List<String> expected = Arrays.asList("resume:android.app.Activity", "event:打开主页",
				"event:悬浮框中下载应用:game", "pause:android.app.Activity");
		assertEquals(expected, tail(DCAgent.getRecords(), 4));
		assertEquals(expected, tail(com.tendcloud.tenddata.TCAgent.getRecords(), 4));
		assertTrue(AgentCore.hasAccount());
	}
}
