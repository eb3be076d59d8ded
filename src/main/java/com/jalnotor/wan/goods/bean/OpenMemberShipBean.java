/*
 * Declares no fields of its own, so it carries only what BaseModel defines.
 */
package com.jalnotor.wan.goods.bean;

import com.obridor.baselib.bean.BaseModel;

public class OpenMemberShipBean extends BaseModel {
}
