package com.zk.banner.loader;

import android.content.Context;
import android.view.View;

import com.zk.banner.listener.OnVideoStateListener;

/**
 * Stand-in for the zk banner's VideoLoader (com.zk.banner.loader): makes and fills a banner's
 * video page.
 */
public abstract class VideoLoader {

    public abstract View createView(Context context);

    public abstract void displayView(Context context, Object path, View view, OnVideoStateListener videoStateListener);
}
