/*
 * A Robolectric shadow that replaces DownloadManager.Request.setDestinationInExternalPublicDir.
 * Any public folder type is accepted: the folder is made if missing, and the destination is set
 * below it. The real request is returned so calls chain, and tests enable the shadow through
 * @Config shadows.
 */
package com.garnorio.lionbarsdk;

import java.io.File;

import android.app.DownloadManager;
import android.os.Environment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * A download request as a device makes it for an app of this target (17): such an app keeps the
 * legacy external storage, so any public folder is accepted and made if missing. (Robolectric's
 * own request accepts only the standard folders, as for an app of target 29 and later.)
 */
@Implements(DownloadManager.Request.class)
public class LegacyStorageRequest extends ShadowDownloadManager.ShadowRequest {

	/**
	 * Robolectric injects the real request this shadow stands behind. It is returned for chaining.
	 */
	@RealObject
	DownloadManager.Request request;

	@Implementation
	protected DownloadManager.Request setDestinationInExternalPublicDir(String dirType, String subPath) {
		File dir = Environment.getExternalStoragePublicDirectory(dirType);
		// The exception is thrown only when the folder is missing and mkdirs fails.
		if (!dir.exists() && !dir.mkdirs())
			throw new IllegalStateException("Unable to create directory: " + dir.getAbsolutePath());
		setDestinationFromBase(dir, subPath);
		return request;
	}
}
