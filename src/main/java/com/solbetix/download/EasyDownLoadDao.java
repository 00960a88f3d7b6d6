/*
 * Keeps download records in the SQLite table downLoadInfos through the query helpers inherited
 * from EasyBaseDao. The constructor installs an open helper that creates the table when the
 * database is first opened. The query methods pass EasyDownloadInfo.class to rawQuery and get
 * lists of that type back, while writes go through replace and delete.
 */
package com.solbetix.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.solbetix.db.EasyBaseDao;

import java.util.List;

public class EasyDownLoadDao extends EasyBaseDao{

	private String DbName = "EasyDownLoadDB";
	private int DbVersion = 1;
	public EasyDownLoadDao(Context mContext){
		setDbHelper(new MySQLiteOpenHelper(mContext));
	}
	
	class MySQLiteOpenHelper extends SQLiteOpenHelper{
		public MySQLiteOpenHelper(Context context) {
			// The inner class reads the outer fields DbName and DbVersion; field initializers have
			// run before the constructor body builds this helper, so both are already set.
			super(context, DbName, null, DbVersion);
		}
		@Override
		public void onCreate(SQLiteDatabase db) {
			// Only url together with createTime is unique, so the same url can be stored in
			// several rows with different creation times; sizes and status are declared varchar
			// although the record holds them as numbers.
			String sql = "CREATE TABLE \"downLoadInfos\" " +
			"(" +
				"\"id\"  integer," +
				"\"url\"  varchar," +
				"\"filePath\"  varchar," +
				"\"totalSize\"  varchar," +
				"\"completeSize\"  varchar," +
				"\"description\"  varchar," +
				"\"status\"  varchar," +
				"\"createTime\"  varchar," +
				"PRIMARY KEY (\"id\" ASC)," +
				"UNIQUE (\"url\", \"createTime\")" +
			")";
			db.execSQL(sql);
		}
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			
		}
	}
	
	public List<EasyDownloadInfo> getAllDownloadInfo(){
		return rawQuery("select * from downLoadInfos",null, EasyDownloadInfo.class);
	}
	
	public EasyDownloadInfo getDownloadInfoByUrl(String url){
		List<EasyDownloadInfo> lists = rawQuery("select * from downLoadInfos where url=?",new String[]{url}, EasyDownloadInfo.class);
		// Takes the first row whenever rawQuery returns a list, so with several rows for one url
		// the earliest returned one wins.
		return lists != null ? lists.get(0) : null;
	}
	
	public List<EasyDownloadInfo> getDownloadInfoByStatus(int status){
		// The int status is turned into text because bind arguments are strings.
		return rawQuery("select * from downLoadInfos where status=?",new String[]{status+""}, EasyDownloadInfo.class);
	}
	
	public long addOrUpdateDownloadInfo(EasyDownloadInfo mEasyDownloadInfo){
		// A null record returns 0 without touching the database.
		return mEasyDownloadInfo != null ? replace(mEasyDownloadInfo):0;
	}
	
	public int delDownloadInfo(String url){
		// Removes every row with this url, whatever its createTime.
		return delete("url=?", new String[]{url}, "downLoadInfos");
	}
	
	public boolean DownloadInfoExists(String url){
		return getDownloadInfoByUrl(url) !=null;
	}

}
