/*
 * Lookup of a Resources object and its Theme by string key.
 */
package com.solbetix.plug;

import android.content.res.Resources;

public interface EasyPlug {
	public Resources.Theme getTheme(String key);

	public Resources getResources(String key);

}
