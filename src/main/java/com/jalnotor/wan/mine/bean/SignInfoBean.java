/*
 * Holds sign-in state behind plain accessors: one boolean, four int fields, two strings and two
 * lists. The int fields act as counts or as 1/0 states, and nothing here checks their range, so
 * any int is accepted. The list and series declarations sit between the accessors, but no field
 * depends on another and calls may come in any order.
 */
package com.jalnotor.wan.mine.bean;

import com.obridor.baselib.bean.BaseModel;

import java.util.List;

public class SignInfoBean extends BaseModel {
    private boolean is_open;//是否开启
    /**
     * Points are a string, so any arithmetic on them needs parsing and handling of null.
     */
    private String points;//积分数量
    private int   open_box;//是否开启宝箱 1已开启 0未开启
    private int active;//活跃度
    private int signin_series;//卡片数量
    /**
     * Kept as an int, not a boolean, so callers compare it to a number; it is 0 until set.
     */
    private int already_signin;//是否已经签到
    private String reward;//签到宝箱奖品

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public int getOpen_box() {
        return open_box;
    }

    public void setOpen_box(int open_box) {
        this.open_box = open_box;
    }

    /**
     * The element type is unknown (List<?>), so callers must cast each element themselves and
     * nothing can be added except null.
     */
    private List<?> list;

    /**
     * Unlike list, series is typed as strings; both are null until set.
     */
    private List<String> series;

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public boolean isIs_open() {
        return is_open;
    }

    public void setIs_open(boolean is_open) {
        this.is_open = is_open;
    }

    public int getSignin_series() {
        return signin_series;
    }

    public void setSignin_series(int signin_series) {
        this.signin_series = signin_series;
    }

    public int getAlready_signin() {
        return already_signin;
    }

    public void setAlready_signin(int already_signin) {
        this.already_signin = already_signin;
    }

    public List<String> getSeries() {
        return series;
    }

    public void setSeries(List<String> series) {
        this.series = series;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }
}
