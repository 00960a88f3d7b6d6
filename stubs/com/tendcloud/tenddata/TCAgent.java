/*
 * Stand-in for the TalkingData analytics SDK's TCAgent (com.tendcloud.tenddata), a vendor jar no
 * registry serves. The analytics service is not rebuilt: this keeps the calls it was given
 * (init, events with their labels, pauses and resumes by activity class) and sends nothing.
 */
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TCAgent {

	private static final List<String> records = new ArrayList<String>();

	public static synchronized void init(Context context) {
		records.add("init");
	}

	public static synchronized void onEvent(Context context, String eventId) {
		records.add("event:" + eventId);
	}

	public static synchronized void onEvent(Context context, String eventId, String label) {
		records.add("event:" + eventId + ":" + label);
	}

	public static synchronized void onPause(Activity activity) {
		records.add("pause:" + activity.getClass().getName());
	}

	public static synchronized void onResume(Activity activity) {
		records.add("resume:" + activity.getClass().getName());
	}

	/** The calls kept so far, oldest first: "init", "event:id[:label]", "pause:class", "resume:class". */
	public static synchronized List<String> getRecords() {
		return new ArrayList<String>(records);
	}
}
