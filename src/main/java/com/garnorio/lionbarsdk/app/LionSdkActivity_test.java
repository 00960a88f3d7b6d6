/*
 * An activity that drives the SDK bar through its own lifecycle: it initialises the SDK on create,
 * opens the bar on resume, closes it on pause and removes it on destroy. It also paints the
 * content area red.
 */
package com.garnorio.lionbarsdk.app;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;

import com.garnorio.lionbarsdk.LionSdkApplication;

public class LionSdkActivity_test extends Activity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LionSdkApplication.getInstance().initLionSdk(this);
		findViewById(android.R.id.content).setBackgroundColor(Color.parseColor("#ff0000"));
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		LionSdkApplication.getInstance().closeBar(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		LionSdkApplication.getInstance().openBar(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		LionSdkApplication.getInstance().removeBar();
	}
}
