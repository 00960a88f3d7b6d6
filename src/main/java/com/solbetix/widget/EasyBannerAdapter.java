/*
 * Holds banner data and supplies the inner PagerAdapter that EasyBanner installs. In loop mode the
 * pager reports Integer.MAX_VALUE pages, and getFinalPosition folds each raw position onto the
 * list with modulo, so a subclass's getView only ever sees real data indexes.
 */
package com.solbetix.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 
 * 管理banner数据助手
 * 
 */
public abstract class EasyBannerAdapter<T> {
	private boolean isLoop = true;
	private MyPagerAdapter mMyPagerAdapter = new MyPagerAdapter();
	private ArrayList<T> dataArrayList = new ArrayList<T>();

	public T getItem(int position) {
		return dataArrayList.get(position);
	}

	public int getDataSize() {
		return dataArrayList.size();
	}

	public void addData(ArrayList<T> datas) {
		dataArrayList.addAll(datas);
	}

	public void addData(T mt) {
		dataArrayList.add(mt);
	}

	/**
	 * 是否循环无限播放
	 */
	public void isLoop(boolean isloop) {
		this.isLoop = isloop;
	}

	/**
	 * 
	 * @param position
	 *            当前可见项的position
	 * @param convertView
	 *            缓存的view对象，可进行判断处理，以提升性能
	 * @param parent
	 *            Banner
	 */
	public abstract View getView(int position, View convertView, ViewGroup parent);

	PagerAdapter getPagerAdapter() {

		return mMyPagerAdapter;
	}

	int getFinalPosition(int position) {
		// With 3 items, raw position 7 maps to 7 % 3 = 1; an empty list makes the modulo throw
		// ArithmeticException.
		return position % dataArrayList.size();
	}

	class MyPagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			if (isLoop)
				return Integer.MAX_VALUE;
			else
				return getDataSize();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The last removed page view is kept so it can be offered as convertView to the next
			// getView.
			cacheItemView =(View) object;
			container.removeView(cacheItemView);
		}

		private View cacheItemView;

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			position = getFinalPosition(position);
			View childView = EasyBannerAdapter.this.getView(position, cacheItemView, container);
			// Cleared so the same cached view is not handed out twice.
			cacheItemView = null;
			container.addView(childView);
			return childView;
		}
	}
}
