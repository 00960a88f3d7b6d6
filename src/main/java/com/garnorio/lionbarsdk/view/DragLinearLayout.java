/*
 * Lets a layout be dragged around the screen as a floating window. createBarView wraps the layout
 * in a FrameLayout and adds it to the WindowManager at the top-left corner. It must run before any
 * drag, show, hide or remove call, since those use the window parameters and the wrapper it
 * creates. Touch handling tells taps from drags: a move of more than 50 pixels from the down point
 * is intercepted, and the layout's own touch handler then moves the window, kept inside the
 * screen.
 */
package com.garnorio.lionbarsdk.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class DragLinearLayout extends LinearLayout {
	private boolean mIsBeingDragged;
	private int height;
	private int width;
	private float evDistanceLeft;
	private float evDistanceTop;
	private WindowManager.LayoutParams params;
	private WindowManager wm;
	private FrameLayout dragView;
	private Context mContext;
	private boolean isUserHidden = false;
	private int screenWidth ;
	private int screenHeight;
	
	public DragLinearLayout(Context context) {
		super(context);

	}

	public DragLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		DisplayMetrics outMetrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(outMetrics);
		screenWidth = outMetrics.widthPixels;
		screenHeight = outMetrics.heightPixels;
		mContext = getContext();
	}

	// 记录按下时的位置
	private float mDownRawX;
	private float mDownRawY;

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {

		final int action = ev.getAction();
		switch (action) {
		case MotionEvent.ACTION_MOVE: {
			final float rawX = ev.getRawX();
			final float rawY = ev.getRawY();
			final float xDiff = Math.abs(rawX - mDownRawX);
			final float yDiff = Math.abs(rawY - mDownRawY);
			// Example: pressing at raw x 100 and moving to 160 gives xDiff 60 > 50, so dragging
			// starts and the children stop receiving the gesture.
			if (xDiff > 50 || yDiff > 50) {
				mIsBeingDragged = true;
			}
			break;
		}

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mIsBeingDragged = false;

			break;

		case MotionEvent.ACTION_DOWN: {

			// 按下的位置
			float x = ev.getX();
			float y = ev.getY();

			mDownRawX = ev.getRawX();
			mDownRawY = ev.getRawY();

			mIsBeingDragged = false;

			width = getWidth();

			height = getHeight();

			// The finger's offset inside the layout is kept so that the window corner follows the
			// finger without jumping.
			evDistanceLeft = x;
			evDistanceTop = y;

			break;
		}

		case MotionEvent.ACTION_POINTER_DOWN:
		case MotionEvent.ACTION_POINTER_UP:
			break;
		}

		return mIsBeingDragged;

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
			int action = event.getAction();
		
			if (action == MotionEvent.ACTION_MOVE) {
				final float nowX = event.getRawX();
				final float nowY = event.getRawY();
				// Example: a finger at raw (300, 500) that was pressed 20 px right of and 10 px
				// below the layout corner moves the window to (280, 490), which is then clamped
				// into 0..screenWidth-width and 0..screenHeight-height.
				int top = (int) (nowY - evDistanceTop);
				int left = (int) (nowX - evDistanceLeft);
				if(top < 0 ){
					top = 0;
				}
				if(top > screenHeight - height ){
					top = screenHeight - height;
				}
				if(left < 0 ){
					left = 0;
				}
				if(left>screenWidth - width ){
					left =screenWidth - width;
				}
				updateViewLayout(left, top);
			}
		// Returning true consumes every event, including the down when no child takes it, so the
		// following moves keep arriving here.
		return true;
	}

	
	
	public void updateViewLayout(int x, int y) {

		params.x = x;
		params.y = y;

		wm.updateViewLayout(dragView, params);

	}
	
	/**
	 * 创建顶层视图
	 */
	public void createBarView(){
		// 取得系统窗体
		wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		params = new WindowManager.LayoutParams();
		params.type = 2007;//TYPE_PHONE
		params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;	
		params.format = PixelFormat.RGBA_8888;
		params.width = WindowManager.LayoutParams.WRAP_CONTENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// 调整悬浮窗位置
		params.x = 0;
		params.y = 0;
		params.gravity = Gravity.LEFT | Gravity.TOP;  //左上角放置
		params.alpha = 80; // 设置屏幕透明度
		dragView = new FrameLayout(mContext);
		FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
		mLayoutParams.gravity = Gravity.TOP;
		dragView.addView(this, mLayoutParams);
		wm.addView(dragView, params);
		openBarView();
	}

	/**
	 * 不显示
	 */
	public void closeBarView(){
		dragView.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * 显示
	 */
	public void openBarView(){
		// A bar hidden with hiddenBarView stays invisible here, since this class never resets
		// isUserHidden.
		if(!isUserHidden){
			dragView.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * 移除窗口
	 */
	public void removeBarView(){
		wm.removeView(dragView);
	}
	
	
	/**
	 * 隐藏，点击不会显示
	 */
	public void hiddenBarView(){
		closeBarView();
		isUserHidden = true; 
	}
	
}
