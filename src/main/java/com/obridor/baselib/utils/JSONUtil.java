package com.obridor.baselib.utils;

import com.google.gson.Gson;

/**
 * Object <-> JSON text with Gson (field names as declared, so a bean read back equals the one written).
 */
public class JSONUtil {

    private static final Gson GSON = new Gson();

    public static <T> T jsonToObject(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static String objectToJSON(Object obj) {
        return GSON.toJson(obj);
    }
}
