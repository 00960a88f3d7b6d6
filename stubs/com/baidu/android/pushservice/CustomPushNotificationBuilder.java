/*
 * Stand-in for the Baidu push SDK's CustomPushNotificationBuilder (com.baidu.android.pushservice),
 * a vendor jar no registry serves. It takes the layout, view ids, flags and icons the app sets and
 * keeps none of them: no notifications are shown, since the push service is not rebuilt.
 */
package com.baidu.android.pushservice;

import android.content.Context;

public class CustomPushNotificationBuilder {

	public CustomPushNotificationBuilder(Context context, int layoutId, int iconId, int titleId, int textId) {
	}

	public void setNotificationFlags(int flags) {
	}

	public void setNotificationDefaults(int defaults) {
	}

	public void setStatusbarIcon(int icon) {
	}

	public void setLayoutDrawable(int drawable) {
	}
}
