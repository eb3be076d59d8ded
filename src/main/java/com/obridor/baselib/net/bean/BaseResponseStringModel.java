/*
 * Response whose data payload is a plain string.
 */
package com.obridor.baselib.net.bean;

public class BaseResponseStringModel extends BaseResponseModel<String> {
}
