/*
 * Handles download-complete broadcasts: it looks up the finished download by the id carried in the
 * intent, and only for files whose local path contains "lionMarket" reports completion with the
 * source URI and starts the package installer.
 */
package com.garnorio.lionbarsdk;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.garnorio.lionbarsdk.modules.StatisticsApi;

public class DownLoadReceiver extends BroadcastReceiver {

	@SuppressLint({ "InlinedApi", "NewApi" })
	@Override
	public void onReceive(Context context, Intent intent) {
		DownloadManager downloadManager = (DownloadManager) context.getSystemService( Context.DOWNLOAD_SERVICE );
		
		// The id defaults to -1 when the intent carries no download id.
		long myDownloadReference = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
		DownloadManager.Query query = new DownloadManager.Query();
		query.setFilterById( myDownloadReference );
		Cursor c = downloadManager.query( query );
		if ( c.moveToFirst() ) { 
			String strPath = c.getString( c.getColumnIndex( DownloadManager.COLUMN_LOCAL_URI ) );
			// Downloads from other apps also trigger this receiver; the path check leaves them
			// untouched.
			if( strPath != null && strPath.indexOf( "lionMarket" ) != -1 ){
				new StatisticsApi().downLoadComplete(context , c.getString( c.getColumnIndex( DownloadManager.COLUMN_URI ) ) );
				
				//开始安装
				Intent installIntent = new Intent( Intent.ACTION_VIEW );
				// A broadcast receiver's context is not an activity, so Android requires
				// FLAG_ACTIVITY_NEW_TASK to start one from it.
				installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				installIntent.setDataAndType( Uri.parse( strPath ) ,
		                "application/vnd.android.package-archive");
				context.startActivity( installIntent );
			}
		}
	}

}
