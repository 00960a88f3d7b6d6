/*
 * Typed callback base for SDK requests that adds nothing to EasyRequestListener.
 */
package com.garnorio.lionbarsdk.net;

import com.solbetix.net.EasyRequestListener;

public abstract class LionSdkRequestListener<T> extends EasyRequestListener<T>{
	
}
