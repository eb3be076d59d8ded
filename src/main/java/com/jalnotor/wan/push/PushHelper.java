/*
 * Initialises the push SDK for a phone device with an app key, channel and message secret, and
 * points it at this app's resource package. It then registers for a push token and logs either the
 * token or the failure code and description.
 */
package com.jalnotor.wan.push;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushRegisterCallback;

public class PushHelper {

    public static void init(Context context) {
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");

        PushAgent umengTokenHelper = PushAgent.getInstance(context);
        umengTokenHelper.setResourcePackageName("com.jalnotor.wan");
        Log.e("TAG", "-----" + umengTokenHelper);
        // The result arrives through the callback; the token is only logged, never kept.
        umengTokenHelper.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //token获取成功
                Log.i("TAG", "deviceToken --> " + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                //token获取失败
                Log.e("TAG", "register failure：--> " + "code:" + s + ",desc:" + s1);

            }
        });
    }
}
