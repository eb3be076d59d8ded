package com.obridor.baselib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.obridor.baselib.common.base.BaseConfig;

/**
 * The app's settings, kept in the same preferences file as UserManager (BaseConfig.SHAREDPREFERENCES_NAME),
 * so logging out there also clears the "authorization" stored here.
 */
public class PreferenceUtil {

    private static PreferenceUtil instance;
    private final SharedPreferences sp;

    private PreferenceUtil(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(BaseConfig.SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceUtil getIntance(Context context) {
        if (instance == null) {
            instance = new PreferenceUtil(context);
        }
        return instance;
    }

    /**
     * A missing key gives "", never null (the value goes straight into a request header).
     */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }
}
