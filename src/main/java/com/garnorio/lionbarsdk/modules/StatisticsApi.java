/*
 * Builds analytics events as JSON and posts them asynchronously to a stats endpoint. Each event
 * method starts from the shared client data object from BaseAction, adds an event type, an entry
 * type and its own fields, and fills "channel" from the app's "channel_name" manifest meta-data,
 * falling back to the literal "crack_ccplay". The serialized JSON passes through
 * Tools.chinaToUnicode and is sent as the value of a parameter with an empty name. Any exception
 * while building an event is swallowed, so that event is silently dropped, and executeAsync gets
 * no callback, so send results are ignored.
 */
package com.garnorio.lionbarsdk.modules;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.solbetix.net.EasyNetEnum;
import com.solbetix.net.EasyRequestParameters;
import com.garnorio.lionbarsdk.net.LionSdkRequest;
import com.garnorio.lionbarsdk.utils.Tools;

import org.json.JSONArray;
import org.json.JSONObject;

public class StatisticsApi extends BaseAction {
	
    /**
     * 以JSON格式异步上报统计事件
     * @param mEasyRequestParameters
     */
    public static void statistics(EasyRequestParameters mEasyRequestParameters){
    	// Each call builds a fresh request through BaseAction's getLionSdkRequest, so nothing is
    	// shared between sends.
    	LionSdkRequest mLionSdkRequest = getLionSdkRequest("http://stats.example/api/events/");
    	mLionSdkRequest.setParameters(mEasyRequestParameters);
    	mLionSdkRequest.setContentType("application/json");
    	mLionSdkRequest.setMethod(EasyNetEnum.Method_POST);
    	// A null callback makes this fire-and-forget, with no retry or error report.
    	mLionSdkRequest.executeAsync(null);
    }
    
    /**
     * 页面启动
     * @param context
     * @param pageName
     * @param entrytype
     */
    public static void pageStart(Context context,String pageName,String entrytype){
    	try {
    		JSONObject mJSONObject = getClientDataJSONObject(context);
   		 	mJSONObject.put("eventtype", "open");
   		 	mJSONObject.put("entrytype", entrytype);
   		 	mJSONObject.put("page_name", pageName);
   		 	// Tags hold one element, the host app name from Tools.getAppName.
   		 	JSONArray tagsArray = new JSONArray().put(Tools.getAppName(context));
   		    mJSONObject.put("tags", tagsArray);
   		    String channel_name = getMetaData(context, "channel_name");
			// Null when the meta-data key is absent or the package lookup fails, and then the
			// fixed fallback channel is used.
			if(channel_name==null){
				channel_name="crack_ccplay";
			}
			mJSONObject.put("channel", channel_name);
			// The JSON text is sent as a single parameter with an empty name, so the request body
			// is the event itself.
			statistics(new EasyRequestParameters().put("", Tools.chinaToUnicode(mJSONObject.toString())));
		} catch (Exception e) {}
    }
    
    /**
     * Same as pageStart, but with eventtype "close" and no tags field.
     */
    public static void pageEnd(Context context,String pageName,String entrytype){
    	try {
    		JSONObject mJSONObject = getClientDataJSONObject(context);
   		 	mJSONObject.put("eventtype", "close");
   		 	mJSONObject.put("entrytype", entrytype);
   		 	mJSONObject.put("page_name", pageName);
   		 	String channel_name = getMetaData(context, "channel_name");
			if(channel_name==null){
				channel_name="crack_ccplay";
			}
			mJSONObject.put("channel", channel_name);
			statistics(new EasyRequestParameters().put("", Tools.chinaToUnicode(mJSONObject.toString())));
		} catch (Exception e) {}
    }
    
    public static void pageClick(Context context,String pageName, String entrytype,JSONArray tags){
    	try {
    		JSONObject mJSONObject = getClientDataJSONObject(context);
   		 	mJSONObject.put("eventtype", "click");
   		 	mJSONObject.put("entrytype", entrytype);
   		 	mJSONObject.put("page_name", pageName);
   		    // Tags are optional here and are left out when null, not defaulted to the app name.
   		    if(tags!=null){
   		    	mJSONObject.put("tags", tags);
   		    }
   		    String channel_name = getMetaData(context, "channel_name");
			if(channel_name==null){
				channel_name="crack_ccplay";
			}
			mJSONObject.put("channel", channel_name);
			statistics(new EasyRequestParameters().put("", Tools.chinaToUnicode(mJSONObject.toString())));
		} catch (Exception e) {}
    }
    
    /**
     * 百度push推送
     * @param mContext
     * @param appid
     * @param userId
     * @param channelId
     */
    public void sendPushInfo(Context mContext,String appid,String userId,String channelId){
    	// An instance method, unlike the page events, that records the push registration ids as an
    	// "open" event with entry type "sdk".
    	try {
    		JSONObject mJSONObject = getClientDataJSONObject(mContext);
    		mJSONObject.put("eventtype", "open");
    		mJSONObject.put("entrytype", "sdk");
    		mJSONObject.put("baidu_push_user_id", userId);
    		mJSONObject.put("baidu_push_channel_id", channelId);
    		mJSONObject.put("baidu_push_app_id", appid);
    		String channel_name = getMetaData(mContext, "channel_name");
			if(channel_name==null){
				channel_name="crack_ccplay";
			}
			mJSONObject.put("channel", channel_name);
    		statistics(new EasyRequestParameters().put("", Tools.chinaToUnicode(mJSONObject.toString())));
		} catch (Exception e) {}
    }
    
    /**
     * 下载成功后通知服务器已下载
     * @param mContext
     * @param currentUri
     */
    public void downLoadComplete(Context mContext,String currentUri){
    	// Reports a finished download as a "downloaded" event carrying the given URI.
    	try {
    		JSONObject mJSONObject = getClientDataJSONObject(mContext);
    		mJSONObject.put("eventtype", "downloaded");
    		mJSONObject.put("entrytype","sdk");
    		mJSONObject.put("current_uri", currentUri);
    		String channel_name = getMetaData(mContext, "channel_name");
			if(channel_name==null){
				channel_name="crack_ccplay";
			}
			mJSONObject.put("channel", channel_name);
    		statistics(new EasyRequestParameters().put("", Tools.chinaToUnicode(mJSONObject.toString())));
		} catch (Exception e) {}
	}
    /**
     * 读取meta-data信息
     * @param keyName
     * @return
     */
    public static String getMetaData(Context context,String keyName) {
    	// Stays null when the manifest has no meta-data, the key is absent or the lookup fails,
    	// and getString also returns null for a non-String value such as a numeric meta-data
    	// entry.
    	String metaData = null;
        ApplicationInfo info;
        try {
            // GET_META_DATA is needed, because without it the returned ApplicationInfo has no
            // metaData bundle.
            info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                metaData = info.metaData.getString(keyName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return metaData;
    }
}
