/*
 * Holds three lists of ValuesBean entries (brand, category name and label) with plain getters and
 * setters. Nothing is copied or checked, so each getter returns null until its setter runs, and
 * after that it returns the caller's own list.
 */
package com.jalnotor.wan.classify.bean;

import com.jalnotor.wan.base.bean.ValuesBean;
import com.obridor.baselib.bean.BaseModel;

import java.util.List;

public class SearchDrawBean extends BaseModel {

    private List<ValuesBean>brand;

    private List<ValuesBean> cateName;

    private List<ValuesBean> label;

    public List<ValuesBean> getBrand() {
        return brand;
    }

    public void setBrand(List<ValuesBean> brand) {
        this.brand = brand;
    }

    public List<ValuesBean> getCateName() {
        return cateName;
    }

    public void setCateName(List<ValuesBean> cateName) {
        this.cateName = cateName;
    }

    public List<ValuesBean> getLabel() {
        return label;
    }

    public void setLabel(List<ValuesBean> label) {
        this.label = label;
    }
}
