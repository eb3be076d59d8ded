package com.umeng.message.api;

/**
 * Stand-in for Umeng push's UPushAliasCallback (com.umeng.message.api).
 */
public interface UPushAliasCallback {
    void onMessage(boolean success, String message);
}
