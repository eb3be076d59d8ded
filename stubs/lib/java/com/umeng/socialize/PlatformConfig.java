package com.umeng.socialize;

/**
 * Stand-in for Umeng share's PlatformConfig (com.umeng.socialize). Sharing is not reached from
 * this build (see ShareAction), so the platform keys are not needed.
 */
public final class PlatformConfig {
    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setWXFileProvider(String authority) {
    }
}
