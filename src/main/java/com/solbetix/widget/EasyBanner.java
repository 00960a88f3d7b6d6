/*
 * ViewPager banner fed by an EasyBannerAdapter, which maps raw pager positions to data indexes
 * before page events reach the caller's listener. setEasyBannerAdapter registers an internal
 * listener through super, so setOnPageChangeListener only stores the caller's listener for that
 * internal one to forward to. Touch interception compares each move with the ACTION_DOWN point to
 * decide whether the parent may take the gesture.
 */
package com.solbetix.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 支持无限循环
 * 
 */
public class EasyBanner extends ViewPager {
	private float xLast, yLast;
	private ViewPager.OnPageChangeListener mOnPageChangeListener;
	private EasyBannerAdapter<?> mmEasyBannerAdapter;
	/**
	 * Both flags stay false until the first page selection, so until then only vertical drags
	 * release the parent.
	 */
	private boolean isNoMoveLeft = false;
	private boolean isNoMoveRight = false;

	public EasyBanner(Context context) {
		super(context);
	}

	public EasyBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setEasyBannerAdapter(EasyBannerAdapter<?> mEasyBannerAdapter) {
		this.mmEasyBannerAdapter = mEasyBannerAdapter;
		super.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			public void onPageSelected(int position) {
				isNoMoveLeft = position != getAdapter().getCount();
				// False only on raw page 0.
				isNoMoveRight = position != 0;
				if (mOnPageChangeListener != null)
					mOnPageChangeListener
							.onPageSelected(mmEasyBannerAdapter
									.getFinalPosition(position));
			}

			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
				if (mOnPageChangeListener != null)
					mOnPageChangeListener.onPageScrolled(
							mmEasyBannerAdapter.getFinalPosition(position),
							positionOffset, positionOffsetPixels);
			}

			public void onPageScrollStateChanged(int state) {
				if (mOnPageChangeListener != null)
					mOnPageChangeListener.onPageScrollStateChanged(state);
			}
		});
		super.setAdapter(mEasyBannerAdapter.getPagerAdapter());
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			xLast = ev.getRawX();
			yLast = ev.getRawY();
			getParent().requestDisallowInterceptTouchEvent(true);
		} else if (action == MotionEvent.ACTION_MOVE) {
			float xDiff = ev.getRawX() - xLast;
			float yDiff = ev.getRawY() - yLast;
			// Example: on page 3, a 60 px rightward drag gives xDiff 60 > 50 with isNoMoveRight
			// true, so the parent may intercept; a 30 px drag keeps the parent blocked.
			if ((xDiff > 50 && isNoMoveRight)
					|| (xDiff < -50 && isNoMoveLeft) || Math.abs(yDiff) > 50) {
				getParent().requestDisallowInterceptTouchEvent(false);
			} else {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
		} else {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public void setOnPageChangeListener(
			com.solbetix.widget.EasyBanner.OnPageChangeListener listener) {
		this.mOnPageChangeListener = listener;
	}
}
