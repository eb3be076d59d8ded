/*
 * Splits the cart into upper_shelf and lower_shelf lists of GoodSkuBean, each with its own count
 * field. The counts are stored from the reply rather than computed, so nothing here keeps them
 * equal to the list sizes.
 */
package com.jalnotor.wan.home.bean;

import com.jalnotor.wan.goods.bean.GoodSkuBean;
import com.obridor.baselib.bean.BaseModel;

import java.util.List;

public class ShopCartBean extends BaseModel {
    private List<GoodSkuBean> upper_shelf;
    private int upper_shelf_count;
    private List<GoodSkuBean> lower_shelf;
    private int lower_shelf_count;

    public List<GoodSkuBean> getUpper_shelf() {
        return upper_shelf;
    }

    public int getUpper_shelf_count() {
        return upper_shelf_count;
    }

    public List<GoodSkuBean> getLower_shelf() {
        return lower_shelf;
    }

    public int getLower_shelf_count() {
        return lower_shelf_count;
    }
}
