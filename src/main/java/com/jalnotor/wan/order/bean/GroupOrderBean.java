/*
 * Read-only group order: days and payment strings plus a list of BuyDetailItemBean lines.
 */
package com.jalnotor.wan.order.bean;

import com.obridor.baselib.bean.BaseModel;

import java.util.List;

public class GroupOrderBean extends BaseModel {
    private String days;
    private String payment;
    private List<BuyDetailItemBean> order_list;

    public String getDays() {
        return days;
    }

    public String getPayment() {
        return payment;
    }

    public List<BuyDetailItemBean> getOrder_list() {
        return order_list;
    }
}
