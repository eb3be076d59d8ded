/*
 * Read-only holder of the single path string.
 */
package com.jalnotor.wan.order.bean;

import com.obridor.baselib.bean.BaseModel;

public class ImgUploadBean extends BaseModel {
    private String path;

    public String getPath() {
        return path;
    }
}
