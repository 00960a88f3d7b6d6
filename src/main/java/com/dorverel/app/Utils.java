/*
 * Holds one shared Android Context for static helpers that load classpath resources and turn
 * method tracing on and off. setContext must run before either helper, since both read the stored
 * Context.
 */
package com.dorverel.app;

import android.content.Context;
import android.os.Debug;
import android.util.Log;

import java.io.InputStream;

public class Utils {
	/**
	 * This stays null until setContext runs, and getResourceAsStream and startTrace would throw
	 * NullPointerException before then.
	 */
	private static Context mContext = null;
	public static boolean debugEnabled = true;
	
	public static Context getContext() {
		return mContext;
	}
	
	/**
	 * Retrieve a resource as a read-only byte stream.
	 */
	public static final InputStream getResourceAsStream(String resourceName) {
		
		// A leading slash is dropped here and added back below, so "/img/a.png" and "img/a.png"
		// resolve to the same classpath-root resource.
		if (resourceName.startsWith("/")) {
			resourceName = resourceName.substring(1);
		}
		
		final String fileName = resourceName.substring(
				resourceName.lastIndexOf('/') + 1).toLowerCase();
		final int extStart = fileName.indexOf('.');
		if (extStart != -1) {
			fileName.substring(0, extStart);
		}
		final String pathName = resourceName.substring(0,
				resourceName.lastIndexOf('/') + 1);
		return mContext.getClass().getResourceAsStream("/" + resourceName);
	}
	
	public static void setContext(Context context) {
		mContext = context;
	}
	
	public static final void startTrace() {
		if (debugEnabled) {
			Log.d("TRACE", "Start tracing methods calls.");
		}
		// Only the log line depends on debugEnabled; tracing starts either way, into a trace named
		// after the package.
		Debug.startMethodTracing(mContext.getPackageName());
	}
	
	public static final void stopTrace() {
		if (debugEnabled) {
			Log.d("TRACE", "Stop tracing methods calls.");
		}
		Debug.stopMethodTracing();
	}
}
