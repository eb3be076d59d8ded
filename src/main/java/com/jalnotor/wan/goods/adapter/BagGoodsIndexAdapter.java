/*
 * Binds each GoodsBean to an item_home_discount row showing a rounded product image, the name, the
 * sale price and a struck-through market price. Tapping a row opens GoodsDetailActivity for that
 * product, unless isFastClick() returns true for the tap.
 */
package com.jalnotor.wan.goods.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalnotor.wan.R;
import com.jalnotor.wan.goods.activity.GoodsDetailActivity;
import com.jalnotor.wan.goods.bean.GoodsBean;
import com.obridor.baselib.common.adapter.CommonAdapter;
import com.obridor.baselib.common.adapter.ViewHolder;
import com.obridor.baselib.common.utils.ToolUtils;

import java.util.List;

public class BagGoodsIndexAdapter extends CommonAdapter<GoodsBean> {


    public BagGoodsIndexAdapter(Context context,List<GoodsBean> lists) {
        super(context, R.layout.item_home_discount, lists);

    }

    @Override
    public void convert(ViewHolder holder, final GoodsBean discountItemBean) {
        ImageView imageView = (ImageView) holder.getView(R.id.img_goods);
        // CenterCrop runs before RoundedCorners inside the MultiTransformation, so the 5-pixel
        // corners are cut from the already cropped image rather than from the full bitmap.
        Glide.with(mContext).load(discountItemBean.getProductImg()).apply(new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(5)))).into(imageView);
        holder.setText(R.id.tv_goods_name, discountItemBean.getProductName());
        holder.setText(R.id.tv_price, mContext.getString(R.string.double_money_2,discountItemBean.getSalePrice()));
        TextView textView = (TextView) holder.getView(R.id.tv_discount);
        textView.setText(mContext.getString(R.string.str_money, discountItemBean.getMarketPrice()));
        // setFlags replaces all paint flags on this TextView with strike-through plus
        // anti-aliasing, which marks the market price as the crossed-out figure beside the sale
        // price; it runs on every bind because rows are recycled.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ToolUtils.isFastClick()) {
                    return;
                }
                // The product id goes under the extra key "productId"; the listener is attached
                // again on each bind, so a recycled row opens the item it currently shows.
                mContext.startActivity(new Intent(mContext, GoodsDetailActivity.class)
                        .putExtra("productId", discountItemBean.getId()));
            }
        });
    }
}
