/*
 * Binds each poster background template. The indicator image's selected state follows isSelect,
 * and the template at getPath() is loaded center-cropped with rounded corners. No taps are handled
 * here, so selection changes only when the beans' flags change and rows are rebound.
 */
package com.jalnotor.wan.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalnotor.wan.R;
import com.jalnotor.wan.mine.bean.InviteCodeBean;
import com.obridor.baselib.common.adapter.CommonAdapter;
import com.obridor.baselib.common.adapter.ViewHolder;

import java.util.List;

/**
 * 文件描述：二维码背景图
 */
public class ErCodeAdapter extends CommonAdapter<InviteCodeBean.TplPathBean> {
    public ErCodeAdapter(Context context, List<InviteCodeBean.TplPathBean> list) {
        super(context, R.layout.item_ercode, list);
    }

    @Override
    public void convert(ViewHolder holder, InviteCodeBean.TplPathBean tplPathBean) {
        ImageView adapter_iv = (ImageView) holder.getView(R.id.ercode_adapter_iv);
        adapter_iv.setSelected(tplPathBean.isSelect());
        ImageView adapter_bg = (ImageView) holder.getView(R.id.ercode_adapter_bg);
        // MultiTransformation applies CenterCrop first and then RoundedCorners(10), so the
        // rounding lands on the edges of the cropped result.
        Glide.with(mContext)
                .load(tplPathBean.getPath())
                .apply(new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(10))))
                .into(adapter_bg);
    }
}
