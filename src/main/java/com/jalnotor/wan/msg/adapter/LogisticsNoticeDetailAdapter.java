/*
 * Binds the product rows nested inside one logistics message: each row shows a product's name and
 * image, and every row of the same adapter shows the one order id passed to the constructor.
 */
package com.jalnotor.wan.msg.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalnotor.wan.R;
import com.jalnotor.wan.msg.bean.MsgDetailBean;
import com.obridor.baselib.common.adapter.CommonAdapter;
import com.obridor.baselib.common.adapter.ViewHolder;

import java.util.List;

public class LogisticsNoticeDetailAdapter extends CommonAdapter<MsgDetailBean.ListBean> {
    String orderId;
    public LogisticsNoticeDetailAdapter(Context context, List<MsgDetailBean.ListBean> list, String orderId) {
        super(context, R.layout.item_logistics_notice_detail, list);
        this.orderId = orderId;
    }

    @Override
    public void convert(ViewHolder viewHolder, MsgDetailBean.ListBean t) {
        //展示商品
        viewHolder.setText(R.id.tv_item_logisitics,t.getProductName());
        viewHolder.setText(R.id.tv_item_orderId,orderId);
        ImageView imageView  = (ImageView) viewHolder.getView(R.id.iv_item_logisitics);
        // CenterCrop runs before RoundedCorners, so the 15-pixel corner radius is cut into the
        // already cropped image and is not cropped away.
        Glide.with(mContext).load(t.getImgPath())
                .apply(new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(15)))).into(imageView);

    }

}
