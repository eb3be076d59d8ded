/*
 * One team entry: team order id and teamId, a nickname and headImg, join_num and count,
 * lose_money, end_time and an integer orderStatus. There are only getters. join_num and count are
 * separate ints, and nothing here relates them. end_time stays a string that its reader must
 * parse.
 */
package com.jalnotor.wan.goods.bean;

import com.obridor.baselib.bean.BaseModel;

public class TeamListBean extends BaseModel {
    private String teamOrderId;
    private int teamId;
    private String nickname;
    private String headImg;
    private int join_num;
    private int count;
    private String lose_money;
    private String end_time;
    private int orderStatus;

    public String getTeamOrderId() {
        return teamOrderId;
    }

    public int getTeamId() {
        return teamId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getJoin_num() {
        return join_num;
    }

    public int getCount() {
        return count;
    }

    public String getLose_money() {
        return lose_money;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getOrderStatus() {
        return orderStatus;
    }
}
