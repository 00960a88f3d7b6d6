/*
 * SDK helpers: setting up the shared image loader once, creating requests, gathering a JSON
 * description of the app, device, network and cell, and handing client installation to Welcome.
 * getXCClientEvent turns that JSON into header text. Each lookup that can fail is wrapped on its
 * own, so a failure leaves its keys out or at the SCell defaults instead of stopping the rest.
 */
package com.garnorio.lionbarsdk.modules;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.util.DisplayMetrics;

import com.fennonex.Welcome;
import com.garnorio.lionbarsdk.net.LionSdkRequest;
import com.garnorio.lionbarsdk.utils.Constants;
import com.garnorio.lionbarsdk.utils.Tools;
import com.garnorio.lionbarsdk.vo.SCell;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公共操作：图片加载初始化、接口请求、客户端信息、安装客户端
 */
public class BaseAction {

	/**
	 * 初始化存储路径和图片加载，图片缓存在Constants.picPath
	 */
	public void initImageLoader(Context mContext) {
		// Paths come first, since the disk cache below is built on Constants.picPath.
		Constants.initConfig(mContext);
		// The image loader is a process-wide singleton; the check skips a second init, so later
		// calls only refresh the paths.
		if (!ImageLoader.getInstance().isInited()) {
			// Three loading threads and a disk cache with no size limit, in picPath.
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(mContext.getApplicationContext())
					.threadPoolSize(3)
					.diskCache(new UnlimitedDiskCache(new File(Constants.picPath)))
					.build();
			ImageLoader.getInstance().init(config);
		}
	}

	/**
	 * 带客户端信息头的接口请求
	 */
	public static LionSdkRequest getLionSdkRequest(String httpUrl) {
		return new LionSdkRequest(httpUrl);
	}

	/**
	 * 客户端信息：应用、设备、系统、网络、基站
	 */
	public static JSONObject getClientDataJSONObject(Context mContext) {
		JSONObject mJSONObject = new JSONObject();
		try {
			mJSONObject.put("package_name", mContext.getPackageName());
			// A package-info failure drops only the two version keys; the rest of the object is
			// still filled.
			try {
				PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
				mJSONObject.put("version_name", info.versionName);
				mJSONObject.put("version_code", info.versionCode);
			} catch (Exception e) {
			}
			mJSONObject.put("os", "android");
			mJSONObject.put("os_version", Build.VERSION.RELEASE);
			mJSONObject.put("sdk_int", Build.VERSION.SDK_INT);
			mJSONObject.put("manufacturer", Build.MANUFACTURER);
			mJSONObject.put("model", Build.MODEL);
			DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
			mJSONObject.put("screen", dm.widthPixels + "x" + dm.heightPixels);
			// ANDROID_ID may be null, and JSONObject.put with a null value removes the key, so it
			// is then absent.
			mJSONObject.put("android_id", Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID));
			mJSONObject.put("network", getNetworkType(mContext));
			SCell cell = getCellInfo(mContext);
			mJSONObject.put("mccmnc", cell.MCCMNC);
			mJSONObject.put("mcc", cell.MCC);
			mJSONObject.put("mnc", cell.MNC);
			mJSONObject.put("lac", cell.LAC);
			mJSONObject.put("cid", cell.CID);
		} catch (JSONException e) {
		}
		return mJSONObject;
	}

	/**
	 * 下载请求头X-Client-Event的值
	 */
	public static String getXCClientEvent(Context mContext) {
		// The JSON is rebuilt on every call, so network and cell values are current when the
		// header is made.
		return Tools.chinaToUnicode(getClientDataJSONObject(mContext).toString());
	}

	private static String getNetworkType(Context mContext) {
		try {
			ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();
			// Only a connected active network is named, for example "WIFI" or "MOBILE"; anything
			// else, a missing permission included, gives "none".
			if (info != null && info.isConnected()) {
				return info.getTypeName();
			}
		} catch (Exception e) {
		}
		return "none";
	}

	private static SCell getCellInfo(Context mContext) {
		SCell cell = new SCell();
		try {
			TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
			String operator = tm.getNetworkOperator();
			// An operator string such as "310260" splits into MCC 310 and MNC 260, with MCCMNC
			// 310260; strings of three characters or fewer leave the SCell defaults.
			if (operator != null && operator.length() > 3) {
				cell.MCCMNC = Integer.parseInt(operator);
				cell.MCC = Integer.parseInt(operator.substring(0, 3));
				cell.MNC = Integer.parseInt(operator.substring(3));
			}
			// Only a GSM location sets LAC and CID; other cell types keep the defaults.
			if (tm.getCellLocation() instanceof GsmCellLocation) {
				GsmCellLocation location = (GsmCellLocation) tm.getCellLocation();
				cell.LAC = location.getLac();
				cell.CID = location.getCid();
			}
		} catch (Exception e) {
		}
		// A missing permission or a non-numeric operator stops the lookup where it occurs, and
		// fields set before that point are kept.
		return cell;
	}

	/**
	 * 把assets中的客户端apk复制到Constants.apkPath后打开安装 (the launcher's own installer)
	 */
	public void installCCplay(final Context mContext, final String apkName) {
		// Each call delegates to a new Welcome instance.
		new Welcome().installCCplay(mContext, apkName);
	}
}
