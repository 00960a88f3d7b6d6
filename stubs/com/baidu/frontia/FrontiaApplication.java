/*
 * Stand-in for the Baidu Frontia SDK's application class (com.baidu.frontia.FrontiaApplication),
 * a vendor jar no registry serves. The app's LionSdkApplication extends it; the push service
 * behind it is not rebuilt, so it is a plain Application.
 */
package com.baidu.frontia;

import android.app.Application;

public class FrontiaApplication extends Application {
}
