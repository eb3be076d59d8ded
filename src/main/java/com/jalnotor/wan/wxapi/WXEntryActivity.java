/*
 * Reuses Umeng's WeChat callback activity unchanged under this app's wxapi package.
 */
package com.jalnotor.wan.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
