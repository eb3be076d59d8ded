package com.umeng.message;

/**
 * Stand-in for Umeng push's IUmengCallback (com.umeng.message).
 */
public interface IUmengCallback {
    void onSuccess();

    void onFailure(String code, String desc);
}
