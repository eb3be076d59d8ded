package com.umeng.message;

import android.content.Context;

import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;

/**
 * Stand-in for Umeng push's PushAgent (com.umeng.message). There is no push service here:
 * registering gets no device token and reports failure, an alias cannot be bound without one, and
 * switching push on or off is a local setting that succeeds.
 */
public class PushAgent {
    private static PushAgent instance;
    private boolean enabled = true;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void setResourcePackageName(String packageName) {
    }

    public void register(UPushRegisterCallback callback) {
        callback.onFailure("-1", "push service not available");
    }

    public void setAlias(String alias, String type, UPushAliasCallback callback) {
        callback.onMessage(false, "not registered for push");
    }

    public void enable(IUmengCallback callback) {
        enabled = true;
        callback.onSuccess();
    }

    public void disable(IUmengCallback callback) {
        enabled = false;
        callback.onSuccess();
    }
}
