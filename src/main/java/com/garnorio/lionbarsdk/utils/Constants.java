/*
 * Holds fixed service URLs and the storage paths the SDK uses. The path fields stay null until
 * initConfig runs, so it must be called with a Context before sdCardPath, lionMarket, picPath or
 * apkPath are read. initConfig resolves the app's own cache directories through Universal Image
 * Loader's StorageUtils and builds the pic and apk folders beneath lionMarket.
 */
package com.garnorio.lionbarsdk.utils;

import android.content.Context;

import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public class Constants {

	/**
	 * APK下载地址
	 */
	public static final String CCPLAY_APK_URL="http://gc.gamecenter.example/mob/download";
	/**
	 * 被推荐展开游戏页的游戏图标地址
	 */
	public static final String RECOMMEND_UNFOLD_GAME = "http://gc.gamecenter.example/mob/";
	
	/**
	 * 官网地址
	 */
	public static final String Web_HOME_URL = "http://gamecenter.example";
	
	/**
	 * 论坛地址
	 */
	public static final String BBS_URL = "http://bbs.gamecenter.example/";
	/**
	 * 微博地址
	 */
	public static final String CC_SINA_WB = "http://weibo.com/sampleaccount";
	
	/**
	 * 根目录
	 */
	public static String sdCardPath = null;
	/**
	 * 相关文件存储路径
	 */
	public static String lionMarket = null;
	
	public static String picPath = null;
	public static String apkPath = null;
	
	public static final String LICON_API = "http://gc.gamecenter.example/api/";
	
	public static void initConfig(Context mContext){
		sdCardPath = StorageUtils.getOwnCacheDirectory(
				mContext.getApplicationContext(), "").getPath();
		lionMarket = StorageUtils.getOwnCacheDirectory(
				mContext.getApplicationContext(), "lionMarket").getPath();
		System.out.println("---------------------"+lionMarket);
		// Example: if lionMarket resolves to /x/lionMarket, picPath becomes /x/lionMarket/pic and
		// apkPath /x/lionMarket/apk.
		picPath = lionMarket+"/pic";
		apkPath = lionMarket+"/apk";
		File mFile = new File(sdCardPath);
		File picPathFile = new File(picPath);
		File apkPathFile = new File(apkPath);
		
		// Each folder is created only when absent, and mkdirs also builds any missing parent
		// folders.
		if(!mFile.exists()){
			mFile.mkdirs();
		}
		if(!picPathFile.exists()){
			picPathFile.mkdirs();
		}
		if(!apkPathFile.exists()){
			apkPathFile.mkdirs();
		}
		
		
	}
	
}
