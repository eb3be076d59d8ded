/*
 * A read-only product row for a discount listing: id, name and image. discountPrice and discount
 * are kept as unparsed strings, so any arithmetic on them needs a conversion first.
 */
package com.jalnotor.wan.goods.bean;

import com.obridor.baselib.bean.BaseModel;

public class DiscountItemBean extends BaseModel {
    private int id;
    private String productName;
    private String productImg;
    private String discountPrice;
    private String discount;

    public int getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getDiscount() {
        return discount;
    }
}
