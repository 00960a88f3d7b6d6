/*
 * Collects app and device identifiers into static fields when init runs with a Context. appId
 * prefers the DC_APPID manifest meta-data over the package name, and deviceId takes ANDROID_ID.
 * mac is the wlan0 hardware address written as colon-separated lower-case hex. Readers see empty
 * strings until init has run, and every call resets all three fields, so a later call replaces
 * earlier values.
 */
package com.dataeye.storage;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import java.net.NetworkInterface;

/**
 * Device and app identity the uid and the server requests are built from. init fills it: appId
 * from the manifest meta-data DC_APPID (the package name when there is none), deviceId from
 * ANDROID_ID, mac from the Wi-Fi interface when the system shows it (else empty).
 */
public class DeviceInfo {
    public static String appId = "";
    public static String deviceId = "";
    public static String mac = "";

    public static void init(Context context) {
        appId = context.getPackageName();
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null && meta.get("DC_APPID") != null) {
                // meta.get returns an Object, and String.valueOf turns a numeric meta-data value,
                // which the manifest parser stores as a number, into its decimal text.
                appId = String.valueOf(meta.get("DC_APPID"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.debug("[DeviceInfo] no package info: " + e.getMessage());
        }

        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null ANDROID_ID becomes an empty string, so deviceId is never null after init.
        deviceId = id == null ? "" : id;

        // Cleared before the lookup so a missing interface or a failure leaves mac empty rather
        // than holding a value from an earlier call.
        mac = "";
        try {
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            // getHardwareAddress came with API 9; on API 8 the mac stays empty.
            byte[] hw = wlan == null || Build.VERSION.SDK_INT <= 8 ? null : wlan.getHardwareAddress();
            if (hw != null) {
                // The separator goes only between bytes, so {0x0a, 0xff} gives "0a:ff".
                mac = Utils2.hex(hw, ":");
            }
        } catch (Exception e) {
            // Any exception, such as a SocketException from getByName, leaves mac empty and is
            // only logged.
            Logger.debug("[DeviceInfo] no mac: " + e.getMessage());
        }
    }
}
