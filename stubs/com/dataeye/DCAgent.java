/*
 * Stand-in for the DataEye analytics SDK's entry point (com.dataeye.DCAgent), part of a vendor jar
 * no registry serves. It keeps the calls it was given and hands on to the SDK's storage code
 * (com.dataeye.storage): the first resume in an application sets up storage, device info, the uid
 * and activation (AgentCore.init; no account is logged in yet) and the sync settings
 * (SyncConfig.loadConfig), then fetches the online configuration on the storage thread; a pause adds the session time to the logged-in account.
 * Events are kept here, not sent.
 */
package com.dataeye;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.dataeye.storage.AgentCore;
import com.dataeye.storage.DeviceInfo;
import com.dataeye.storage.HandlerHolder;
import com.dataeye.storage.StorageCenter;
import com.dataeye.storage.SyncConfig;

import java.util.ArrayList;
import java.util.List;

public class DCAgent {

	private static Context appContext;
	private static long resumedAt;
	private static final List<String> records = new ArrayList<String>();

	public static synchronized void onResume(Activity activity) {
		final Context context = activity.getApplicationContext();
		if (appContext != context) {
			appContext = context;
			StorageCenter.init(context);
			DeviceInfo.init(context);
			AgentCore.clearAccount();
			AgentCore.init(context);
			SyncConfig.loadConfig(context);
			HandlerHolder.getHandler().post(new Runnable() {
				@Override
				public void run() {
					SyncConfig.fetchOnlineConfig(context);
				}
			});
		}
		resumedAt = SystemClock.elapsedRealtime();
		records.add("resume:" + activity.getClass().getName());
	}

	public static synchronized void onPause(Activity activity) {
		records.add("pause:" + activity.getClass().getName());
		if (resumedAt != 0 && AgentCore.hasAccount()) {
			AgentCore.saveAccountTime((SystemClock.elapsedRealtime() - resumedAt) / 1000);
			AgentCore.accumulateAccount();
		}
		resumedAt = 0;
	}

	public static synchronized void onEvent(String eventId) {
		records.add("event:" + eventId);
	}

	public static synchronized void onEvent(String eventId, String label) {
		records.add("event:" + eventId + ":" + label);
	}

	/** Whether the first resume has set up the storage. */
	public static synchronized boolean isInitialised() {
		return appContext != null;
	}

	/** The calls kept so far, oldest first: "event:id[:label]", "pause:class", "resume:class". */
	public static synchronized List<String> getRecords() {
		return new ArrayList<String>(records);
	}
}
