package com.meiqia.meiqiasdk.util;

import android.content.Context;

import com.meiqia.core.callback.OnInitCallback;

/**
 * Stand-in for Meiqia's MQConfig (com.meiqia.meiqiasdk.util). There is no chat service here, so
 * init reports failure; the ui settings style the stand-in chat screen.
 */
public final class MQConfig {
    private MQConfig() {
    }

    public static void init(Context context, String appKey, OnInitCallback callback) {
        callback.onFailure(-1, "chat service not available");
    }

    public static final class ui {
        public static MQTitleGravity titleGravity = MQTitleGravity.CENTER;
        public static int backArrowIconResId;
        public static int rightChatBubbleColorResId;

        private ui() {
        }

        public enum MQTitleGravity {
            LEFT, CENTER
        }
    }
}
