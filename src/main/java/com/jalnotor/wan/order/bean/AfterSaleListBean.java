/*
 * Read-only after-sale list entry: order and product ids, names, image, price string, quantity and
 * int refundway and status fields.
 */
package com.jalnotor.wan.order.bean;

import com.obridor.baselib.bean.BaseModel;

public class AfterSaleListBean extends BaseModel {
    /**
     * orderId is a String while productId is an int.
     */
    private String orderId;
    private int productId;
    private String productName;
    private String skuName;
    private String imgPath;
    /**
     * A String, so any math on it needs parsing first.
     */
    private String salePrice;
    private int quantity;
    /**
     * An int code; unset reads 0, as does status.
     */
    private int refundway;
    private int status;

    public String getOrderId() {
        return orderId;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getRefundway() {
        return refundway;
    }

    public int getStatus() {
        return status;
    }
}
