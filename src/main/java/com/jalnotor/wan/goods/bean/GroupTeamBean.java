/*
 * One team option: id, join_num, captain_money as a string, and ticket_num. selected is the only
 * field with a setter, so it is the single value changed on the client.
 */
package com.jalnotor.wan.goods.bean;

import com.obridor.baselib.bean.BaseModel;

public class GroupTeamBean extends BaseModel {
    private int id;
    private int join_num;
    private String captain_money;
    private int ticket_num;
    private boolean selected;

    public int getId() {
        return id;
    }

    public int getJoin_num() {
        return join_num;
    }

    public String getCaptain_money() {
        return captain_money;
    }

    public int getTicket_num() {
        return ticket_num;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
