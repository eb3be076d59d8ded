/*
 * Read-only user summary: user id, nickname, head image, grade id and phone. Only getters exist,
 * so an unset instance reads 0 for the ints and null for the strings.
 */
package com.jalnotor.wan.mine.bean;

import com.obridor.baselib.bean.BaseModel;

public class CustomBean extends BaseModel {
    private int userId;
    private String nickname;
    private String headImg;
    private int gradeId;
    private String phone;

    public int getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getGradeId() {
        return gradeId;
    }

    public String getPhone() {
        return phone;
    }
}
