/*
 * Activity subclass of KoDHX that shows a fixed message as three long toasts when created. It also
 * wraps the superclass's start, pause and destroy hooks so that any Exception they throw is
 * swallowed. The Android lifecycle callbacks only delegate.
 */
package com.dorverel.app;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

public class DHXActivity extends KoDHX {

	public void ygstishi(Object gContext) {
		Context context ;
		try {
			// A non-Context argument throws ClassCastException here, and the method then returns
			// without showing anything.
			context = (Context)gContext;
		} catch (Exception e) {
			return;

		}
		Toast.makeText(context, "示例分享，更多精彩访问 a.share.example", Toast.LENGTH_LONG).show();
		Toast.makeText(context, "示例分享，更多精彩访问 a.share.example", Toast.LENGTH_LONG).show();
		Toast.makeText(context, "示例分享，更多精彩访问 a.share.example", Toast.LENGTH_LONG).show();
	}
	public void PauseGame() {
		try {
			super.pauseApp();
		} catch (Exception e) {
		}
	}

	public void StartGame() {
		try {
			super.startApp();
		} catch (Exception e) {
		}
	}

	@Override
	public void destroyApp(boolean y) {
		try {
			super.destroyApp(y);
		} catch (Exception e) {
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate, so the toasts are queued before the superclass's own
		// onCreate runs.
		ygstishi(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void pauseApp() {
		try {
			super.pauseApp();
		} catch (Exception e) {
		}
	}

	@Override
	public void startApp() {
		try {
			super.startApp();
		} catch (Exception e) {
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
