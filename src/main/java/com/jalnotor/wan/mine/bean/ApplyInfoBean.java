/*
 * Holds one application record: names, birthday, sex, phone, id card number, agent id, province
 * and city with their int ids, an image and a status. Most fields have setters so a form can fill
 * the record before it is sent, but img and status have getters only and so stay read-only from
 * plain Java code.
 */
package com.jalnotor.wan.mine.bean;

import com.obridor.baselib.bean.BaseModel;

public class ApplyInfoBean extends BaseModel {
    private int id;
    /**
     * The field and accessor names are kept as they stand.
     */
    private String familName;
    private String realName;
    /**
     * Stored as a plain String; no parsing or format check happens here.
     */
    private String birthday;
    /**
     * An int code; an unset instance reads 0.
     */
    private int sex;
    private String phone;
    private String idCard;
    /**
     * Defaults to 0 when never set.
     */
    private int agentId;
    private String province;
    private int provinceId;
    private String city;
    private int cityId;
    /**
     * No setter: only the value already in the object can be read back.
     */
    private String img;
    /**
     * Getter only, like img; an unset instance reads 0.
     */
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFamilName() {
        return familName;
    }

    public void setFamilName(String familName) {
        this.familName = familName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public int getAgentId() {
        return agentId;
    }

    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getImg() {
        return img;
    }

    public int getStatus() {
        return status;
    }
}
