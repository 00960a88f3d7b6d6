/*
 * Fills a list with AppInfoVo items, inflating the lion_app_list_item layout by its resource name
 * and handing each item to the row's AppItemView.
 */
package com.garnorio.lionbarsdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garnorio.lionbarsdk.utils.Tools;
import com.garnorio.lionbarsdk.view.AppItemView;
import com.garnorio.lionbarsdk.vo.AppInfoVo;

/**
 * 精品游戏列表
 */
public class RecommendListAdapter extends CommonAdapter<AppInfoVo> {

    private LayoutInflater mLayoutInflater;
    private Context mContext;

    public RecommendListAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Recycled rows are reused; a new row takes the parent's layout params without being
            // attached. The layout's root must be an AppItemView, or the cast below throws
            // ClassCastException.
            convertView = mLayoutInflater.inflate(Tools.findId(mContext, "lion_app_list_item", "layout"), parent, false);
        }
        ((AppItemView) convertView).setData(getItem(position));
        return convertView;
    }
}
