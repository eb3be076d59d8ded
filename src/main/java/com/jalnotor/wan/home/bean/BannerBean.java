package com.jalnotor.wan.home.bean;

import com.obridor.baselib.bean.BaseModel;

/**
 * A slide or detail image. path is a URL from the server, or a drawable id set by the app.
 */
public class BannerBean extends BaseModel {
    private Object path;

    public Object getPath() {
        return path;
    }

    public void setPath(Object path) {
        this.path = path;
    }
}
