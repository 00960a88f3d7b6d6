package com.garnorio.lionbarsdk.app;

import android.app.Activity;

/**
 * SDK界面的基类
 */
public class BaseActivity extends Activity {
}
