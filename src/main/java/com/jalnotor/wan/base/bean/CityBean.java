/*
 * Holds one node of a nested region list. getChildren returns the next level down as more CityBean
 * nodes. getPickerViewText returns areaName, so any level can be given to a picker as its entries
 * without conversion.
 */
package com.jalnotor.wan.base.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.obridor.baselib.bean.BaseModel;

import java.util.List;

/**
 * A region of the address tree: province, its cities, their areas.
 */
public class CityBean extends BaseModel implements IPickerViewData {
    private int areaId;
    private String areaName;
    private List<CityBean> children;

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<CityBean> getChildren() {
        return children;
    }

    @Override
    public String getPickerViewText() {
        return areaName;
    }
}
