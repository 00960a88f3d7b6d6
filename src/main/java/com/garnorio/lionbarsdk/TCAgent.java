/*
 * Forwards each event and pause or resume call to two agents, com.dataeye's DCAgent and
 * com.tendcloud.tenddata's TCAgent, so callers make one call instead of two. Both onEvent methods
 * call DCAccount.login() before forwarding.
 */
package com.garnorio.lionbarsdk;

import android.app.Activity;
import android.content.Context;

import com.dataeye.DCAccount;
import com.dataeye.DCAgent;

public class TCAgent {
    public static void onEvent(Activity mActivity, String eventId) {
        DCAccount.login();
        DCAgent.onEvent(eventId);
        com.tendcloud.tenddata.TCAgent.onEvent(mActivity, eventId);
    }

    public static void onEvent(Context mContext, String eventId, String label) {
        DCAccount.login();
        DCAgent.onEvent(eventId, label);
        com.tendcloud.tenddata.TCAgent.onEvent(mContext, eventId, label);
    }

    public static void onPause(Activity mActivity) {
        DCAgent.onPause(mActivity);
        com.tendcloud.tenddata.TCAgent.onPause(mActivity);
    }

    public static void onResume(Activity mActivity) {
        DCAgent.onResume(mActivity);
        com.tendcloud.tenddata.TCAgent.onResume(mActivity);
    }

    /**
     * Only the tenddata agent is initialised here; this class makes no DCAgent init call.
     */
    public static void init(Context context) {
        com.tendcloud.tenddata.TCAgent.init(context);
    }
}
