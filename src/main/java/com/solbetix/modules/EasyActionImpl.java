/*
 * Implements the service interface by delegating. The JSON methods use a new EasyJson on each
 * call, while the image loader and download manager come from their getInstance methods.
 */
package com.solbetix.modules;

import android.database.sqlite.SQLiteOpenHelper;

import com.solbetix.db.EasyBaseDao;
import com.solbetix.download.EasyDownloadManager;
import com.solbetix.imageLoader.EasyImageLoader;
import com.solbetix.json.EasyJson;

import java.lang.reflect.Type;

/**
 *
 * 框架提供功能服务的实现类
 *
 */
public class EasyActionImpl implements EasyAction {

    @Override
    public <T> T jsonToBean(String json, Type mType) {
        EasyJson mJson = new EasyJson();
        return mJson.toBean(json, mType);
    }

    @Override
    public <T> T jsonToBean(String json, Class<T> mClass) {
        EasyJson mJson = new EasyJson();
        return mJson.toBean(json, mClass);
    }

    @Override
    public EasyImageLoader getEasyImageLoader() {

        return EasyImageLoader.getInstance();
    }


    @Override
    public EasyBaseDao getEasyBaseDao(SQLiteOpenHelper mSQLiteOpenHelper) {
        // A new DAO is created on every call, wrapping the helper passed in, so two calls give two
        // separate objects.
        return new EasyBaseDao(mSQLiteOpenHelper);
    }

    @Override
    public EasyDownloadManager getEasyDownloadManager() {
        return EasyDownloadManager.getInstance();
    }
}
