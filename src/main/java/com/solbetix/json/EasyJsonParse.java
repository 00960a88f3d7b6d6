/*
 * Contract that turns one JSON string into a string result.
 */
package com.solbetix.json;

/**
 * 解析json的接口
 *
 *
 */
public interface EasyJsonParse {

    String parse(String json);
}
