/*
 * Floating bar that the SDK shows over the host app, inheriting its dragging from
 * DragLinearLayout. On inflation it routes clicks from its home button and every direct child of
 * the menu box to one handler. Only the home button reacts: it logs a page click and opens
 * SdkMainActivity in a new task. Attaching to and detaching from the window report a page start
 * and a page end to StatisticsApi.
 */
package com.garnorio.lionbarsdk.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.garnorio.lionbarsdk.app.SdkMainActivity;
import com.garnorio.lionbarsdk.modules.LionBarManage;
import com.garnorio.lionbarsdk.modules.StatisticsApi;
import com.garnorio.lionbarsdk.utils.Tools;

import org.json.JSONArray;

/**
 * sdk对外显示的浮动条
 * 
 * 
 */
public class BarLayout extends DragLinearLayout implements View.OnClickListener {

	private LionBarManage mLionBarManage;
	private Context mContext;
	private LinearLayout menu_box;
	private ImageButton home_btn;

	public BarLayout(Context context) {
		super(context);
	}

	/**
	 * Only this constructor, the one used when inflating from XML, creates the manager, sets up
	 * the image loader and stores mContext.
	 */
	public BarLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mLionBarManage = new LionBarManage();
		mLionBarManage.initImageLoader(context);
		mContext = context;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		home_btn = (ImageButton) findViewById(Tools.findId(mContext, "lion_bar_sdk_home_btn", "id"));
		menu_box = (LinearLayout) findViewById(Tools.findId(mContext, "lion_bar_sdk_menu_box", "id"));
		
		home_btn.setOnClickListener(this);
		
		int len = menu_box.getChildCount();
		for(int i=0;i<len;i++){
			menu_box.getChildAt(i).setOnClickListener(this);
		}
		mLionBarManage.initBaiduPush(getContext());
	}

	@Override
	public void onClick(View v) {
		
		if (v == home_btn) {
			StatisticsApi.pageClick(getContext(), getClass().getName(), "sdk", new JSONArray().put("点击虫"));
			// The view's context need not be an Activity, and starting an activity from a
			// non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
			getContext().startActivity(
					new Intent(getContext(), //打开sdk入口
							SdkMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
	}
	
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		StatisticsApi.pageStart(getContext(), getClass().getName(), "game");
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		StatisticsApi.pageEnd(getContext(), getClass().getName(), "game");
	};

}
