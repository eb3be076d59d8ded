/*
 * Read-only record of a title, a content text and an image string; all three fields have getters
 * only.
 */
package com.jalnotor.wan.mine.bean;

import com.obridor.baselib.bean.BaseModel;

public class AgentRightsBean extends BaseModel {
    private String title;
    private String content;
    private String img;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }
}
