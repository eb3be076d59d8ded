/*
 * Draws one order line inside a group: the goods image with rounded corners, the product name, the
 * price formatted as money, the order number and the quantity. It holds no state and sets every
 * field on each bind, so a reused row never keeps a previous order's values.
 */
package com.jalnotor.wan.order.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalnotor.wan.R;
import com.jalnotor.wan.order.bean.BuyDetailItemBean;
import com.obridor.baselib.common.adapter.CommonAdapter;
import com.obridor.baselib.common.adapter.ViewHolder;

import java.util.List;

public class GroupOrderItemAdapter extends CommonAdapter<BuyDetailItemBean> {
    public GroupOrderItemAdapter(Context context, List<BuyDetailItemBean> datas) {
        super(context, R.layout.item_group_order, datas);
    }

    @Override
    public void convert(ViewHolder holder, BuyDetailItemBean item) {
        ImageView img = holder.getView(R.id.img_goods);
        // The image is centre-cropped first and then given corners of radius 10, the same
        // treatment the other goods rows use.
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
        holder.setText(R.id.tv_price, mContext.getString(R.string.str_money, item.getSalePrice()));
        // The order id is shown after a fixed "订单号：" (order number) label.
        holder.setText(R.id.tv_order, "订单号：" + item.getOrderId());
        holder.setText(R.id.tv_quentity, "x" + item.getQuantity());
    }
}
