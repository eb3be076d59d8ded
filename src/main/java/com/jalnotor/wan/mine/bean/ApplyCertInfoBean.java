/*
 * Holds seven string fields behind plain getters and setters that neither check, trim nor convert
 * what they are given, so every field is null until its setter runs and keeps whatever text was
 * stored.
 */
package com.jalnotor.wan.mine.bean;

import com.obridor.baselib.bean.BaseModel;

public class ApplyCertInfoBean extends BaseModel {

    /**
     * account : 卡号
     * bank : 银行卡银行
     * receive : 开户人
     * gong_money : 公会佣金
     * provice_money : 省代佣金
     * city_money : 市代佣金
     * desc : 说明
     */

    private String account;
    private String bank;
    private String receive;
    /**
     * The three money fields are strings, not numbers, so any sum or comparison needs parsing by
     * the caller, which then has to cope with null or non-numeric text itself.
     */
    private String gong_money;
    private String provice_money;
    private String city_money;
    /**
     * No length or format rule is kept for desc; an empty string and null are both possible.
     */
    private String desc;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getReceive() {
        return receive;
    }

    public void setReceive(String receive) {
        this.receive = receive;
    }

    public String getGong_money() {
        return gong_money;
    }

    public void setGong_money(String gong_money) {
        this.gong_money = gong_money;
    }

    public String getProvice_money() {
        return provice_money;
    }

    public void setProvice_money(String provice_money) {
        this.provice_money = provice_money;
    }

    public String getCity_money() {
        return city_money;
    }

    public void setCity_money(String city_money) {
        this.city_money = city_money;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
