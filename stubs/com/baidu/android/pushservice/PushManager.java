/*
 * Stand-in for the Baidu push SDK's PushManager (com.baidu.android.pushservice), a vendor jar no
 * registry serves. The push service is not rebuilt: this keeps what it was asked (the API key and
 * login type of startWork, the notification builders by id) and delivers no pushes.
 */
package com.baidu.android.pushservice;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class PushManager {

	private static String apiKey;
	private static int loginType = -1;
	private static final Map<Integer, CustomPushNotificationBuilder> builders = new HashMap<Integer, CustomPushNotificationBuilder>();

	public static synchronized void startWork(Context context, int type, String key) {
		loginType = type;
		apiKey = key;
	}

	public static synchronized void setNotificationBuilder(Context context, int id, CustomPushNotificationBuilder builder) {
		builders.put(id, builder);
	}
}
