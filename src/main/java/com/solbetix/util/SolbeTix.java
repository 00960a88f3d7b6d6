/*
 * Static factory that returns a new EasyActionImpl on each getEasyAction call.
 */
package com.solbetix.util;

import com.solbetix.modules.EasyAction;
import com.solbetix.modules.EasyActionImpl;

public class SolbeTix {

	public static EasyAction getEasyAction() {
		return new EasyActionImpl();
	}

}
