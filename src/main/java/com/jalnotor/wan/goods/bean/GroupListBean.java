/*
 * One product row tied to a team: product id, name and image, market and sale prices, the
 * captain_money and lose_money amounts, an end_time, the team order id, teamId and its guarantee
 * titles. Prices, amounts and end_time are strings, so any arithmetic or countdown must parse them
 * first. teamOrderId is a string while teamId is an int.
 */
package com.jalnotor.wan.goods.bean;

import com.obridor.baselib.bean.BaseModel;

import java.io.Serializable;
import java.util.List;

public class GroupListBean extends BaseModel {
    private int productId;
    private String productName;
    private String productImg;
    private String marketPrice;
    private String salePrice;
    private String captain_money;
    private String lose_money;
    private String end_time;
    private String teamOrderId;
    private int teamId;
    private List<GuaranteeBean> guarantee;

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getCaptain_money() {
        return captain_money;
    }

    public String getLose_money() {
        return lose_money;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getTeamOrderId() {
        return teamOrderId;
    }

    public int getTeamId() {
        return teamId;
    }

    public List<GuaranteeBean> getGuarantee() {
        return guarantee;
    }

    /**
     * Holds only a title; because it is Serializable, these entries can be written into an Intent
     * or a Bundle.
     */
    public static class GuaranteeBean implements Serializable {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
