/*
 * Wraps one ApplyInfoBean reference behind a getter and setter; it stays null until set.
 */
package com.jalnotor.wan.mine.bean;

import com.obridor.baselib.bean.BaseModel;

public class ApplyBean extends BaseModel {

    private ApplyInfoBean info;

    public ApplyInfoBean getInfo() {
        return info;
    }

    public void setInfo(ApplyInfoBean info) {
        this.info = info;
    }


}
