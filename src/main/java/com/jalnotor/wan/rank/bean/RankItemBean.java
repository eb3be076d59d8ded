/*
 * Model for one ranking row: an integer rank, a nickname, a head image and a value kept as a
 * string, all exposed only through getters.
 */
package com.jalnotor.wan.rank.bean;

import com.obridor.baselib.bean.BaseModel;

public class RankItemBean extends BaseModel {
    private int rank;
    private String nickname;
    private String headImg;
    private String value;

    public int getRank() {
        return rank;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getValue() {
        return value;
    }
}
