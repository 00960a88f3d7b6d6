/*
 * Download record mapped to the downLoadInfos table: annotated fields are stored as columns, while
 * speed lives only in memory and is written by the service's speed timer. status holds one of the
 * State values.
 */
package com.solbetix.download;

import com.solbetix.db.EasyDbColumn;
import com.solbetix.db.EasyDbTable;

@EasyDbTable("downLoadInfos")
public class EasyDownloadInfo {

	@EasyDbColumn("url")
	public String url;
	@EasyDbColumn("filePath")
	public String filePath;
	@EasyDbColumn("totalSize")
	public long    totalSize;
	@EasyDbColumn("completeSize")
	public long    completeSize;
	@EasyDbColumn("description")
	public String  description;
	@EasyDbColumn("status")
	public int status;
	@EasyDbColumn("createTime")
	public String createTime;
	/**
	 * Text such as "200k/s", refreshed each second while bytes are being saved.
	 */
	public String  speed;

	/**
	 * WAIT is set when a task is built, DOWNLOADING while bytes are written, and STOP, FINISH and
	 * CANCEL each end the service's write loop.
	 */
	public static class State{
		public static final int DOWNLOAD_STATE_WAIT = 0;
		public static final int DOWNLOAD_STATE_DOWNLOADING = 1;
		public static final int DOWNLOAD_STATE_STOP = 2;
		public static final int DOWNLOAD_STATE_FINISH = 3;	
		public static final int DOWNLOAD_STATE_CANCEL = 4;
	}
}
