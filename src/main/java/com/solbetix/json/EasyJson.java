/*
 * Converts between JSON and Java objects with Gson, reading either a JSON string or an already
 * parsed JsonElement. The Type overloads handle generic targets such as lists, whose element type
 * a Class cannot carry. Every call builds a new Gson with default settings, so no configuration or
 * state is shared between calls.
 */
package com.solbetix.json;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * 基于gson的json处理类
 *
 *
 */
public class EasyJson {

    public <T> T toBean(JsonElement json, Type mType){
        Gson mGson=new Gson();
        return mGson.fromJson(json,mType);
    }
    public <T> T toBean(String json, Type mType){

        Gson mGson=new Gson();
        return mGson.fromJson(json,mType);
    }

    public <T> T toBean(JsonElement json, Class<T> mClass){
        Gson mGson=new Gson();
        return mGson.fromJson(json,mClass);
    }
    public <T> T toBean(String json, Class<T> mClass){
        Gson mGson=new Gson();
        return mGson.fromJson(json,mClass);
    }

    public String toJson(Object mObject){
        Gson mGson=new Gson();
        return mGson.toJson(mObject);
    }

    public String toJson(Object mObject,Type typeOfSrc){

        Gson mGson=new Gson();
        return mGson.toJson(mObject,typeOfSrc);
    }
}
