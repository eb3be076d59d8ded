/*
 * Read-only holder of a single qrCode string.
 */
package com.jalnotor.wan.mine.bean;

import com.obridor.baselib.bean.BaseModel;

public class UserCodeBean extends BaseModel {
    private String qrCode;

    public String getQrCode() {
        return qrCode;
    }
}
