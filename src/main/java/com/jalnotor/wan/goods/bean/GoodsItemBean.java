/*
 * Groups extra goods-page values: a label, the integer point and group_ticket values, bonus_list,
 * and a list of title and content pairs. bonus_list is declared List<?>, so its elements come back
 * untyped and must be cast. ListBean is Serializable, so its entries can go into an Intent or a
 * Bundle.
 */
package com.jalnotor.wan.goods.bean;

import com.obridor.baselib.bean.BaseModel;

import java.io.Serializable;
import java.util.List;

public class GoodsItemBean extends BaseModel {
    private String label;
    private int point;
    private int group_ticket;
    private List<?> bonus_list;
    private List<ListBean> list;

    public String getLabel() {
        return label;
    }

    public int getPoint() {
        return point;
    }

    public int getGroup_ticket() {
        return group_ticket;
    }

    public List<?> getBonus_list() {
        return bonus_list;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
