/*
 * Background service that keeps download records in memory, mirrors them to the database and runs
 * each download on a pool from EasyExecutorService. Records load once from the DAO into a list and
 * a url-keyed map, and taskIng tracks urls whose task has been built but has not finished running.
 * A task moves its record from WAIT through DOWNLOADING to an end state, resuming from
 * completeSize with an HTTP range request and writing at that file offset. Pause and cancel only
 * change status, which the write loop checks after each read. When a task ends it leaves taskIng
 * and its record is saved, or deleted if cancelled.
 */
package com.solbetix.download;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import com.solbetix.util.EasyExecutorService;
import com.solbetix.util.FlushedInputStream;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class EasyDownloadService extends Service {

	private EasyDownLoadDao mEasyDownLoadDao;
	
	private ArrayList<EasyDownloadInfo> mEasyDownloadInfos = null;
	private Map<String, EasyDownloadInfo>mEasyDownloadInfoMaps =  null;
	private Map<String, EasyDownloadTask>taskIng =  null;
	
	private EasyExecutorService mEasyExecutorService;
	private EasyDownLoadIBinder mEasyDownLoadIBinder;
	
	@Override
	public void onCreate() {
		super.onCreate();
		mEasyExecutorService = new EasyExecutorService(3, 3);
		mEasyDownLoadDao = new EasyDownLoadDao(getApplicationContext());
		// Creates the list, the map and taskIng, which every other method needs, and fills them
		// from the database.
		getAllDownloadInfos();
	}

	@Override
	public IBinder onBind(Intent intent) {
		if(mEasyDownLoadIBinder == null){
			mEasyDownLoadIBinder = new EasyDownLoadIBinder(this);
		}
		return mEasyDownLoadIBinder;
	}


	public void resumeDownload(String downloadUrl){
		if(downloadUrl != null){
			// A url that already has a queued or running task is not submitted again.
			if(taskIng.containsKey(downloadUrl)){
			}else{
				EasyDownloadInfo mEasyDownloadInfo = getDownloadInfo(downloadUrl);
				if(mEasyDownloadInfo != null){
					EasyDownloadTask mEasyDownloadTask = new EasyDownloadTask(mEasyDownloadInfo);
					mEasyExecutorService.submit(mEasyDownloadTask);
				}
			}
		}
	}
	
	@SuppressLint("SimpleDateFormat")
	public void addNewTask(EasyDownloadInfo mEasyDownloadInfo){
		if(mEasyDownloadInfo != null){
			// A url already known is ignored, so the list and map keep one record per url.
			if(mEasyDownloadInfoMaps.containsKey(mEasyDownloadInfo.url)){
				
			}else{
				mEasyDownloadInfos.add(mEasyDownloadInfo);
				mEasyDownloadInfoMaps.put(mEasyDownloadInfo.url, mEasyDownloadInfo);
				
				SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				String ctime = mSimpleDateFormat.format(System.currentTimeMillis());
				// The creation time is set only for new records, and together with url it forms
				// the table's unique key.
				mEasyDownloadInfo.createTime = ctime;
				
				EasyDownloadTask mEasyDownloadTask = new EasyDownloadTask(mEasyDownloadInfo);
				mEasyExecutorService.submit(mEasyDownloadTask);
			}
		}
	}

	public void pauseDownload(String downloadUrl){
		EasyDownloadInfo mEasyDownloadInfo = getDownloadInfo(downloadUrl);
		if(mEasyDownloadInfo != null){
			// Only the status changes: a running loop sees STOP after its next read and breaks,
			// and a queued task skips the download, so in both cases run then saves the record.
			mEasyDownloadInfo.status = EasyDownloadInfo.State.DOWNLOAD_STATE_STOP;
		}
	}

	public void cancelDownloadUrl(String downloadUrl){
		EasyDownloadInfo mEasyDownloadInfo = getDownloadInfo(downloadUrl);
		if(mEasyDownloadInfo != null){
			mEasyDownloadInfo.status = EasyDownloadInfo.State.DOWNLOAD_STATE_CANCEL;
			mEasyDownloadInfos.remove(mEasyDownloadInfo);
			mEasyDownloadInfoMaps.remove(mEasyDownloadInfo.url);
			// With a task present, its run deletes the rows when it ends; with none, they are
			// deleted now.
			if(!taskIng.containsKey(mEasyDownloadInfo.url)){
				updateDb(mEasyDownloadInfo);
			}
		}
	}
	
	/**
	 * A cancelled record removes all its rows, and any other status is written with replace.
	 */
	public void updateDb(EasyDownloadInfo mEasyDownloadInfo){
		if(mEasyDownloadInfo.status == EasyDownloadInfo.State.DOWNLOAD_STATE_CANCEL){
			mEasyDownLoadDao.delDownloadInfo(mEasyDownloadInfo.url);
		}else{
			mEasyDownLoadDao.addOrUpdateDownloadInfo(mEasyDownloadInfo);
		}
	}
	
	public ArrayList<EasyDownloadInfo> getAllDownloadInfos(){
		if(mEasyDownloadInfos == null){
			mEasyDownloadInfos = new ArrayList<EasyDownloadInfo>();
			mEasyDownloadInfoMaps = new HashMap<String,EasyDownloadInfo>();
			taskIng = new HashMap<String, EasyDownloadTask>();
			List<EasyDownloadInfo> dbEasyDownloadInfo = mEasyDownLoadDao.getAllDownloadInfo();
			for(EasyDownloadInfo d : dbEasyDownloadInfo){
				mEasyDownloadInfoMaps.put(d.url, d);
				mEasyDownloadInfos.add(d);
			}
		}
		return mEasyDownloadInfos;
	}

	public EasyDownloadInfo getDownloadInfo(String downloadUrl){
		// Returns null for unknown urls; the map exists only once getAllDownloadInfos has run,
		// which onCreate ensures.
		return mEasyDownloadInfoMaps.get(downloadUrl);
	}
	
	class EasyDownloadTask implements Runnable {

		private EasyDownloadInfo mEasyDownloadInfo;
		private final int BUFFER_SIZE = 8192;
		
		public EasyDownloadTask(EasyDownloadInfo mEasyDownloadInfo){
			this.mEasyDownloadInfo = mEasyDownloadInfo;
			// The url goes into taskIng when the task is built, before it is submitted, so
			// resumeDownload sees it while it is still queued.
			mEasyDownloadInfo.status = EasyDownloadInfo.State.DOWNLOAD_STATE_WAIT;
			taskIng.put(mEasyDownloadInfo.url, this);
		}
		
		@Override
		public void run() {
			// A record paused or cancelled while queued is no longer WAIT, so no connection is
			// made.
			if(mEasyDownloadInfo.status == EasyDownloadInfo.State.DOWNLOAD_STATE_WAIT){
				startDownload();
			}
			taskIng.remove(mEasyDownloadInfo.url);
			updateDb(mEasyDownloadInfo);
		}

		private void startDownload(){
			try {
				// saveFile only writes while the task is in the downloading state
				mEasyDownloadInfo.status = EasyDownloadInfo.State.DOWNLOAD_STATE_DOWNLOADING;
				// Uri.encode leaves the listed characters as they are, so the URL's structure
				// survives while characters such as spaces are percent-encoded.
				URL mURL = new URL(Uri.encode(mEasyDownloadInfo.url, "@#&=*+-_.,:!?()/~'%"));
				HttpURLConnection conn = (HttpURLConnection) mURL.openConnection();
				try {
					// Asks for the bytes after those already saved; completeSize 1000 gives
					// "bytes=1000-".
					conn.setRequestProperty("RANGE", "bytes=" + mEasyDownloadInfo.completeSize + "-");
					conn.setConnectTimeout(5000);
					conn.setReadTimeout(20000);
					// A 200 reply to a range request means the whole file is coming, so writing
					// restarts at offset 0.
					if(mEasyDownloadInfo.completeSize > 0 && conn.getResponseCode() == HttpURLConnection.HTTP_OK){
						mEasyDownloadInfo.completeSize = 0;
					}
					// Content length is -1 when unknown, and with a range it covers only the remaining
					// bytes, so the part already saved is added.
					mEasyDownloadInfo.totalSize = mEasyDownloadInfo.completeSize + conn.getContentLength();
					FlushedInputStream is = new FlushedInputStream(conn.getInputStream(), 8192);
					try {
						saveFile(is);
						// Without a length the end of the stream ends the download.
						if (conn.getContentLength() < 0 && mEasyDownloadInfo.status == EasyDownloadInfo.State.DOWNLOAD_STATE_DOWNLOADING) {
							mEasyDownloadInfo.totalSize = mEasyDownloadInfo.completeSize;
							mEasyDownloadInfo.status = EasyDownloadInfo.State.DOWNLOAD_STATE_FINISH;
						}
					} finally {
						is.close();
					}
				} finally {
					conn.disconnect();
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Any failure, such as a timeout, leaves the record in STOP, so run saves it and a
				// later resume retries from completeSize.
				mEasyDownloadInfo.status = EasyDownloadInfo.State.DOWNLOAD_STATE_STOP;
			}
		}
		
		public void saveFile(InputStream is)throws IOException {
			File mFile = new File(mEasyDownloadInfo.filePath);
			File parent = mFile.getParentFile();
			if(!parent.exists()){
				parent.mkdirs();
			}

			// Mode "rw" creates a missing file without truncating an existing one, so bytes saved
			// earlier stay in place.
			RandomAccessFile mRandomAccessFile = new RandomAccessFile(mFile,"rw");		
			try {
				mRandomAccessFile.seek(mEasyDownloadInfo.completeSize);
				countSpeed();

				byte[] bytes = new byte[BUFFER_SIZE];
				int count  = -1;

				while ((count = is.read(bytes,0,BUFFER_SIZE)) != -1) {
					// A chunk read after a pause or cancel is not written and completeSize is left
					// unchanged.
					if (mEasyDownloadInfo.status == EasyDownloadInfo.State.DOWNLOAD_STATE_DOWNLOADING) {
						mRandomAccessFile.write(bytes, 0, count);
						mEasyDownloadInfo.completeSize += count;
						// With an unknown length, totalSize is completeSize minus 1 (0 + -1 = -1
						// on a fresh start), so the two never match and the loop runs to the end
						// of the stream.
						mEasyDownloadInfo.status = mEasyDownloadInfo.completeSize == mEasyDownloadInfo.totalSize ? EasyDownloadInfo.State.DOWNLOAD_STATE_FINISH : EasyDownloadInfo.State.DOWNLOAD_STATE_DOWNLOADING;
					}
					if(mEasyDownloadInfo.status == EasyDownloadInfo.State.DOWNLOAD_STATE_STOP 
							|| mEasyDownloadInfo.status == EasyDownloadInfo.State.DOWNLOAD_STATE_FINISH
							|| mEasyDownloadInfo.status == EasyDownloadInfo.State.DOWNLOAD_STATE_CANCEL){
						break;
					}
				}
			} finally {
				mRandomAccessFile.close();
				// Stops the speed timer however the loop ended, including on an exception.
				if(mTimer != null){
					mTimer.cancel();
				}
			}
		}

		/**
		 * completeSize at the previous tick, used to measure bytes per second.
		 */
		private long lastSize;
		private Timer mTimer;
		private void countSpeed(){
			mTimer = new Timer();
			mTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					// Integer division: 204800 bytes since the last tick gives 200, shown as
					// "200k/s".
					mEasyDownloadInfo.speed = (mEasyDownloadInfo.completeSize-lastSize)/1024 +"k/s";
					lastSize = mEasyDownloadInfo.completeSize;
					// The timer ends on completion, stop or cancel; otherwise saveFile cancels it
					// when the transfer ends.
					if(mEasyDownloadInfo.totalSize == mEasyDownloadInfo.completeSize || mEasyDownloadInfo.status == EasyDownloadInfo.State.DOWNLOAD_STATE_STOP || mEasyDownloadInfo.status == EasyDownloadInfo.State.DOWNLOAD_STATE_CANCEL){
						mTimer.cancel();
					}
				}
			}, 0, 1000);
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
