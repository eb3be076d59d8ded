package com.jalnotor.wan.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnotor.wan.Shop;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.order.bean.OrderBean;
import com.obridor.baselib.BaseApplication;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.net.netlisenter.NetBeanListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.Consumer;

import shopserver.ShopServer;

/** What the after-sale, evaluation, group, points and customer tests share. */
final class SaleKit {

    private SaleKit() {
    }

    /** The order as the order list hands it on (same request, same bean). */
    static OrderBean order(String orderId) {
        final Object[] reply = new Object[1];
        request(p -> p.getOrderDetail(0, orderId, false, 0), reply);
        return ToolUtils.returnObj(reply[0], OrderBean.class);
    }

    /** The stand-in's stored order. */
    static JsonObject stored(String orderId) {
        for (JsonElement e : ShopServer.state().getAsJsonArray("orders"))
            if (e.getAsJsonObject().get("orderId").getAsString().equals(orderId)) return e.getAsJsonObject();
        throw new AssertionError("no order " + orderId);
    }

    private static void request(Consumer<AppImpl> call, Object[] reply) {
        call.accept(new AppImpl(new NetBeanListener() {
            @Override public void onSuc(Object data) { }
            @Override public void onSuc(int reqCode, Object data) { reply[0] = data; }
            @Override public void onFail(String code, String msg) { reply[0] = new AssertionError(code + " " + msg); }
            @Override public void onHeader(String authorization) { }
            @Override public void onNetErr() { reply[0] = new AssertionError("network"); }
            @Override public void onSysErr(int errCode, String errInfo) { reply[0] = new AssertionError(errInfo); }
            @Override public void onLoadStart() { }
            @Override public void onLoadFinished() { }
        }));
        Shop.until(() -> reply[0] != null);
        if (reply[0] instanceof AssertionError) throw (AssertionError) reply[0];
    }

    /** What Android's picker hands back for one photo the user picked: a small PNG file. */
    static Intent photo() throws IOException {
        File f = File.createTempFile("pick", ".png", BaseApplication.getIntance().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent().setData(Uri.fromFile(f));
    }

    /** A user's tap, a while after the last one: Butterknife's debouncer and the screens' fast-click guards let it through. */
    static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            java.lang.reflect.Field last = ToolUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        v.performClick();
    }

    /** Lays the screen out at a phone's size (lists bind their rows) and joins its shown texts with '|'. */
    static String texts(Activity a) {
        return texts(layout(a.getWindow().getDecorView()));
    }

    static View layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
        return v;
    }

    static String texts(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
    }
}
