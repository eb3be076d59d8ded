/*
 * Lists point-exchange records from PointExchangeBean items in item_point_exchange. Each row shows
 * the creation date in the CommonItem's right text, a product image with 5 px rounded corners, the
 * product and SKU names, and the points cost. No click handling is attached.
 */
package com.jalnotor.wan.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.jalnotor.wan.R;
import com.jalnotor.wan.home.bean.PointExchangeBean;
import com.obridor.baselib.common.adapter.CommonAdapter;
import com.obridor.baselib.common.adapter.ViewHolder;
import com.obridor.baselib.common.view.CommonItem;

import java.util.List;

public class PointExchangeAdapter extends CommonAdapter<PointExchangeBean> {

    public PointExchangeAdapter(Context context, List<PointExchangeBean> datas) {
        super(context,  R.layout.item_point_exchange, datas);
    }

    @Override
    public void convert(ViewHolder holder, PointExchangeBean goodsBean) {
        CommonItem commonItem = holder.getView(R.id.item_time);
        commonItem.rightText.setText(goodsBean.getCreateDate());
        ImageView imgGoods = holder.getView(R.id.img_goods);
        Glide.with(mContext)
                .load(goodsBean.getImgPath())
                .transform( new RoundedCorners(5))
                .into(imgGoods);
        holder.setText(R.id.tv_goods_name, goodsBean.getProductName());
        holder.setText(R.id.tv_sku_name, goodsBean.getSkuName());
        TextView tvPrice = holder.getView(R.id.tv_goods_price);
        // The price view shows points through point_string_2 instead of money and is recolored to
        // txt_333 on each bind.
        tvPrice.setText(mContext.getString(R.string.point_string_2, goodsBean.getPoints()));
        tvPrice.setTextColor(mContext.getResources().getColor(R.color.txt_333));
        // The layout's quantity view is unused here and is hidden on every bind.
        holder.getView(R.id.tv_quantity).setVisibility(View.GONE);
    }
}
