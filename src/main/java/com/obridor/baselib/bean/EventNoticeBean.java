package com.obridor.baselib.bean;

/**
 * An app-wide notice sent over the event bus: a code (e.g. 12289 = login token no longer valid) and a message.
 */
public class EventNoticeBean extends BaseModel {

    private int code;
    private String msg;

    public EventNoticeBean(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
