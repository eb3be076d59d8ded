package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for Umeng share's UMImage (com.umeng.socialize.media): an image from a URL, a resource
 * or a bitmap.
 */
public class UMImage extends BaseMediaObject {
    private final Object image;

    public UMImage(Context context, String url) {
        image = url;
    }

    public UMImage(Context context, int resId) {
        image = resId;
    }

    public UMImage(Context context, Bitmap bitmap) {
        image = bitmap;
    }
}
