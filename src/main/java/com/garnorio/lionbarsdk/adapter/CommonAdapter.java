/*
 * Base list adapter backed by an ArrayList that only grows: appendData adds items and asks the
 * list to redraw, even for a null batch, and subclasses supply getView. Item ids are simply
 * positions.
 */
package com.garnorio.lionbarsdk.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * 列表数据适配器基类，子类实现getView
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected ArrayList<T> mData = new ArrayList<T>();

    /**
     * 追加数据并刷新
     */
    public void appendData(ArrayList<T> data) {
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
