/*
 * Gson-mapped response bean holding paging state (count, per_page, current_page, last_page and a
 * generic list) beside many scalar fields for balances, points, group buying and rules. Every
 * method is a plain getter or setter with no logic. Gson fills fields by their declared names, so
 * each field name must equal its JSON key, except newX, which is bound to new. Two nested beans,
 * UnreadBean and TotalDTO, receive the nested objects under unread and total. Amounts such as
 * balance, points and sum are strings that callers parse.
 */
package com.obridor.baselib.common.bean;

import com.google.gson.annotations.SerializedName;
import com.obridor.baselib.bean.BaseModel;

import java.util.List;

/**
 * 分页的javaBean
 */
public class PageBean<T> extends BaseModel {

    private int count;
    /**
     * per_page starts at 20 and current_page at 0; these values stay when the JSON omits the keys
     * and the object was created through its constructor, and a response carrying the keys
     * overwrites them.
     */
    private int per_page = 20;
    private int current_page = 0;

    private int last_page;
    private String points;

    private String sum;
    // 子集列表
    private List<T> list;
    private UnreadBean unread;

    private String group_balance;
    private int total_number;

    private int hot; //1是热销

    //分享邀请组团
    private TotalDTO total;
    private int surplus_number; //剩余多少个名额
    private String team_explain; //成团说明
    private String rule;//活动规则

    private int point_deduct_enable;        //是否可以积分抵扣（1 可抵扣，0 不可抵扣）


    /**
     * Here, as in several places below, the accessors come before their field; Java and Gson both
     * match by name, so the position has no effect.
     */
    public String getGroup_ticket() {
        return group_ticket;
    }

    public void setGroup_ticket(String group_ticket) {
        this.group_ticket = group_ticket;
    }

    private String group_ticket;

    public int getSelf() {
        return self;
    }

    public void setSelf(int self) {
        this.self = self;
    }

    private int self;

    public int getTotal_number() {
        return total_number;
    }

    public void setTotal_number(int total_number) {
        this.total_number = total_number;
    }

    public String getCargo() {
        return cargo;
    }

    public void setCargo(String cargo) {
        this.cargo = cargo;
    }

    private String cargo;

    public String getGroup_balance() {
        return group_balance;
    }

    public void setGroup_balance(String group_balance) {
        this.group_balance = group_balance;
    }

    /**
     * Like list, holds elements of T. Gson builds T instances only when given the full
     * parameterized type such as PageBean<Foo>; otherwise the elements come back as maps.
     */
    private List<T> bonus_list;

    public List<T> getBonus_list() {
        return bonus_list;
    }

    public void setBonus_list(List<T> bonus_list) {
        this.bonus_list = bonus_list;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    private int quantity;

    /**
     * Starts as the text 0 so getBalance returns a value instead of null when the response lacks
     * balance; an explicit JSON null still replaces it with null.
     */
    private String balance="0";

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public int getBankId() {
        return bankId;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    private int bankId;


    private String interestWait;

    public String getInterestWait() {
        return interestWait;
    }

    public void setInterestWait(String interestWait) {
        this.interestWait = interestWait;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPer_page() {
        return per_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that modifies it changes this bean;
     * it is null unless it was set or present in the JSON.
     */
    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }


    public UnreadBean getUnread() {
        return unread;
    }

    public void setUnread(UnreadBean unread) {
        this.unread = unread;
    }

    /**
     * Three int counters read from the unread object; a key that is absent leaves its counter at
     * 0.
     */
    public static class UnreadBean {
        /**
         * img : 0
         * append : 0
         * new : 0
         */

        private int img;
        private int append;
        /**
         * The JSON key new is a Java keyword, so the field is named newX and bound by this
         * annotation; renaming the field keeps the mapping, while changing the annotation breaks
         * it.
         */
        @SerializedName("new")
        private int newX;

        public int getImg() {
            return img;
        }

        public void setImg(int img) {
            this.img = img;
        }

        public int getAppend() {
            return append;
        }

        public void setAppend(int append) {
            this.append = append;
        }

        public int getNewX() {
            return newX;
        }

        public void setNewX(int newX) {
            this.newX = newX;
        }
    }

    public int getGroup_number() {
        return group_number;
    }

    public void setGroup_number(int group_number) {
        this.group_number = group_number;
    }

    private int group_number;

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    private String end_time;

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    private String interest;

    public String getAccumulated_commission() {
        return accumulated_commission;
    }

    public void setAccumulated_commission(String accumulated_commission) {
        this.accumulated_commission = accumulated_commission;
    }

    private String accumulated_commission;

    public String getPoint_deduct() {
        return point_deduct;
    }

    public void setPoint_deduct(String point_deduct) {
        this.point_deduct = point_deduct;
    }

    private String point_deduct; //1元可用积分

    public String getOrder_proportion() {
        return order_proportion;
    }

    public void setOrder_proportion(String order_proportion) {
        this.order_proportion = order_proportion;
    }

    private String order_proportion;

    /**
     * The field's comment gives meaning only to 1 and 0; this getter passes the raw int through
     * unchanged.
     */
    public int getPoint_deduct_enable() {
        return point_deduct_enable;
    }

    public void setPoint_deduct_enable(int point_deduct_enable) {
        this.point_deduct_enable = point_deduct_enable;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public int getSurplus_number() {
        return surplus_number;
    }

    public void setSurplus_number(int surplus_number) {
        this.surplus_number = surplus_number;
    }

    public String getTeam_explain() {
        return team_explain;
    }

    public void setTeam_explain(String team_explain) {
        this.team_explain = team_explain;
    }

    public TotalDTO getTotal() {
        return total;
    }

    public void setTotal(TotalDTO total) {
        this.total = total;
    }

    /**
     * Holds the single int of the total object, read from key membersnum; it is 0 when the key is
     * absent.
     */
    public static class TotalDTO {
        private int membersnum;

        public int getMembersnum() {
            return membersnum;
        }

        public void setMembersnum(int membersnum) {
            this.membersnum = membersnum;
        }
    }

    public int getHot() {
        return hot;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public String getWait_balance() {
        return wait_balance;
    }

    public void setWait_balance(String wait_balance) {
        this.wait_balance = wait_balance;
    }

    /**
     * Like balance, starts as the text 0 so the getter has a value when the key is absent.
     */
    private String wait_balance="0"; //待结算积分
}
