/*
 * In-process binder that EasyDownloadService returns from onBind; each method forwards straight to
 * that service object. EasyDownloadManager casts the IBinder it receives to this class, which
 * works only when client and service share a process.
 */
package com.solbetix.download;

import android.os.Binder;

import java.util.ArrayList;

public class EasyDownLoadIBinder extends Binder{
	private EasyDownloadService mEasyDownloadService;
	public EasyDownLoadIBinder(EasyDownloadService mEasyDownloadService){
		this.mEasyDownloadService = mEasyDownloadService;
	}
	
	public ArrayList<EasyDownloadInfo> getEasyDownloadInfos(){
		return mEasyDownloadService.getAllDownloadInfos();
	}
	
	public EasyDownloadInfo getEasyDownloadInfo(String downloadUrl){
		return mEasyDownloadService.getDownloadInfo(downloadUrl);
	}
	
	public void addNewTask(EasyDownloadInfo mEasyDownloadInfo){
		// Null records are dropped here and never reach the service.
		if(mEasyDownloadInfo != null){
			mEasyDownloadService.addNewTask(mEasyDownloadInfo);
		}
	}
	
	public void resumeDownload(String downloadUrl){
		mEasyDownloadService.resumeDownload(downloadUrl);
	}
	
	public void pauseDownload(String downloadUrl){
		mEasyDownloadService.pauseDownload(downloadUrl);
	}
	
	public void cancelDownloadUrl(String downloadUrl){
		mEasyDownloadService.cancelDownloadUrl(downloadUrl);
	}
}
