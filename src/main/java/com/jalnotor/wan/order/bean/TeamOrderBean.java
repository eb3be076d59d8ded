/*
 * Model extending BaseModel that holds one string id, readable only through its getter.
 */
package com.jalnotor.wan.order.bean;

import com.obridor.baselib.bean.BaseModel;

public class TeamOrderBean extends BaseModel {
    private String id;

    public String getId() {
        return id;
    }
}
