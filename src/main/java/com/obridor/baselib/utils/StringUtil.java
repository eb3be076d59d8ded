package com.obridor.baselib.utils;

public class StringUtil {

    /**
     * True for null and for "" (spaces count as content).
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static String getNotNullStr(String str) {
        return str == null ? "" : str;
    }
}
