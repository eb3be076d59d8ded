/*
 * Wraps a list of strings named team; getTeam returns it as parsed.
 */
package com.jalnotor.wan.home.bean;

import com.obridor.baselib.bean.BaseModel;

import java.util.List;

public class BannerListBean extends BaseModel {
    private List<String> team;

    public List<String> getTeam() {
        return team;
    }
}
