/*
 * Response with a generic data payload on top of the common fields.
 */
package com.obridor.baselib.net.bean;

/**
 * 回复公用父bean，子bean如果不能满足，自己构建，此类中加入的字段，子类所有实例都会含有
 */

public class BaseResponseModel<T> extends RootResponseModel {
    public T data;
}
