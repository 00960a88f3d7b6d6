/*
 * Shows a list of recommended games fetched from a fixed endpoint and opens a detail screen for
 * the entry that is tapped. The tap passes the entry's detail URL, icon URL and title as intent
 * extras, which RecommendDetailActivity reads under the same keys. Loading state and retries go
 * through the loading view, whose reload hook repeats the fetch.
 */
package com.garnorio.lionbarsdk.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garnorio.lionbarsdk.adapter.RecommendListAdapter;
import com.garnorio.lionbarsdk.modules.BaseAction;
import com.garnorio.lionbarsdk.net.LionSdkRequestListener;
import com.garnorio.lionbarsdk.utils.Tools;
import com.garnorio.lionbarsdk.view.MarketCarryLoadingView;
import com.garnorio.lionbarsdk.vo.AppInfoVo;
import com.garnorio.lionbarsdk.vo.ListVo;

public class RecommendListActivity extends BaseActivity {

    private ListView mListView;
    private RecommendListAdapter mRecommendListAdapter;
    private MarketCarryLoadingView mMarketCarryLoadingView;
    /**
     * page_size=20 limits the response to one page of at most twenty entries, and only that page
     * is requested.
     */
    private String recommend_url = "http://gc.studio.example/api/topics/home-recommend-game/items/?page_size=20";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Tools.findId(this, "lion_recommend_list", "layout"));

        mListView = (ListView) findViewById(Tools.findId(this, "lion_sdk_list_view", "id"));
        mMarketCarryLoadingView = (MarketCarryLoadingView) findViewById(Tools.findId(this, "lion_sdk_MarketCarryLoadingView", "id"));
        mRecommendListAdapter = new RecommendListAdapter(this);
        mListView.setAdapter(mRecommendListAdapter);

        initAction();
        loadData();
    }

    private void initAction() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // These extra keys must match the names RecommendDetailActivity reads, or the
                // detail screen receives null values.
                Intent mIntent = new Intent(RecommendListActivity.this, RecommendDetailActivity.class);
                mIntent.putExtra("detail_url", mRecommendListAdapter.getItem(position).url);
                mIntent.putExtra("detail_icon_url", mRecommendListAdapter.getItem(position).icon);
                mIntent.putExtra("detail_title", mRecommendListAdapter.getItem(position).title);
                startActivity(mIntent);
            }
        });
        mMarketCarryLoadingView.setReloadListener(new MarketCarryLoadingView.ReLoadListener() {

            @Override
            public void reLoad() {
                loadData();
            }
        });
    }

    private void loadData() {

        BaseAction.getLionSdkRequest(recommend_url).executeAsync(new LionSdkRequestListener<ListVo<AppInfoVo>>() {

            @Override
            public void onComplete(String httpUrl, ListVo<AppInfoVo> result) {

                // A null result or a count of zero shows the failure state. Otherwise, the results
                // are appended to the adapter's data.
                if (result != null && result.count > 0) {
                    mRecommendListAdapter.appendData(result.results);
                    mMarketCarryLoadingView.loadSucceed();
                } else
                    mMarketCarryLoadingView.loadFailure();
            }
        });
    }
}
