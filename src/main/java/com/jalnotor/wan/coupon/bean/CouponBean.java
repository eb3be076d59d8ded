/*
 * Combines a coupon's own values with the fields of a related product in one flat row. Only
 * selected has a setter, so every other value is read as parsed. Ids, statuses and counts are
 * ints, while money values and times stay strings.
 */
package com.jalnotor.wan.coupon.bean;

import com.obridor.baselib.bean.BaseModel;

public class CouponBean extends BaseModel {
    private int id;
    private int bonus_id;
    private String bonus_name;
    /**
     * Amounts are strings, so parse them before comparing. Text order differs from numeric order;
     * for example, "9.00" sorts after "10.00".
     */
    private String bonus_amount;
    private String min_goods_amount;
    private String start_time;
    private String end_time;
    /**
     * These three integer codes are stored as received; nothing in this class checks or maps their
     * values.
     */
    private int bonus_status;
    private int goods_type;
    private int bonus_receive;
    private int bonus_number;
    private int send_number;
    private int productId;
    private String productName;
    private String productImg;
    private String salePrice;
    private boolean selected;

    public int getId() {
        return id;
    }

    public int getBonus_id() {
        return bonus_id;
    }

    public String getBonus_name() {
        return bonus_name;
    }

    public String getBonus_amount() {
        return bonus_amount;
    }

    public String getMin_goods_amount() {
        return min_goods_amount;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getBonus_status() {
        return bonus_status;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public int getBonus_receive() {
        return bonus_receive;
    }

    public int getBonus_number() {
        return bonus_number;
    }

    public int getSend_number() {
        return send_number;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
