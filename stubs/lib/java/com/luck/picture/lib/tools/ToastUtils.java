package com.luck.picture.lib.tools;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for PictureSelector 2.x's ToastUtils (com.luck.picture.lib.tools).
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void s(Context context, String s) {
        Toast.makeText(context.getApplicationContext(), s, Toast.LENGTH_SHORT).show();
    }
}
