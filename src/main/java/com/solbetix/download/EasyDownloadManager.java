/*
 * Process-wide singleton that starts and binds EasyDownloadService, forwards task commands to its
 * binder and refreshes registered listeners. create must run first: it sets the application
 * context and main-thread handler, and the binder is only set once the service connection calls
 * back, so the forwarding methods depend on that having happened. A Timer polls the listeners
 * every second while any are registered, and each command also triggers an immediate refresh.
 */
package com.solbetix.download;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class EasyDownloadManager {

	private static EasyDownloadManager mEasyDownloadManager;
	private ArrayList<EasyDownLoadListener> mEasyDownLoadListeners = new ArrayList<EasyDownLoadListener>();
	private EasyDownLoadIBinder mEasyDownLoadIBinder;
	private Context mApplicationContext;
	private Handler mainHandler;
	
	public void create(Context mApplicationContext){
		// Keeps the application context rather than the caller's, so the singleton does not hold a
		// shorter-lived context.
		this.mApplicationContext = mApplicationContext.getApplicationContext();
		mainHandler = new Handler(Looper.getMainLooper());
		bindService();
	}

	private void bindService(){
		Intent mIntent = new Intent(mApplicationContext, EasyDownloadService.class);
		// Starting as well as binding keeps the service running apart from the binding until
		// destroy calls stopService.
		mApplicationContext.startService(mIntent);
		// Flags are 0, without BIND_AUTO_CREATE, so the bind relies on the startService call above
		// to create the service.
		mApplicationContext.bindService(mIntent, new ServiceConnection() {

			@Override
			public void onServiceDisconnected(ComponentName name) {

			}

			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				// The cast holds because the service returns an EasyDownLoadIBinder from onBind in
				// this process.
				mEasyDownLoadIBinder = (EasyDownLoadIBinder) service;
			}
		}, 0);
	}

	public void addDownLoadListener(EasyDownLoadListener mEasyDownLoadListener){
		mEasyDownLoadListeners.add(mEasyDownLoadListener);
		// The polling timer starts with the first listener and after it has stopped itself.
		if(updateTimer == null){
			startUpdate();
		}
	}

	public void removeDownLoadListener(EasyDownLoadListener mEasyDownLoadListener){
		mEasyDownLoadListeners.remove(mEasyDownLoadListener);
	}
	
	private Timer updateTimer;
	private void startUpdate(){
		 updateTimer = new Timer();
		 updateTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				notifyDataSetChanged();
				// Once no listeners remain the timer cancels itself and clears the field, so the
				// next addDownLoadListener starts a new one.
				if(mEasyDownLoadListeners.size() == 0){
					updateTimer.cancel();
					updateTimer = null;
				}
			}
		}, 0, 1000);
	}
	
	/**
	 * Called from the timer thread as well as from callers, so each update is posted to the main
	 * looper and listeners always run on the main thread.
	 */
	private void notifyDataSetChanged(){
		for(final EasyDownLoadListener d : mEasyDownLoadListeners){
			mainHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					d.update();
				}
			},0);
		}
	}
	
	public ArrayList<EasyDownloadInfo> getEasyDownloadInfos(){
		return mEasyDownLoadIBinder.getEasyDownloadInfos();
	}
	
	public EasyDownloadInfo getEasyDownloadInfo(String downloadUrl){
		return mEasyDownLoadIBinder.getEasyDownloadInfo(downloadUrl);
	}
	
	public void addNewTask(EasyDownloadInfo mEasyDownloadInfo){
		mEasyDownLoadIBinder.addNewTask(mEasyDownloadInfo);
		notifyDataSetChanged();
	}
	
	public void startDownload(String downloadUrl){
		mEasyDownLoadIBinder.resumeDownload(downloadUrl);
		notifyDataSetChanged();
	}
	
	public void pauseDownload(String downloadUrl){
		mEasyDownLoadIBinder.pauseDownload(downloadUrl);
		notifyDataSetChanged();
	}
	
	public void cancelDownloadUrl(String downloadUrl){
		mEasyDownLoadIBinder.cancelDownloadUrl(downloadUrl);
		notifyDataSetChanged();
	}
	
	public void destroy(){
		mApplicationContext.stopService(new Intent(mApplicationContext, EasyDownloadService.class));
	}
	
	/**
	 * Built on first call; create must still be called on the instance before use.
	 */
	public static EasyDownloadManager getInstance(){
		if(mEasyDownloadManager == null){
			mEasyDownloadManager = new EasyDownloadManager();
		}
		return mEasyDownloadManager;
	}

}
