package com.obridor.baselib.bean;

/**
 * 可以被过滤显示文字的
 */
public interface BaseSiftTxt {

    /**
     *  用于返回搜索过滤显示的String
     */
    String getSift();
}
