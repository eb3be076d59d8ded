/*
 * Carries the fields of a review update for one SKU: text, an optional float mark, and images
 * packed into a single string. orderId and type are set only through their setters. The other
 * fields can come from whichever constructor matches the call site.
 */
package com.jalnotor.wan.order.bean;

import com.obridor.baselib.bean.BaseModel;

public class UpdateEvaluateBean extends BaseModel {
    private String orderId;
    private int type;
    private String reviewContent;
    private int skuId;
    private float reviewMark;
    private String imgs;

    /**
     * This form leaves reviewMark at 0.0f, orderId at null and type at 0. A caller that needs a
     * mark must use the four-argument constructor or setReviewMark.
     */
    public UpdateEvaluateBean(int skuId, String reviewContent, String imgs) {
        this.reviewContent = reviewContent;
        this.skuId = skuId;
        this.imgs = imgs;
    }

    /**
     * Fills the same three fields as the shorter constructor plus reviewMark. orderId and type
     * still need their setters.
     */
    public UpdateEvaluateBean(int skuId, String reviewContent, float reviewMark, String imgs) {
        this.reviewContent = reviewContent;
        this.skuId = skuId;
        this.reviewMark = reviewMark;
        this.imgs = imgs;
    }


    /**
     * Every field starts at its Java default, which is null for the strings and 0 for the numbers.
     * Each one then has to be set through its setter.
     */
    public UpdateEvaluateBean() {

    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getReviewContent() {
        return reviewContent;
    }

    public void setReviewContent(String reviewContent) {
        this.reviewContent = reviewContent;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public float getReviewMark() {
        return reviewMark;
    }

    public void setReviewMark(float reviewMark) {
        this.reviewMark = reviewMark;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }
}
