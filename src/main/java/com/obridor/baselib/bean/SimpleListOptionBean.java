/*
 * Wraps a single string as a list option; getSift returns that string as its filter text, or null
 * after the no-argument constructor.
 */
package com.obridor.baselib.bean;

/**
 * 简单的 String数据类型的仅 用于单选
 */
public class SimpleListOptionBean extends BaseModel implements BaseSiftTxt{

    private String text;

    @Override
    public String getSift() {
        return text;
    }

    public SimpleListOptionBean(String text) {
        this.text = text;
    }
    public SimpleListOptionBean(){

    }
}
