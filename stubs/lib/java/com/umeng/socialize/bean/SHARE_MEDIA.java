package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng share's SHARE_MEDIA (com.umeng.socialize.bean): the platforms the app shares to.
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
