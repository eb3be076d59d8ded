/*
 * Read-only after-sale consult entry: a person block, a title, a date, nested content lists and
 * image paths.
 */
package com.jalnotor.wan.order.bean;

import com.obridor.baselib.bean.BaseModel;

import java.io.Serializable;
import java.util.List;

public class AfterSaleConsultHistoryBean extends BaseModel {
    private PersonInfoBean personInfo;
    private String title;
    private String createDate;
    /**
     * A list of lists of strings, so each outer entry is itself a list; either level may be null.
     */
    private List<List<String>> content;
    private List<String> imgs;

    public PersonInfoBean getPersonInfo() {
        return personInfo;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateDate() {
        return createDate;
    }

    public List<List<String>> getContent() {
        return content;
    }

    public List<String> getImgs() {
        return imgs;
    }

    /**
     * Nickname and head image for the entry's author; null when unset.
     */
    public static class PersonInfoBean implements Serializable {
        private String nickname;
        private String headImg;

        public String getNickname() {
            return nickname;
        }

        public String getHeadImg() {
            return headImg;
        }
    }
}
