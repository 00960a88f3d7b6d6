/*
 * Thin wrappers over android.util.Log under the tag DataEye; error joins message and detail with a
 * colon.
 */
package com.dataeye.storage;

import android.util.Log;

public class Logger {
    private static final String TAG = "DataEye";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String msg, String detail) {
        Log.e(TAG, msg + ": " + detail);
    }
}
