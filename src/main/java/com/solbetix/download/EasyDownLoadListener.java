/*
 * Callback that EasyDownloadManager invokes on the main thread about once a second and after each
 * task command.
 */
package com.solbetix.download;

public interface EasyDownLoadListener {
	
	void update();
	
}
