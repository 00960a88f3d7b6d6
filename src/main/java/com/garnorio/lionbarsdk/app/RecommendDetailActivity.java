/*
 * Shows one recommended app. The title and icon come straight from the launching intent, and the
 * rest is fetched from the detail URL passed in. When the fetch returns, the result is kept for
 * the download button, the screenshot strip is built and filled, and the app-info view is drawn.
 * Until then, the download button does nothing. A failed fetch leaves the loading view in its
 * failure state, and its reload hook fetches the same URL again.
 */
package com.garnorio.lionbarsdk.app;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.lionbarsdk.adapter.DetailScreenImageAdapter;
import com.garnorio.lionbarsdk.modules.BaseAction;
import com.garnorio.lionbarsdk.modules.LionBarManage;
import com.garnorio.lionbarsdk.net.LionSdkRequestListener;
import com.garnorio.lionbarsdk.utils.Tools;
import com.garnorio.lionbarsdk.view.HorizontalListView;
import com.garnorio.lionbarsdk.view.LionDetailAppInfo;
import com.garnorio.lionbarsdk.view.MarketCarryLoadingView;
import com.garnorio.lionbarsdk.vo.AppInfoVo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class RecommendDetailActivity extends BaseActivity {

    private HorizontalListView mHorizontalListView;
    private DetailScreenImageAdapter mDetailScreenImageAdapter;
    /**
     * Set only by drawDetail after a successful load, and null before that.
     */
    private AppInfoVo mAppInfoVo;
    private String detail_url;
    private MarketCarryLoadingView mMarketCarryLoadingView;

    private DisplayImageOptions options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Tools.findId(this, "lion_recommend_detail", "layout"));
        detail_url = getIntent().getStringExtra("detail_url");
        String title = getIntent().getStringExtra("detail_title");
        String detail_icon_url = getIntent().getStringExtra("detail_icon_url");

        options = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).showImageOnLoading(Tools.findId(this, "lion_sdk_splash_nopic", "drawable")).showImageOnLoading(Tools.findId(this, "lion_sdk_splash_nopic", "drawable")).build();
        mMarketCarryLoadingView = (MarketCarryLoadingView) findViewById(Tools.findId(this, "lion_sdk_MarketCarryLoadingView", "id"));
        ((TextView) findViewById(Tools.findId(this, "app_name", "id"))).setText(title);
        ImageView mImageView = (ImageView) findViewById(Tools.findId(this, "icon", "id"));
        // The icon is requested right away, independent of the detail fetch, so it can appear even
        // when that fetch fails.
        ImageLoader.getInstance().displayImage(detail_icon_url, mImageView, options);

        initAction();
        loadData(detail_url);
    }

    private void initAction() {
        findViewById(Tools.findId(this, "lion_detail_download_btn", "id")).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Ignores clicks made before the detail has arrived.
                if (mAppInfoVo != null) {
                    LionBarManage mLionBarManage = new LionBarManage();
                    // Passes the app's title, summary and download URL, plus a notice built by
                    // appending fixed text to the title.
                    mLionBarManage.startDownload(RecommendDetailActivity.this, mAppInfoVo.title, mAppInfoVo.summary, mAppInfoVo.download, mAppInfoVo.title + "已开始下载");
                }
            }
        });

        mMarketCarryLoadingView.setReloadListener(new MarketCarryLoadingView.ReLoadListener() {

            @Override
            public void reLoad() {
                loadData(detail_url);
            }
        });
    }

    /**
     * Attaches a newly created adapter on every call, so each successful load appends its
     * screenshots to a new adapter rather than to the one from an earlier load.
     */
    private void initScreen() {
        mDetailScreenImageAdapter = new DetailScreenImageAdapter(this);
        mHorizontalListView = (HorizontalListView) findViewById(Tools.findId(this, "screen", "id"));
        mHorizontalListView.setAdapter(mDetailScreenImageAdapter);
    }

    private void loadData(String httpUrl) {
        BaseAction.getLionSdkRequest(httpUrl).executeAsync(new LionSdkRequestListener<AppInfoVo>() {

            @Override
            public void onComplete(String httpUrl, AppInfoVo result) {
                // Only a null result counts as failure. Any returned object is drawn, even one
                // with empty fields.
                if (result != null) {
                    mMarketCarryLoadingView.loadSucceed();
                    drawDetail(result);
                } else
                    mMarketCarryLoadingView.loadFailure();
            }
        });

    }

    private void drawDetail(AppInfoVo result) {
        // Stored first so that the download button can act on this result.
        mAppInfoVo = result;
        initScreen();
        mDetailScreenImageAdapter.appendData(result.screenshots);
        LionDetailAppInfo mLionDetailAppInfo = (LionDetailAppInfo) findViewById(Tools.findId(this, "LionDetailAppInfo", "id"));
        mLionDetailAppInfo.drawView(result, "view_type_unlock");
    }

}
