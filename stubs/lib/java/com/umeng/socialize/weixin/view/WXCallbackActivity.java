package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for Umeng share's WXCallbackActivity (com.umeng.socialize.weixin.view): the screen
 * WeChat returns to after a share. No share reaches WeChat from this build, so it just closes.
 */
public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
