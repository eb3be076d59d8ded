/*
 * Parses JSON into the given class, with a new Gson per call.
 */
package com.obridor.baselib.utils;

import com.google.gson.Gson;

public class Utils {

    public static <T> T fromJson(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }
}
