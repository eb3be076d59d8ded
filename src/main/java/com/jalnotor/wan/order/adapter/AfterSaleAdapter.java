/*
 * Shows each after-sale record as a card with its refund-type tag, the goods image, name, SKU,
 * price and quantity. Tapping a card opens one of three screens, chosen by the record's status.
 * Each screen receives the record's order id and product id as extras.
 */
package com.jalnotor.wan.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalnotor.wan.R;
import com.jalnotor.wan.order.activity.aftersale.AfterSaleDetailActivity;
import com.jalnotor.wan.order.activity.aftersale.AfterSaleGoodsPassActivity;
import com.jalnotor.wan.order.activity.aftersale.AfterSaleGoodsResultActivity;
import com.jalnotor.wan.order.bean.AfterSaleListBean;
import com.obridor.baselib.common.adapter.CommonAdapter;
import com.obridor.baselib.common.adapter.ViewHolder;
import com.obridor.baselib.common.utils.ToolUtils;

import java.util.List;

/**
 * 售后列表
 */
public class AfterSaleAdapter extends CommonAdapter<AfterSaleListBean> {


    public AfterSaleAdapter(Context context, List<AfterSaleListBean> datas) {
        super(context, R.layout.item_after_sale, datas);
    }

    @Override
    public void convert(ViewHolder holder, AfterSaleListBean item) {
        TextView tvType = holder.getView(R.id.tv_type);
        // A refundway of 2 is labelled refund only; any other value, including 1, is labelled
        // refund and return.
        tvType.setText(item.getRefundway() == 2 ? "仅退款" : "退款退货");
        // Only a refundway of 1 puts the tag into its selected state, so a value such as 3 shows
        // the refund-and-return label unselected.
        tvType.setSelected(item.getRefundway() == 1);

        ImageView img = holder.getView(R.id.img_goods);
        Glide.with(mContext)
                .load(item.getImgPath())
                .apply(new RequestOptions()
                        .transform(
                                new MultiTransformation<>(
                                        new CenterCrop(),
                                        new RoundedCorners(10))
                        )
                )
                .into(img);
        holder.setText(R.id.tv_goods_name, item.getProductName());
        holder.setText(R.id.tv_sku_name, item.getSkuName());
        TextView tvPrice = holder.getView(R.id.tv_goods_price);
        // The colour is set on every bind rather than left to the layout, so every row's price is
        // drawn in the same colour.
        tvPrice.setTextColor(mContext.getResources().getColor(R.color.txt_333));
        tvPrice.setText(mContext.getString(R.string.str_money,item.getSalePrice()));
        holder.setText(R.id.tv_quantity, "x" + item.getQuantity());
        // A new click listener replaces the old one on each bind, so it always refers to the item
        // currently shown in this row.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps that come too quickly after a previous one, so one double tap
                // cannot open two screens.
                if(ToolUtils.isFastClick()){
                    return;
                }
                // Status 9 opens the pass screen and status 10 the result screen; every other
                // status opens the general detail screen, with the same two extras.
                if(item.getStatus() == 9){
                    mContext.startActivity(new Intent(mContext, AfterSaleGoodsPassActivity.class)
                            .putExtra("orderId",item.getOrderId())
                            .putExtra("productId",item.getProductId()));
                }else if(item.getStatus() == 10){
                    mContext.startActivity(new Intent(mContext, AfterSaleGoodsResultActivity.class)
                            .putExtra("orderId",item.getOrderId())
                            .putExtra("productId",item.getProductId()));
                }else{
                    mContext.startActivity(new Intent(mContext, AfterSaleDetailActivity.class)
                            .putExtra("orderId",item.getOrderId())
                            .putExtra("productId",item.getProductId()));
                }
            }
        });
    }


}
