/*
 * Service interface of the framework: JSON-to-bean conversion, plus access to an image loader, a
 * download manager and a DAO built on a given SQLiteOpenHelper.
 */
package com.solbetix.modules;

import android.database.sqlite.SQLiteOpenHelper;

import com.solbetix.db.EasyBaseDao;
import com.solbetix.download.EasyDownloadManager;
import com.solbetix.imageLoader.EasyImageLoader;

import java.lang.reflect.Type;

/**
 * 框架提供功能服务的接口
 *
 *
 */
public interface EasyAction {

    <T> T jsonToBean(String json,Class<T> mClass);

    <T> T jsonToBean(String json, Type mType);

    EasyImageLoader getEasyImageLoader();

    EasyBaseDao getEasyBaseDao(SQLiteOpenHelper mSQLiteOpenHelper);

    EasyDownloadManager getEasyDownloadManager();
}
