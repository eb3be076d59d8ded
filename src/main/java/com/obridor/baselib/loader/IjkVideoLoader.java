/*
 * Supplies banner video views: createView builds a MyJzvdStd player, and displayView later
 * receives that view back, sets it up with the path and an empty string, and attaches the banner's
 * state listener. releaseAllVideos delegates to the static method on MyJzvdStd.
 */
package com.obridor.baselib.loader;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.obridor.baselib.widget.MyJzvdStd;
import com.zk.banner.listener.OnVideoStateListener;
import com.zk.banner.loader.VideoLoader;

public class IjkVideoLoader extends VideoLoader {

    private MyJzvdStd jzVideo;

    @Override
    public View createView(Context context) {
        return new MyJzvdStd(context);
    }

    @Override
    public void displayView(Context context, Object path, View view, OnVideoStateListener videoStateListener) {
        // The cast expects the view made by createView, and path must be a String or the next cast
        // throws.
        jzVideo = (MyJzvdStd) view;
        jzVideo.setUp((String) path,"");

        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .fitCenter();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        //设置监听，方便做出一些响应
        jzVideo.setOnVideoStateListener(videoStateListener);
    }

    /**
     * 释放所有的视频
     */
    public void releaseAllVideos(){
        MyJzvdStd.releaseAllVideos();
    }
}
