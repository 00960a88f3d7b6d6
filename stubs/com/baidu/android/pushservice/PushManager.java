/*
 * Stand-in for the Baidu push SDK's PushManager (com.baidu.android.pushservice), a vendor jar no
 * registry serves. The push service is not rebuilt: the calls the app makes do nothing and no
 * pushes are delivered.
 */
package com.baidu.android.pushservice;

import android.content.Context;

public class PushManager {

	public static void startWork(Context context, int type, String key) {
	}

	public static void setNotificationBuilder(Context context, int id, CustomPushNotificationBuilder builder) {
	}
}
