/*
 * Holds ten numeric totals behind plain getters and setters. Eight are int and two, recharge and
 * cash, are double, so only those two can carry fractions while get_cash is a whole number. Every
 * field starts at zero, so an unset total can't be told apart from a real zero.
 */
package com.jalnotor.wan.mine.bean;

import com.obridor.baselib.bean.BaseModel;

public class StatisticsBean extends BaseModel {

    private int group_number;
    /**
     * An int holds at most 2147483647; a larger total will not fit in this field.
     */
    private int get_cash;
    private int recomme_prize;
    private int prize_number;
    private int get_point;
    private int get_active;
    private int use_active;
    /**
     * A double can't hold every decimal exactly (0.1 + 0.2 gives 0.30000000000000004), so round
     * when formatting and avoid exact equality tests on recharge and cash.
     */
    private double recharge;
    private double cash;
    private int use_point;

    public int getGroup_number() {
        return group_number;
    }

    public void setGroup_number(int group_number) {
        this.group_number = group_number;
    }

    public int getGet_cash() {
        return get_cash;
    }

    public void setGet_cash(int get_cash) {
        this.get_cash = get_cash;
    }

    public int getRecomme_prize() {
        return recomme_prize;
    }

    public void setRecomme_prize(int recomme_prize) {
        this.recomme_prize = recomme_prize;
    }

    public int getPrize_number() {
        return prize_number;
    }

    public void setPrize_number(int prize_number) {
        this.prize_number = prize_number;
    }

    public int getGet_point() {
        return get_point;
    }

    public void setGet_point(int get_point) {
        this.get_point = get_point;
    }

    public int getGet_active() {
        return get_active;
    }

    public void setGet_active(int get_active) {
        this.get_active = get_active;
    }

    public int getUse_active() {
        return use_active;
    }

    public void setUse_active(int use_active) {
        this.use_active = use_active;
    }

    public double getRecharge() {
        return recharge;
    }

    public void setRecharge(double recharge) {
        this.recharge = recharge;
    }

    public double getCash() {
        return cash;
    }

    public void setCash(double cash) {
        this.cash = cash;
    }

    public int getUse_point() {
        return use_point;
    }

    public void setUse_point(int use_point) {
        this.use_point = use_point;
    }

}
