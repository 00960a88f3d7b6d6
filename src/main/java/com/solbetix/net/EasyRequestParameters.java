/*
 * A string map filled by chained put calls; a repeated key replaces its value, and getParams hands
 * EasyRequest the map itself, not a copy.
 */
package com.solbetix.net;

import java.util.HashMap;
import java.util.Map;

/**
 * Request parameters; the one with the empty name is EasyRequest's raw request body (e.g. a JSON
 * text).
 */
public class EasyRequestParameters {

    private final HashMap<String, String> params = new HashMap<String, String>();

    public EasyRequestParameters put(String key, String value) {
        params.put(key, value);
        return this;
    }

    Map<String, String> getParams() {
        return params;
    }
}
