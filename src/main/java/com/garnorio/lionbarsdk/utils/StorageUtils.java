/*
 * Passes straight through to Universal Image Loader's StorageUtils, so app code needs no direct
 * import of that library.
 */
package com.garnorio.lionbarsdk.utils;

import android.content.Context;

import java.io.File;

/**
 * 存储目录
 */
public class StorageUtils {

	/**
	 * 自己的缓存目录：有外部存储和写权限时在外部存储根下，否则在应用缓存目录
	 */
	public static File getOwnCacheDirectory(Context mContext, String cacheDir) {
		return com.nostra13.universalimageloader.utils.StorageUtils.getOwnCacheDirectory(mContext, cacheDir);
	}
}
