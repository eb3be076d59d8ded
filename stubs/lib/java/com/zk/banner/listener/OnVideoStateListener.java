package com.zk.banner.listener;

/**
 * Stand-in for the zk banner's OnVideoStateListener (com.zk.banner.listener): a banner video
 * tells the banner when it plays and pauses, so auto-play waits while it plays.
 */
public interface OnVideoStateListener {
    void onVideoPlaying();

    void onVideoPause();
}
