/*
 * Read-only line item: order id, product name, image path, price string and quantity;
 * GroupOrderBean reuses it for its order list.
 */
package com.jalnotor.wan.order.bean;

import com.obridor.baselib.bean.BaseModel;

public class BuyDetailItemBean extends BaseModel {
    private String orderId;
    private String productName;
    private String imgPath;
    private String salePrice;
    private int quantity;

    public String getOrderId() {
        return orderId;
    }

    public String getProductName() {
        return productName;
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
}
