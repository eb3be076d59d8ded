/*
 * Common response fields: status code, message, and total list count.
 */
package com.obridor.baselib.net.bean;

import com.obridor.baselib.bean.BaseModel;

/**
 * 返回model
 */

public class RootResponseModel extends BaseModel {
    public String code="";
    public String msg;
    public String count;//列表总条数
}
