/*
 * Holds two lists, rights entries and apply_desc strings, behind plain getters and setters that
 * store and return the same references, so either list stays null until its setter runs.
 */
package com.jalnotor.wan.mine.bean;

import com.obridor.baselib.bean.BaseModel;

import java.util.List;

public class AgentInfoBean extends BaseModel {


    private List<AgentRightsBean> list;
    /**
     * 申请条件
     */
    private List<String> apply_desc;

    public List<AgentRightsBean> getList() {
        return list;
    }

    public void setList(List<AgentRightsBean> list) {
        this.list = list;
    }


    public List<String> getApply_desc() {
        return apply_desc;
    }

    public void setApply_desc(List<String> apply_desc) {
        this.apply_desc = apply_desc;
    }
}
