/*
 * Holds one SKU id and a map from Integer keys to photo path strings, starting with an empty
 * ArrayMap. getImg hands out the live map, and setImg replaces it whole rather than merging.
 */
package com.jalnotor.wan.order.bean;

import android.util.ArrayMap;

import com.obridor.baselib.bean.BaseModel;

import java.util.Map;

public class EvaluateMapBean extends BaseModel {
    int skuId;
    //照片路径
    private Map<Integer, String> img = new ArrayMap<>();


    public Map<Integer, String> getImg() {
        return img;
    }

    public void setImg(Map<Integer, String> img) {
        this.img = img;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }
}
