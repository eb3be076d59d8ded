package com.jalnotor.wan.order;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnotor.wan.R;
import com.jalnotor.wan.Shop;
import com.obridor.baselib.common.utils.ToolUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;

/** What the order-area tests share: finding views by their text, clicking as a user does, and WeChat's side. */
public final class Screens {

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

    /** Waits until the screens' progress dialogs are gone (every request answered). */
    static void settle() {
        Shop.until(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d.isShowing() && d.getWindow().getDecorView().findViewById(android.R.id.content) instanceof ViewGroup
                        && ((ViewGroup) d.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0) instanceof ProgressBar) return false;
            return true;
        });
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

    /** Binds the adapter's row at this position into a fresh holder, as the list would, and returns its view. */
    @SuppressWarnings("unchecked")
    static View bind(RecyclerView rv, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(rv, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Chooses a pay way by its name in the open ChoosePayWayDialog. */
    static void payWay(String name) {
        Shop.until(() -> inDialog(R.id.rv) != null && find(inDialog(R.id.rv), name) != null);
        click(find(inDialog(R.id.rv), name));
    }

    static Intent next(Activity a, Class<?> expected) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull("nothing started", i);
        org.junit.Assert.assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * WeChat installed, as far as the app can tell: WXAPIFactory hands out an IWXAPI that keeps the
     * last request it was asked to send and handles no incoming intent.
     */
    @Implements(WXAPIFactory.class)
    public static class WeChat {
        static PayReq sent;

        @Implementation
        protected static IWXAPI createWXAPI(Context context, String appId) {
            return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
                if (method.getName().equals("sendReq")) sent = (PayReq) args[0];
                Class<?> r = method.getReturnType();
                return r == boolean.class ? !method.getName().equals("handleIntent") : r == int.class ? 0 : null;
            });
        }
    }
}
