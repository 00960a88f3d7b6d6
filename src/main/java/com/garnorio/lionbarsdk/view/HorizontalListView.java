/*
 * Lays out every adapter item side by side from left to right, and scrolls them by shifting one
 * pixel offset. A data change, including a new adapter, makes the next onLayout rebuild and
 * measure all children. Every layout and every drag step then calls positionChildren, which places
 * the children shifted by the offset and recomputes the largest allowed offset. Touch handling
 * lets children get taps until a horizontal move passes the touch slop, then takes the gesture for
 * scrolling.
 */
package com.garnorio.lionbarsdk.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * 横向列表（详情页截图）：按适配器顺序从左到右排列，左右拖动滚动
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

	private ListAdapter mAdapter;
	/**
	 * Pixels scrolled past the left edge, kept between 0 and mMaxScrollOffset by the drag code.
	 */
	private int mScrollOffset;
	/**
	 * Recomputed by positionChildren; it is 0 when all items fit, which makes dragging do nothing.
	 */
	private int mMaxScrollOffset;
	private float mLastX;
	private float mDownX;
	private boolean mIsBeingDragged;
	private int mTouchSlop;
	/**
	 * Set by the observer and consumed by onLayout, so children are rebuilt once per change rather
	 * than on every layout pass.
	 */
	private boolean mDataChanged;

	private DataSetObserver mDataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			mDataChanged = true;
			requestLayout();
			invalidate();
		}
	};

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mDataObserver);
		}
		mAdapter = adapter;
		if (mAdapter != null) {
			mAdapter.registerDataSetObserver(mDataObserver);
		}
		mScrollOffset = 0;
		// Calling the observer directly marks the data changed and requests layout, even though no
		// adapter notified.
		mDataObserver.onChanged();
	}

	@Override
	public View getSelectedView() {
		// 没有选中项
		return null;
	}

	@Override
	public void setSelection(int position) {
		// 没有选中项
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (mAdapter == null) {
			return;
		}
		if (mDataChanged) {
			mDataChanged = false;
			removeAllViewsInLayout();
			int height = getHeight() - getPaddingTop() - getPaddingBottom();
			for (int i = 0; i < mAdapter.getCount(); i++) {
				// No recycled view is passed, so every item's view is created anew on each
				// rebuild.
				View child = mAdapter.getView(i, null, this);
				LayoutParams params = child.getLayoutParams();
				if (params == null) {
					params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
				}
				addViewInLayout(child, -1, params, true);
				// Height is capped to the space inside the padding: with 300 available, a fixed
				// 400 is measured as exactly 300, MATCH_PARENT as exactly 300 and WRAP_CONTENT as
				// at most 300.
				int heightSpec = params.height >= 0 ? MeasureSpec.makeMeasureSpec(Math.min(params.height, height), MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(height, params.height == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
				// A fixed width is kept exactly; anything else lets the child choose its own
				// width.
				int widthSpec = params.width >= 0 ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
				child.measure(widthSpec, heightSpec);
			}
		}
		positionChildren();
	}

	private void positionChildren() {
		// Starting at the left padding minus the offset slides every child left as the offset
		// grows.
		int x = getPaddingLeft() - mScrollOffset;
		int top = getPaddingTop();
		int total = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int margin = 0;
			if (child.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
				margin = ((ViewGroup.MarginLayoutParams) child.getLayoutParams()).rightMargin;
			}
			child.layout(x, top, x + child.getMeasuredWidth(), top + child.getMeasuredHeight());
			x += child.getMeasuredWidth() + margin;
			// Each item's right margin is counted, including the last one's.
			total += child.getMeasuredWidth() + margin;
		}
		// E.g. items totalling 1000 in a 480-wide view with 20 padding on each side allow 1000 -
		// 440 = 560 pixels of scroll.
		mMaxScrollOffset = Math.max(0, total - (getWidth() - getPaddingLeft() - getPaddingRight()));
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		// 子项布局里的外边距（项间距）保留
		return new ViewGroup.MarginLayoutParams(getContext(), attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = mLastX = ev.getX();
			mIsBeingDragged = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// Only horizontal distance from the down point counts; once this is true, returning it
			// takes the gesture away from the child.
			if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
				mIsBeingDragged = true;
			}
			break;
		}
		return mIsBeingDragged;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Returning true on down keeps the following moves coming here when no child took
			// them.
			mDownX = mLastX = event.getX();
			mIsBeingDragged = false;
			return true;
		case MotionEvent.ACTION_MOVE:
			if (Math.abs(event.getX() - mDownX) > mTouchSlop) {
				mIsBeingDragged = true;
			}
			if (mIsBeingDragged) {
				// 拖动距离换成滚动偏移，限制在首尾之间
				mScrollOffset = Math.max(0, Math.min(mMaxScrollOffset, mScrollOffset + (int) (mLastX - event.getX())));
				// Children are repositioned directly instead of through requestLayout, so nothing
				// is measured while dragging.
				positionChildren();
				invalidate();
			}
			mLastX = event.getX();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mIsBeingDragged = false;
			return true;
		}
		return super.onTouchEvent(event);
	}
}
