/*
 * Lists recommended games fetched from a fixed topic endpoint and offers one button that either
 * opens an installed market package or installs it. On create, the adapter is attached, the button
 * image is chosen by whether that package is installed, the listeners are wired and the first load
 * starts. The loading view's reload hook repeats the same load after a failure.
 */
package com.garnorio.lionbarsdk.app;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.garnorio.lionbarsdk.adapter.PushGameListAdapter;
import com.garnorio.lionbarsdk.modules.BaseAction;
import com.garnorio.lionbarsdk.modules.LionBarManage;
import com.garnorio.lionbarsdk.net.LionSdkRequestListener;
import com.garnorio.lionbarsdk.utils.Tools;
import com.garnorio.lionbarsdk.view.MarketCarryLoadingView;
import com.garnorio.lionbarsdk.vo.AppInfoVo;
import com.garnorio.lionbarsdk.vo.ConfigVo;
import com.garnorio.lionbarsdk.vo.ListVo;

public class PushGameListActivity extends BaseActivity {

    private ListView mListView;
    private ImageView downloadCCBtn;
    private PushGameListAdapter mPushGameListAdapter;
    private MarketCarryLoadingView mMarketCarryLoadingView;
    /**
     * A fixed endpoint whose response is parsed into a ListVo of AppInfoVo entries.
     */
    private String recommend_url = "http://gc.studio.example/api/topics/topic-sdktop3/items/";
    private String appId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Tools.findId(this, "lion_push_game_list", "layout"));

        // This is null when the launching intent carries no "appId" extra.
        appId = getIntent().getStringExtra("appId");

        mListView = (ListView) findViewById(Tools.findId(this, "lion_sdk_list_view", "id"));
        downloadCCBtn = (ImageView) findViewById(Tools.findId(this, "lion_sdk_push_download_cc", "id"));
        mMarketCarryLoadingView = (MarketCarryLoadingView) findViewById(Tools.findId(this, "lion_sdk_MarketCarryLoadingView", "id"));

        mPushGameListAdapter = new PushGameListAdapter(this);
        mListView.setAdapter(mPushGameListAdapter);

        // The image is chosen once here. The click handler checks the package again, so the action
        // follows the device's current state even if the image is out of date.
        int resDownloadCCBtn = Tools.checkApkExist(this, "com.garnorio.market") ? Tools.findId(this, "lion_sdk_open_cc_btn", "drawable") : Tools.findId(this, "lion_sdk_download_cc_btn", "drawable");
        downloadCCBtn.setImageResource(resDownloadCCBtn);

        initAction();
        loadData(appId);
    }

    private void initAction() {

        mMarketCarryLoadingView.setReloadListener(new MarketCarryLoadingView.ReLoadListener() {

            @Override
            public void reLoad() {
                loadData(appId);
            }
        });

        downloadCCBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Tools.checkApkExist(PushGameListActivity.this, "com.garnorio.market")) {
                    Tools.openApk(PushGameListActivity.this, "com.garnorio.market");
                } else {
                    LionBarManage mLionBarManage = new LionBarManage();
                    ConfigVo mConfigVo = mLionBarManage.getConfig(getApplication());
                    // The install runs only when a stored config names an apk. With no config, or
                    // with an empty name, the click does nothing. The name gets ".apk" appended,
                    // so "x" becomes "x.apk".
                    if (mConfigVo != null && mConfigVo.ccplayNameCrack != null && !mConfigVo.ccplayNameCrack.equals("")) {
                        mLionBarManage.installCCplay(PushGameListActivity.this, mConfigVo.ccplayNameCrack + ".apk");
                    }
                }
            }
        });
    }

    private void loadData(String appId) {

        BaseAction.getLionSdkRequest(recommend_url).executeAsync(new LionSdkRequestListener<ListVo<AppInfoVo>>() {

            @Override
            public void onComplete(String httpUrl, ListVo<AppInfoVo> result) {

                // A null result and a count of zero both show the failure state, and from there
                // the reload hook retries.
                if (result != null && result.count > 0) {
                    mPushGameListAdapter.appendData(result.results);
                    mMarketCarryLoadingView.loadSucceed();
                } else
                    mMarketCarryLoadingView.loadFailure();
            }
        });
    }
}
