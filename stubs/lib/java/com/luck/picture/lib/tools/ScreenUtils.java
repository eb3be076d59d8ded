package com.luck.picture.lib.tools;

import android.content.Context;

/**
 * Stand-in for PictureSelector 2.x's ScreenUtils (com.luck.picture.lib.tools).
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
