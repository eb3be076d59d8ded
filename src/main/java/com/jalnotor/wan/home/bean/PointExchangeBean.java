/*
 * One points exchange record: product and sku names, an image path, points and createDate. All are
 * strings with only getters, so every value is read as parsed, and points must be parsed before
 * any sum.
 */
package com.jalnotor.wan.home.bean;

import com.obridor.baselib.bean.BaseModel;

public class PointExchangeBean extends BaseModel {
    private String productName;
    private String skuName;
    private String imgPath;
    private String points;
    private String createDate;

    public String getProductName() {
        return productName;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getPoints() {
        return points;
    }

    public String getCreateDate() {
        return createDate;
    }
}
