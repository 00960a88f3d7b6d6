/*
 * Application entry point for the SDK. It creates the bar manager at construction, sets up the
 * image loader on create, and keeps itself in a static field for getInstance. A single bar view is
 * inflated per initLionSdk call, then shown and hidden with the activity's resume and pause,
 * together with TCAgent's matching calls, and dropped by removeBar.
 */
package com.garnorio.lionbarsdk;

import android.app.Activity;
import android.view.LayoutInflater;

import com.baidu.frontia.FrontiaApplication;
import com.garnorio.lionbarsdk.modules.BaseAction;
import com.garnorio.lionbarsdk.modules.LionBarManage;
import com.garnorio.lionbarsdk.utils.Tools;
import com.garnorio.lionbarsdk.view.BarLayout;

/**
 * 入口文件
 */
public class LionSdkApplication extends FrontiaApplication {
	private BarLayout mBarLayout;
	private static LionSdkApplication mBaiduPushApplication;
	private LionBarManage mLionBarManage;

	public LionSdkApplication() {
		super();

		mLionBarManage = new LionBarManage();
	}

	@Override
	public void onCreate() {
		super.onCreate();

		new BaseAction().initImageLoader( getApplicationContext() );

		// getInstance returns null until the platform has run this onCreate.
		mBaiduPushApplication = this;
	}

	public static LionSdkApplication getInstance() {
		return mBaiduPushApplication;
	}

	/**
	 * Inflates the layout named "lion_bar_sdk_bar_layout", looked up by name through Tools.findId,
	 * with no parent view. Calling it again replaces the reference to any earlier bar.
	 */
	private void createBarView(Activity mActivity) 
	{
		//通过此方法创建头部视图
		mBarLayout = (BarLayout) LayoutInflater.from( mActivity.getApplicationContext() ).inflate( 
				Tools.findId( getApplicationContext(), "lion_bar_sdk_bar_layout", "layout" ), null );
		mBarLayout.createBarView();
	}

	public LionBarManage getLionBarManage() {
		return mLionBarManage;
	}

	public void initLionSdk( Activity mActivity )
	{
		createBarView( mActivity );
	}
	
	public void closeBar( Activity mActivity )
	{
		if( mBarLayout != null )
		{
			mBarLayout.closeBarView();
		}
		
		// TCAgent is told about the pause even when no bar exists.
		TCAgent.onPause( mActivity );
	}
	
	public void openBar(Activity mActivity)
	{
		if( mBarLayout != null )
		{
			mBarLayout.openBarView();
		}
		
		TCAgent.onResume( mActivity );
	}
	
	public void removeBar()
	{
		if( mBarLayout != null )
		{
			mBarLayout.removeBarView();
			// With the reference cleared, close, open and hide do nothing to a bar until
			// initLionSdk builds a new one.
			mBarLayout = null;
		}
	}
	
	public void hiddenBarView() {
		if( mBarLayout != null ){
			mBarLayout.hiddenBarView();
		}
	}
}
