/*
 * Serves as one shared row type for many different choice lists, so in any given entry most fields
 * are null or zero. The three constructors cover entries built on the client. Fields with neither
 * a constructor nor a setter here get values only when a reply is parsed into the bean.
 */
package com.jalnotor.wan.base.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.obridor.baselib.bean.BaseModel;

/**
 * One entry of a choice list: tabs, sku values, pay ways, reasons, filters, help questions. Each list
 * fills only the fields it uses; selected is kept on the client.
 */
public class ValuesBean extends BaseModel implements IPickerViewData {
    private int id;
    private String name;
    private String payType;
    private String valueStr;
    private String value;
    private String title;
    private String answer_content;
    private String group_name;
    private String cateName;
    private int cate_id;
    private String brandName;
    private String label;
    private int label_id;
    /**
     * Held as Object so any list can attach its own payload; a reader must know which list set it
     * before casting it back.
     */
    private Object content;
    private boolean selected;

    public ValuesBean() {
    }

    public ValuesBean(String name, String payType) {
        this.name = name;
        this.payType = payType;
    }

    public ValuesBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Sets valueStr, not name, together with the starting selected state.
     */
    public ValuesBean(int id, String valueStr, boolean selected) {
        this.id = id;
        this.valueStr = valueStr;
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPayType() {
        return payType;
    }

    public String getValueStr() {
        return valueStr;
    }

    public String getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }

    public String getAnswer_content() {
        return answer_content;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getCateName() {
        return cateName;
    }

    public int getCate_id() {
        return cate_id;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getLabel() {
        return label;
    }

    public int getLabel_id() {
        return label_id;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Returns name, so entries built with the three-argument constructor show no picker text
     * unless setName is called.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
