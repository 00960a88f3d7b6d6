/*
 * Each LionSdkRequest carries an X-Client-Event header whose value is the client data JSON,
 * serialized once in the constructor from the application instance.
 */
package com.garnorio.lionbarsdk.net;

import com.solbetix.net.EasyRequest;
import com.garnorio.lionbarsdk.LionSdkApplication;
import com.garnorio.lionbarsdk.modules.BaseAction;

public class LionSdkRequest extends EasyRequest {
	public LionSdkRequest(String httpUrl) {
		super(httpUrl);
		addHeader("X-Client-Event", getBaseHeader());
	}
	
	private String getBaseHeader(){
		return BaseAction.getClientDataJSONObject(LionSdkApplication.getInstance()).toString();
	}
}
