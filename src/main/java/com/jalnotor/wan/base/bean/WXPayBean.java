/*
 * Holds the seven values needed to start an in-app payment, each one a string, timeStamp included.
 * There are only getters, so every value comes from the parsed server reply and is read back as it
 * arrived.
 */
package com.jalnotor.wan.base.bean;

import com.obridor.baselib.bean.BaseModel;

/**
 * WeChat app-payment parameters from the server, one field per field of the SDK's PayReq.
 */
public class WXPayBean extends BaseModel {
    private String appId;
    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
