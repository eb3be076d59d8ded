package com.zk.banner.loader;

import android.content.Context;
import android.widget.ImageView;

import com.zk.banner.listener.OnVideoStateListener;

/**
 * Stand-in for the zk banner's ImageLoader (com.zk.banner.loader): makes and fills a banner's
 * image page.
 */
public abstract class ImageLoader {

    public ImageView createView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    public abstract void displayView(Context context, Object path, ImageView imageView, OnVideoStateListener videoStateListener);
}
