/*
 * Declares one static method that accepts an Android Context and returns without acting.
 */
package unnamed;

import android.content.Context;

public class moshao {
	public static void toast(Context c)
	{
	}
}
