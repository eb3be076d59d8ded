/*
 * Binds each DiscountItemBean to an item_home_discount row with the product image, name,
 * discounted price and discount value, and opens GoodsDetailActivity with the product id when a
 * row is tapped. It shares its row layout with BagGoodsIndexAdapter but fills tv_discount with the
 * discount figure rather than a struck-through market price.
 */
package com.jalnotor.wan.goods.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalnotor.wan.R;
import com.jalnotor.wan.goods.activity.GoodsDetailActivity;
import com.jalnotor.wan.goods.bean.DiscountItemBean;
import com.obridor.baselib.common.adapter.CommonAdapter;
import com.obridor.baselib.common.adapter.ViewHolder;
import com.obridor.baselib.common.utils.ToolUtils;

import java.util.List;

public class DiscountIndexAdapter extends CommonAdapter<DiscountItemBean> {


    public DiscountIndexAdapter(Context context,List<DiscountItemBean> lists) {
        super(context, R.layout.item_home_discount, lists);

    }

    @Override
    public void convert(ViewHolder holder, final DiscountItemBean discountItemBean) {
        ImageView imageView = (ImageView) holder.getView(R.id.img_goods);
        Glide.with(mContext).load(discountItemBean.getProductImg()).into(imageView);
        holder.setText(R.id.tv_goods_name, discountItemBean.getProductName());
        holder.setText(R.id.tv_price, mContext.getString(R.string.str_money, discountItemBean.getDiscountPrice()));
        // String concatenation prints getDiscount() as it comes, with no number formatting,
        // followed by a fixed one-character suffix.
        holder.setText(R.id.tv_discount, discountItemBean.getDiscount() + "折");
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ToolUtils.isFastClick()) {
                    return;
                }
                mContext.startActivity(new Intent(mContext, GoodsDetailActivity.class)
                        .putExtra("productId", discountItemBean.getId()));
            }
        });
    }
}
