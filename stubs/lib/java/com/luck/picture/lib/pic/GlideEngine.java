package com.luck.picture.lib.pic;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Stand-in for the PictureSelector fork's GlideEngine (com.luck.picture.lib.pic): loads the
 * picker's and previews' images with Glide.
 */
public class GlideEngine {
    private static final GlideEngine INSTANCE = new GlideEngine();

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        return INSTANCE;
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
