/*
 * Read-only help entry: a title, an image and a list of ValuesBean subtitles.
 */
package com.jalnotor.wan.mine.bean;

import com.jalnotor.wan.base.bean.ValuesBean;
import com.obridor.baselib.bean.BaseModel;

import java.util.List;

public class HelpItemBean extends BaseModel {
    private String title;
    private String img;
    /**
     * Returned by reference with no copy, so a change to the returned list changes this object; it
     * may be null when unset.
     */
    private List<ValuesBean> subtitle;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public List<ValuesBean> getSubtitle() {
        return subtitle;
    }
}
