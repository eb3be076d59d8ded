package com.jalnotor.wan.order;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnotor.wan.R;
import com.jalnotor.wan.Shop;
import com.obridor.baselib.common.utils.ToolUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/** What the order-area tests share: finding views by their text, clicking as a user does, and WeChat's side. */
final class Screens {

    private Screens() {
    }

    /** The shown TextView under root whose text is exactly this, or null. */
    static TextView find(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    static TextView get(View root, String text) {
        TextView t = find(root, text);
        assertNotNull("no view shows " + text, t);
        return t;
    }

    /** Taps a view as a user does, not right after another tap (the screens drop quick repeats), then lets the looper run. */
    static void click(View v) {
        try {
            Field last = ToolUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, Long.MIN_VALUE / 4);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view with this id in the newest shown dialog that has one, or null. */
    static <T extends View> T inDialog(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            T v = shown.get(i).getWindow().getDecorView().findViewById(id);
            if (v != null && shown.get(i).isShowing()) return v;
        }
        return null;
    }

    /** Taps "确定" in the open CommonDialog. */
    static void sure() {
        Shop.until(() -> inDialog(R.id.tv_dialog_sure) != null);
        click(inDialog(R.id.tv_dialog_sure));
    }

    /** Types the pay password into the open PayPsdDialog. */
    static void password(String psd) {
        Shop.until(() -> inDialog(R.id.password) != null);
        ((TextView) inDialog(R.id.password)).setText(psd);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent next(Activity a, Class<?> expected) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull("nothing started", i);
        org.junit.Assert.assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    /** WeChat installed, as far as the SDK can tell: the last request it was asked to send is kept. */
    @Implements(className = "com.tencent.mm.opensdk.openapi.BaseWXApiImplV10")
    public static class WeChat {
        static PayReq sent;

        @Implementation
        protected boolean registerApp(String appId) {
            return true;
        }

        @Implementation
        protected boolean isWXAppInstalled() {
            return true;
        }

        @Implementation
        protected boolean sendReq(BaseReq req) {
            sent = (PayReq) req;
            return true;
        }
    }
}
