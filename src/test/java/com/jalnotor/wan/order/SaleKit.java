package com.jalnotor.wan.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnotor.wan.Shop;
import com.jalnotor.wan.order.bean.OrderBean;
import com.obridor.baselib.BaseApplication;
import com.obridor.baselib.common.utils.ToolUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import shopserver.ShopServer;

/** What the after-sale, evaluation, group, points and customer tests share: orders and a picked photo. */
final class SaleKit {

    private SaleKit() {
    }

    /** The order as the order list hands it on (same request, same bean). */
    static OrderBean order(String orderId) {
        return ToolUtils.returnObj(Shop.call(p -> p.getOrderDetail(0, orderId, false, 0)), OrderBean.class);
    }

    /** The stand-in's stored order. */
    static JsonObject stored(String orderId) {
        for (JsonElement e : ShopServer.state().getAsJsonArray("orders"))
            if (e.getAsJsonObject().get("orderId").getAsString().equals(orderId)) return e.getAsJsonObject();
        throw new AssertionError("no order " + orderId);
    }

    /** What Android's picker hands back for one photo the user picked: a small PNG file. */
    static Intent photo() throws IOException {
        File f = File.createTempFile("pick", ".png", BaseApplication.getIntance().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent().setData(Uri.fromFile(f));
    }
}
