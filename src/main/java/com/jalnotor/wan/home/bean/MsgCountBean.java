/*
 * Holds unread_total; HomeFragment shows it as a badge, capped at "99+".
 */
package com.jalnotor.wan.home.bean;

import com.obridor.baselib.bean.BaseModel;

public class MsgCountBean extends BaseModel {
    private int unread_total;

    public int getUnread_total() {
        return unread_total;
    }
}
