/*
 * Passes the player's state changes to one optional OnVideoStateListener. Entering the playing
 * state calls onVideoPlaying, while pause, auto-complete, error and the normal state each call
 * onVideoPause. Every override calls super first, so the player's own handling runs before the
 * listener hears of it.
 */
package com.obridor.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.zk.banner.listener.OnVideoStateListener;

import cn.jzvd.JzvdStd;

/**
 * Jiaozi player that reports playing and stopping to a banner, so the banner's auto-play waits
 * while the video plays.
 */
public class MyJzvdStd extends JzvdStd {
    private OnVideoStateListener onVideoStateListener;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Null clears the listener.
     */
    public void setOnVideoStateListener(OnVideoStateListener onVideoStateListener) {
        this.onVideoStateListener = onVideoStateListener;
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (onVideoStateListener != null) {
            onVideoStateListener.onVideoPlaying();
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        videoStopped();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        videoStopped();
    }

    @Override
    public void onStateError() {
        super.onStateError();
        videoStopped();
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        videoStopped();
    }

    /**
     * Shared by the four stopping states; does nothing while no listener is set.
     */
    private void videoStopped() {
        if (onVideoStateListener != null) {
            onVideoStateListener.onVideoPause();
        }
    }
}
