/*
 * Model extending BaseModel that carries two strings, a path and a cover, exposed only through
 * getters.
 */
package com.jalnotor.wan.post.bean;

import com.obridor.baselib.bean.BaseModel;

public class MediaBean extends BaseModel {
    private String path;
    private String cover;

    public String getPath() {
        return path;
    }

    public String getCover() {
        return cover;
    }
}
