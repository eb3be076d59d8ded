/*
 * Describes one top-level category: its name, its group image and its sub_cate list of CateBean
 * entries. select is the only field with a setter, so it is the one value changed on the client.
 */
package com.jalnotor.wan.classify.bean;

import com.jalnotor.wan.home.bean.CateBean;
import com.obridor.baselib.bean.BaseModel;

import java.util.List;

public class HomeClassifyBean extends BaseModel {
    private String cateName;
    private String groupImg;
    private List<CateBean> sub_cate;
    private boolean select;

    public String getCateName() {
        return cateName;
    }

    public String getGroupImg() {
        return groupImg;
    }

    public List<CateBean> getSub_cate() {
        return sub_cate;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
