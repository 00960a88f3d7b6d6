/*
 * Groups the bar's system-facing actions: reading the bundled JSON config asset, launching share,
 * browser and package-install intents, enqueuing APK downloads, and registering the push
 * notification builder. getConfig and getBaudiPushKey each open and parse the same
 * "lion_sdk_config" asset on every call, so no config is cached between calls. Every launched
 * intent carries FLAG_ACTIVITY_NEW_TASK, so callers may pass any Context, including an application
 * context. Config read failures are swallowed and reported only as a null return.
 */
package com.garnorio.lionbarsdk.modules;

import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.app.DownloadManager.Request;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.baidu.android.pushservice.CustomPushNotificationBuilder;
import com.baidu.android.pushservice.PushManager;
import com.garnorio.lionbarsdk.LionSdkApplication;
import com.garnorio.lionbarsdk.TCAgent;
import com.garnorio.lionbarsdk.utils.IoUtils;
import com.garnorio.lionbarsdk.utils.StorageUtils;
import com.garnorio.lionbarsdk.utils.Tools;
import com.garnorio.lionbarsdk.vo.ConfigVo;
import com.garnorio.lionbarsdk.vo.ShareVo;

import java.io.File;
import java.io.InputStream;

import org.json.JSONObject;

/**
 * 狮吧相关操作
 * 
 */
@TargetApi(9)
public class LionBarManage extends BaseAction {

	/**
	 * 获取配置信息
	 *
	 * @param mContext
	 * @return ConfigVo
	 */
	public ConfigVo getConfig(Context mContext) {
		// Any IO or JSON error, including a missing asset, falls through to the final return null.
		try {
			AssetManager mAssetManager = mContext.getAssets();
			InputStream mInputStream = mAssetManager.open("lion_sdk_config");
			String configStr = IoUtils.streamToString(mInputStream);
			mInputStream.close();
			// An empty asset also yields null, the same as a failure.
			if (configStr != null && !configStr.equals("")) {
				ConfigVo vo = new ConfigVo();
				JSONObject dataObj = new JSONObject(configStr);
				// optJSONObject returns null when "share" is absent or not an object, which leaves
				// vo.shareVo null.
				JSONObject shareObj = dataObj.optJSONObject("share");
				if (shareObj != null) {
					ShareVo mShareVo = new ShareVo();
					// optString returns "" for missing keys, so title and content are never null
					// but may be empty.
					mShareVo.title = shareObj.optString("title");
					mShareVo.content = shareObj.optString("content");
					vo.shareVo = mShareVo;
				}
				// Also read separately by getBaudiPushKey, which push setup uses instead of this
				// object.
				vo.baiduPushApiKey = dataObj.optString("baidu_push_api_key");
				vo.ccplayNameCrack = dataObj.optString("ccplayName_crack");
				vo.ccplayNameCrack = "ccplaymerket";
				return vo;
			}
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * 分享
	 *
	 * @param mContext
	 * @param title
	 *            分享标题
	 * @param content
	 *            分享内容
	 * @param type
	 *            分享文件类型 图片、文件、视频 等等
	 */
	public void share(Context mContext, String title, String content, String type) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		// A null or empty type defaults to plain text, and SdkMainActivity always passes null.
		if (type == null || type.equals("")) {
			type = "text/plain";
		}
		intent.setType(type);
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, content);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The chooser is the intent actually started, so it needs its own NEW_TASK flag for
		// non-activity contexts.
		mContext.startActivity(Intent.createChooser(intent, "选择分享").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	/**
	 * 打开网址
	 * 
	 * @param mContext
	 * @param httpUrl
	 */
	public void openBrowser(Context mContext, String httpUrl) {
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		// The string is parsed without checks, and startActivity throws ActivityNotFoundException
		// if no app handles the resulting VIEW intent.
		Uri content_url = Uri.parse(httpUrl);
		intent.setData(content_url);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}
	
	/**
     * 执行下载apk
     * @param mContext
     * @param title
     * @param mDescription
     * @param url
     * @param toastMsg
     */
    public void startDownload(Context mContext,String title,String mDescription,String url,String toastMsg) {
    	// Logged before the version branch, so attempts are counted on both paths.
    	TCAgent.onEvent(mContext, "悬浮框中下载应用", title);
        // DownloadManager only exists from API 9, matching @TargetApi(9), so older devices get the
        // URL in a browser and title, description and toastMsg go unused.
        if(Build.VERSION.SDK_INT <= 8){
        	openBrowser(mContext, url);
        }else{
        	DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
            Request request = new Request(Uri.parse(url));
            
            // 设置下载到lionMarket目录
            File lionMarketFile = StorageUtils.getOwnCacheDirectory(mContext, "lionMarket");
            // Makes sure a lionSdk/apkTem folder exists under the directory StorageUtils returns
            // for "lionMarket".
            File temapkDir = new File(lionMarketFile.getPath()+"/lionSdk/apkTem");
            if(!temapkDir.exists()){
        		temapkDir.mkdirs();
        	}
           
            // The file name comes from Tools.md5 of the URL, so the same URL always maps to the
            // same file name.
            request.setDestinationInExternalPublicDir("lionMarket/lionSdk/apkTem", Tools.md5(url)+".apk");
           
            request.setTitle(title);
            request.setDescription(mDescription);
            // Shows a progress notification while running and lists the file in the system
            // Downloads UI.
            request.setShowRunningNotification(true);
            request.setVisibleInDownloadsUi(true);
            // Request其他的设置
            request.addRequestHeader("X-Client-Event", BaseAction.getXCClientEvent(LionSdkApplication.getInstance()));
            // The id returned by enqueue is discarded, so this class keeps no handle for tracking
            // the download.
            downloadManager.enqueue(request);
            // The toast appears only for a non-empty message, and only on the DownloadManager
            // path.
            if(toastMsg!=null&&!toastMsg.equals("")){
            	Toast.makeText(mContext, toastMsg, Toast.LENGTH_SHORT).show();
            }
        }
    }

	/**
	 * 安装apk
	 * 
	 * @param mContext
	 * @param apkPath
	 */
	public void startInstallApk(Context mContext, String apkPath) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Wraps the path as a file URI with the APK MIME type so the system package installer
		// handles it.
		intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}

	/**
	 * 打开消息推送
	 */
	public void initBaiduPush(Context mContext) {
		// Null when the config cannot be read, and it is passed straight to startWork.
		String apiKey = getBaudiPushKey(mContext);
		Resources mResources = mContext.getResources();
		String pkgName = mContext.getPackageName();

		// Push work is started before the custom notification builder is registered.
		PushManager.startWork(mContext.getApplicationContext(), 0, apiKey);
		// Resource ids are looked up by name in the host app's package, and getIdentifier returns
		// 0 for any name it cannot find.
		CustomPushNotificationBuilder cBuilder = new CustomPushNotificationBuilder(mContext.getApplicationContext(),
				mResources.getIdentifier("notification_custom_builder", "layout", pkgName),
				mResources.getIdentifier("lion_bar_sdk_icon", "drawable", pkgName),
				mResources.getIdentifier("notification_title", "id", pkgName),
				mResources.getIdentifier("notification_text", "id", pkgName));
		// Notifications dismiss themselves when tapped and use the default sound and vibration.
		cBuilder.setNotificationFlags(Notification.FLAG_AUTO_CANCEL);
		cBuilder.setNotificationDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
		cBuilder.setStatusbarIcon(mResources.getIdentifier("lion_bar_sdk_icon", "drawable", pkgName));
		cBuilder.setLayoutDrawable(mResources.getIdentifier("lion_bar_sdk_icon", "drawable", pkgName));

		PushManager.setNotificationBuilder(mContext.getApplicationContext(), 1, cBuilder);
	}

	/**
	 * 获取百度Api_key
	 * 
	 * @param mContext
	 * @return
	 */
	public String getBaudiPushKey(Context mContext) {
		// Re-reads the whole asset rather than reusing getConfig, returning null on failure or an
		// empty asset, and "" when the key is absent.
		try {
			AssetManager mAssetManager = mContext.getAssets();
			InputStream mInputStream = mAssetManager.open("lion_sdk_config");
			String configStr = IoUtils.streamToString(mInputStream);
			mInputStream.close();
			if (configStr != null && !configStr.equals("")) {
				JSONObject dataObj = new JSONObject(configStr);
				return dataObj.optString("baidu_push_api_key");
			}
		} catch (Exception e) {
		}
		return null;
	}
}
