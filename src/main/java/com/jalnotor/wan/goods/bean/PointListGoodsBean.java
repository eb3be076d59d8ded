/*
 * A product row with points. id and point_id are separate ints, and point is a string, so parse it
 * before comparing or adding it.
 */
package com.jalnotor.wan.goods.bean;

import com.obridor.baselib.bean.BaseModel;

public class PointListGoodsBean extends BaseModel {
    private int id;
    private int point_id;
    private String productName;
    private String productImg;
    private String point;

    public int getId() {
        return id;
    }

    public int getPoint_id() {
        return point_id;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getPoint() {
        return point;
    }
}
