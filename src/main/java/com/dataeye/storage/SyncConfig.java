/*
 * Holds upload scheduling settings and a server clock offset as static fields that start from
 * built-in defaults. loadConfig replaces them with values saved in StorageCenter.
 * fetchOnlineConfig posts the app id and uid and, on HTTP 200, decodes a ServerConfig and passes
 * it to applyConfig, which converts seconds to milliseconds and saves the new values for the next
 * loadConfig. shouldBackOff compares the shared failCount with retryTime.
 */
package com.dataeye.storage;

import android.content.Context;
import android.text.TextUtils;

import com.dataeye.model.ServerConfig;
import com.dataeye.model.UploadRequest;
import com.dataeye.codec.BinaryReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class SyncConfig {
    /**
     * Intervals are in milliseconds: 3 * 60 * 1000 is 180000 ms, three minutes.
     */
    public static long syncInterval = 3 * 60 * 1000;         // 同步间隔
    public static long minSyncInterval = 60 * 1000;     // 最短同步间隔
    public static int retryTime = 3;                   // 一组重试次数
    public static long firstSyncInterval = 60 * 1000;      // 最初3分钟内同步间隔

    static String syncUrl = "http://rd.gdatacube.net/dc/sync_adr";

    /**
     * Seconds added to local time; 0 means no correction.
     */
    private static int timeOffset = 0;

    public static int adjustTime(int t) {
        // The correction is skipped when it would make the time non-positive: offset -1000 with t
        // 500 returns 500 unchanged, while offset 400 with t 600 returns 1000.
        if (0 != timeOffset && timeOffset + t > 0) {
            return t + timeOffset;
        }

        return t;
    }

    public static long getSyncInterval() {
        return syncInterval;
    }

    public static void loadConfig(Context context) {
        // 加载动态配置参数
        syncInterval = StorageCenter.getLong("sync_intval", syncInterval);
        minSyncInterval = StorageCenter.getLong("min_sync_intval", minSyncInterval);
        retryTime = StorageCenter.getInt("retry_time", retryTime);
        firstSyncInterval = StorageCenter.getLong("sync_intval_first_3mins", firstSyncInterval);

        initSync(context);
    }

    public static void applyConfig(Context context, ServerConfig cfg) {
        // 应用配置
        syncInterval = cfg.getSyncInterval() * 1000;
        StorageCenter.putLong("sync_intval", syncInterval);

        minSyncInterval = cfg.getMinSyncInterval() * 1000;
        StorageCenter.putLong("min_sync_intval", minSyncInterval);

        retryTime = cfg.getRetryTime();
        StorageCenter.putInt("retry_time", retryTime);

        firstSyncInterval = cfg.getFirstSyncInterval() * 1000;
        StorageCenter.putLong("sync_intval_first_3mins", firstSyncInterval);

        int serverTime = cfg.getServerTime();
        if (serverTime > 0) {
            timeOffset = serverTime - Utils2.currentTimeSeconds();
            // Differences of five minutes or less are ignored: server time 1000 against local 600
            // keeps an offset of 400, against local 900 it resets to 0.
            timeOffset = Math.abs(timeOffset) > 5 * 60 ? timeOffset : 0;
        }

        Logger.info("upload config reload success!");
    }

    public static int getRetryTime() {
        return retryTime;
    }

    public static void fetchOnlineConfig(Context context) {
        try {
            DefaultHttpClient httpClient = new DefaultHttpClient();

            HttpPost httpPost = new HttpPost("http://rd.gdatacube.net/dc/cfg_b");
            httpPost.setHeader("Content-Type", "dataeye-binary-data");

            UploadRequest request = new UploadRequest();
            request.setAppId(DeviceInfo.appId);
            request.setUid(AgentCore.uid);
            ByteArrayEntity be = new ByteArrayEntity(request.toByteArray());
            httpPost.setEntity(be);
            HttpResponse response = httpClient.execute(httpPost);

            ServerConfig cfg = new ServerConfig();
            // Non-200 responses leave all settings unchanged; network and decode errors are caught
            // and logged.
            if (response.getStatusLine().getStatusCode() == 200) {
                byte[] data = EntityUtils.toByteArray(response.getEntity());
                BinaryReader br = new BinaryReader(data);
                cfg.readFrom(br);
                applyConfig(context, cfg);
            }
        } catch (Exception e) {
            String errMsg=e.getMessage();
            Logger.error("req online config error", TextUtils.isEmpty(errMsg) ? "" : errMsg);
        }
    }

    public static long getFirstSyncInterval() {
        return firstSyncInterval;
    }

    public static void initSync(final Context context) {
    }

    public static String getSyncUrl() {
        return syncUrl;
    }

    public static int failCount = 0;

    public static synchronized void incrementFailCount() {
        failCount++;
    }

    public static void resetFailCount() {
        failCount = 0;
    }

    public static boolean shouldBackOff() {
        // 第二轮尝试开始启动避退策略
        return failCount > retryTime * 2;
    }
}
