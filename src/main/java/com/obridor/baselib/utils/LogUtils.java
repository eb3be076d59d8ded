/*
 * Sends error messages to Android's log under one fixed tag; String.valueOf turns a null message
 * into "null".
 */
package com.obridor.baselib.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "obridor";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, String.valueOf(msg), tr);
    }
}
