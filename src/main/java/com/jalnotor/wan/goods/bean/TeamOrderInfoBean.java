/*
 * Holds only a team order's end_time, as the string parsed from the reply.
 */
package com.jalnotor.wan.goods.bean;

import com.obridor.baselib.bean.BaseModel;

public class TeamOrderInfoBean extends BaseModel {
    private String end_time;

    public String getEnd_time() {
        return end_time;
    }
}
