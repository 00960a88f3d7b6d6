/*
 * Bridges an activity's lifecycle to the LionSdkApplication singleton: create builds the bar,
 * pause hides it, resume shows it, destroy removes it. The static methods let any other activity
 * make the same calls from its own callbacks. Each override calls super first.
 */
package com.garnorio.lionbarsdk;

import android.app.Activity;
import android.os.Bundle;

public class CCPLAY_SDK extends Activity {

	public static void ccplay_onCreate( Activity mActivity )
	{
		LionSdkApplication.getInstance().initLionSdk( mActivity );
	}
	
	public static void ccplay_onPause( Activity mActivity )
	{
		LionSdkApplication.getInstance().closeBar( mActivity );
	}
	
	public static void ccplay_onResume( Activity mActivity )
	{
		LionSdkApplication.getInstance().openBar( mActivity );
	}
	
	public static void ccplay_onDestroy()
	{
		LionSdkApplication.getInstance().removeBar();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ccplay_onCreate( this );
	}

	@Override
	protected void onPause() {
		super.onPause();
		ccplay_onPause( this );
	}

	@Override
	protected void onResume() {
		super.onResume();
		ccplay_onResume( this );
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ccplay_onDestroy();
	}

}
