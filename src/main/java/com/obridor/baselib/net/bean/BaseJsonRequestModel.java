/*
 * Request body builder that extends fastjson's JSONObject and whose add methods return this for
 * chaining. Each add method ignores an empty key, removes the key when the value is null, and
 * otherwise puts the value. A JSONException is printed and swallowed, so the caller still gets
 * this back. Subclasses turn the built object into a flat string map through getFinalRequestMap.
 */
package com.obridor.baselib.net.bean;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * 继承 JSONObject
 */
public abstract class BaseJsonRequestModel extends JSONObject {

    public BaseJsonRequestModel addArray(String key, JSONArray jsonArray) {
        try {
            // An empty key leaves the object unchanged; only a null key goes on to the put.
            if ("".equals(key)) {
                return this;
            }
            // A null value deletes any earlier entry for the key.
            if (jsonArray == null) {
                remove(key);
                return this;
            }
            put(key, jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public BaseJsonRequestModel addObject(String key, JSONObject jsonObject) {
        try {
            if ("".equals(key)) {
                return this;
            }
            if (jsonObject == null) {
                remove(key);
                return this;
            }
            put(key, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public BaseJsonRequestModel add(String key, String value) {
        try {
            if ("".equals(key)) {
                return this;
            }
            if (value == null) {
                remove(key);
                return this;
            }
            put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * 获取最后生成的请求map
     */
    public abstract Map<String, String> getFinalRequestMap();
}
