/*
 * Holds one bank card: bank name, opening branch, cardholder, card number, id card number, a
 * default marker and a logo string. The four text fields a user types have setters; id, isDefault
 * and bankLogo have getters only.
 */
package com.jalnotor.wan.mine.bean;

import com.obridor.baselib.bean.BaseModel;

public class CardBankBean extends BaseModel {
    private int id;
    private String bankName;
    private String openingBank;
    private String cardholder;
    /**
     * Held as a String, so any leading zeros and lengths beyond the int range survive unchanged.
     */
    private String bankCard;
    private String idCard;
    /**
     * An int, not a boolean, with no setter; an unset instance reads 0.
     */
    private int isDefault;
    private String bankLogo;

    public int getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getOpeningBank() {
        return openingBank;
    }

    public void setOpeningBank(String openingBank) {
        this.openingBank = openingBank;
    }

    public String getCardholder() {
        return cardholder;
    }

    public void setCardholder(String cardholder) {
        this.cardholder = cardholder;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public String getBankLogo() {
        return bankLogo;
    }
}
