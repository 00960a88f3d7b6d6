/*
 * Thin static wrapper over one SharedPreferences file named DataEyeStorage, opened from the
 * application context. Every put commits synchronously, so the value is on disk when the call
 * returns and the calling thread waits for the write.
 */
package com.dataeye.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value store of the DataEye storage (uid, accounts, sync settings), kept in the app's shared
 * preferences so the values outlive the process. init must run before the first get or put.
 */
public class StorageCenter {
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("DataEyeStorage", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        // Before init, prefs is null, so every getter and putter throws NullPointerException.
        return prefs.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    public static long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        prefs.edit().putLong(key, value).commit();
    }

    public static int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        prefs.edit().putInt(key, value).commit();
    }
}
