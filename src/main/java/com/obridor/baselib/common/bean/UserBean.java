/*
 * Holds the logged-in user's profile, money fields and order counts as Gson-style fields named
 * after the JSON keys. The only setters are for referUserId, tradePassword, prove_two and
 * prove_three, so just those flags can change after parsing.
 */
package com.obridor.baselib.common.bean;

import com.obridor.baselib.bean.BaseModel;

/**
 * The logged-in user as the server sends it (field names are the JSON keys); UserManager keeps it as JSON.
 * Flags are ints: tradePassword 1 = a payment password is set, prove_two / prove_three 1 = bank card /
 * identity verified, referUserId 0 = no referrer bound yet.
 */
public class UserBean extends BaseModel {

    /**
     * An int field whose key is absent stays 0. For referUserId that 0 reads as no referrer.
     */
    private int userId;
    private String nickname;
    private String headImg;
    private String phone;
    private String invitedCode;
    /**
     * Money and points are Strings, so they keep the server's text exactly (e.g. "12.50"); callers
     * parse them before doing any arithmetic.
     */
    private String balance;
    private String interest;
    private String group_ticket;
    private String points;
    private int gradeId;
    private int agentId;
    private int referUserId;
    private int tradePassword;
    private int prove_two;
    private int prove_three;
    /**
     * Filled from the nested "order_sum" object. It is null when the reply leaves that object out,
     * so callers check it before reading counts.
     */
    private OrderSumBean order_sum;

    public int getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getPhone() {
        return phone;
    }

    public String getInvitedCode() {
        return invitedCode;
    }

    public String getBalance() {
        return balance;
    }

    public String getInterest() {
        return interest;
    }

    public String getGroup_ticket() {
        return group_ticket;
    }

    public String getPoints() {
        return points;
    }

    public int getGradeId() {
        return gradeId;
    }

    public int getAgentId() {
        return agentId;
    }

    public int getReferUserId() {
        return referUserId;
    }

    /**
     * The setters change only this object; any saved copy of the user stays as it was until it is
     * written again.
     */
    public void setReferUserId(int referUserId) {
        this.referUserId = referUserId;
    }

    public int getTradePassword() {
        return tradePassword;
    }

    public void setTradePassword(int tradePassword) {
        this.tradePassword = tradePassword;
    }

    public int getProve_two() {
        return prove_two;
    }

    public void setProve_two(int prove_two) {
        this.prove_two = prove_two;
    }

    public int getProve_three() {
        return prove_three;
    }

    public void setProve_three(int prove_three) {
        this.prove_three = prove_three;
    }

    public OrderSumBean getOrder_sum() {
        return order_sum;
    }

    /**
     * Number of orders in each state (badges on the "mine" page).
     */
    public static class OrderSumBean extends BaseModel {
        /**
         * Each count defaults to 0 when its key is missing.
         */
        private int pending_payment;
        private int to_be_shipped;
        private int goods_to_be_received;
        private int to_be_evaluated;
        private int customer_service;

        public int getPending_payment() {
            return pending_payment;
        }

        public int getTo_be_shipped() {
            return to_be_shipped;
        }

        public int getGoods_to_be_received() {
            return goods_to_be_received;
        }

        public int getTo_be_evaluated() {
            return to_be_evaluated;
        }

        public int getCustomer_service() {
            return customer_service;
        }
    }
}
