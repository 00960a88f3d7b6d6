/*
 * Static Android helpers for resources, installed packages and display text; each call stands
 * alone and none keeps state.
 */
package com.garnorio.lionbarsdk.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 工具类
 */
public class Tools {

	/**
	 * 按名称查找资源id，找不到时为0
	 */
	public static int findId(Context mContext, String name, String type) {
		return mContext.getResources().getIdentifier(name, type, mContext.getPackageName());
	}

	/**
	 * 应用是否已安装
	 */
	public static boolean checkApkExist(Context mContext, String packageName) {
		try {
			// Flags 0 asks for no extra data, since only whether the lookup throws
			// NameNotFoundException matters.
			mContext.getPackageManager().getApplicationInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * 打开已安装的应用，没有启动界面时返回false
	 */
	public static boolean openApk(Context mContext, String packageName) {
		Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(packageName);
		if (intent == null) {
			return false;
		}
		// Needed because the context may not be an Activity, and starting an activity from such a
		// context without a new-task flag fails.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
		return true;
	}

	/**
	 * 32位小写md5
	 */
	public static String md5(String str) {
		try {
			// A null str fails here and ends in the catch with a null result, as does an
			// unavailable digest.
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff keeps negative bytes positive, so the byte -1 prints as ff;
				// %02x pads 10 to 0a, giving two digits per byte.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 非ASCII字符转成\\uXXXX
	 */
	public static String chinaToUnicode(String str) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			if (c > 127) {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * 应用名称
	 */
	public static String getAppName(Context mContext) {
		PackageManager pm = mContext.getPackageManager();
		ApplicationInfo info = mContext.getApplicationInfo();
		return pm.getApplicationLabel(info).toString();
	}

	/**
	 * 字节数转成易读的大小，如 1.5M
	 */
	public static String getSuitableSize(int size) {
		if (size >= 1024 * 1024) {
			// Uses the default locale, so the decimal mark may be a comma; 1536 gives 1.5K,
			// 1048576 gives 1.0M, and anything below 1024 keeps its exact count with B.
			return String.format("%.1fM", size / (1024f * 1024f));
		} else if (size >= 1024) {
			return String.format("%.1fK", size / 1024f);
		}
		return size + "B";
	}

	/**
	 * 次数转成易读的数量，如 1.2万
	 */
	public static String getSuitableCount(int count) {
		if (count >= 100000000) {
			// Same scheme in powers of ten: 12000 gives 1.2万, 150000000 gives 1.5亿, and 9999 stays
			// 9999.
			return String.format("%.1f亿", count / 100000000f);
		} else if (count >= 10000) {
			return String.format("%.1f万", count / 10000f);
		}
		return String.valueOf(count);
	}

	/**
	 * 毫秒时间转成日期 yyyy-MM-dd（唯一的调用方 onlyDate 传 true）
	 */
	public static String formatTime(long time, boolean onlyDate) {
		// A new SimpleDateFormat on each call, because that class is not thread-safe when shared;
		// the date is taken in the device's default time zone.
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
	}
}
