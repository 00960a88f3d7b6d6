package com.solbetix.net;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request parameters in the order they were put. A single parameter with an empty name is sent as
 * the raw request body (e.g. a JSON text).
 */
public class EasyRequestParameters {

	private final LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();

	public EasyRequestParameters put(String key, String value) {
		params.put(key, value);
		return this;
	}

	Map<String, String> getParams() {
		return params;
	}
}
