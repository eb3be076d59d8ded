/*
 * Names one attribute and holds its ValuesBean choices; getValues returns the stored list itself,
 * not a copy.
 */
package com.jalnotor.wan.goods.bean;

import com.jalnotor.wan.base.bean.ValuesBean;
import com.obridor.baselib.bean.BaseModel;

import java.util.List;

public class AttributeBean extends BaseModel {
    private String attributeName;
    private List<ValuesBean> values;

    public String getAttributeName() {
        return attributeName;
    }

    public List<ValuesBean> getValues() {
        return values;
    }
}
