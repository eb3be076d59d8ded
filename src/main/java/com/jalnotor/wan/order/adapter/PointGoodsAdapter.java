/*
 * Binds each points-redeemable product to a row with its image, name and point price, and opens
 * the product detail screen when the row is tapped.
 */
package com.jalnotor.wan.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalnotor.wan.R;
import com.jalnotor.wan.goods.activity.GoodsDetailActivity;
import com.jalnotor.wan.goods.bean.PointListGoodsBean;
import com.obridor.baselib.common.adapter.CommonAdapter;
import com.obridor.baselib.common.adapter.ViewHolder;
import com.obridor.baselib.common.utils.ToolUtils;

import java.util.List;

public class PointGoodsAdapter extends CommonAdapter<PointListGoodsBean> {

    public PointGoodsAdapter(Context context, List<PointListGoodsBean> list) {
        super(context, R.layout.item_point_goods, list);
    }

    /**
     * The click listener is replaced on every bind so that it always refers to the product
     * currently shown in this recycled row.
     */
    @Override
    public void convert(ViewHolder viewHolder, PointListGoodsBean pointListGoodsBean) {
        ImageView img = viewHolder.getView(R.id.img_goods);
        Glide.with(mContext).load(pointListGoodsBean.getProductImg()).into(img);
        viewHolder.setText(R.id.tv_goods_name, pointListGoodsBean.getProductName());
        viewHolder.setText(R.id.tv_goods_price, mContext.getString(R.string.point_string_2, pointListGoodsBean.getPoint()));
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are ignored; the product id and its point id are both passed
                // to the detail screen.
                if (ToolUtils.isFastClick()) return;
                mContext.startActivity(new Intent(mContext, GoodsDetailActivity.class)
                        .putExtra("productId", pointListGoodsBean.getId()).putExtra("pointId", pointListGoodsBean.getPoint_id()));
            }
        });
    }
}
