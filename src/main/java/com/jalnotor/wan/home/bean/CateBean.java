/*
 * One category with cate_id, cateName and icon. HomeFragment fills its five-column recommended
 * grid with these, and HomeClassifyBean nests them as its sub_cate list.
 */
package com.jalnotor.wan.home.bean;

import com.obridor.baselib.bean.BaseModel;

public class CateBean extends BaseModel {
    private int cate_id;
    private String cateName;
    private String icon;

    public int getCate_id() {
        return cate_id;
    }

    public String getCateName() {
        return cateName;
    }

    public String getIcon() {
        return icon;
    }
}
