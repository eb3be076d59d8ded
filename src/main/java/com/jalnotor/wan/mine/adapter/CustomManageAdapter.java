/*
 * Binds each customer to a row: a circle-cropped avatar with a fallback image, the nickname with a
 * level icon drawn to its right, and a phone number passed through hideStr. A tap on the whole row
 * opens that customer's sales order list, keyed by the user id.
 */
package com.jalnotor.wan.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.WanUtils;
import com.jalnotor.wan.mine.bean.CustomBean;
import com.jalnotor.wan.order.activity.CustomSaleOrderListActivity;
import com.obridor.baselib.common.adapter.CommonAdapter;
import com.obridor.baselib.common.adapter.ViewHolder;
import com.obridor.baselib.common.utils.ToolUtils;

import java.util.List;

/**
 * 文件描述：客户管理
 */
public class CustomManageAdapter extends CommonAdapter<CustomBean> {
    public CustomManageAdapter(Context context, List<CustomBean> customBeanList) {
        super(context, R.layout.item_custom_manage, customBeanList);
    }

    @Override
    public void convert(ViewHolder holder, CustomBean commentBean) {
        ImageView img = (ImageView) holder.getView(R.id.img);
        // error() swaps in the fallback mipmap when the avatar load fails.
        Glide.with(mContext).load(commentBean.getHeadImg()).transform(new CircleCrop()).error(R.mipmap.shangpin_img_touxiang).into(img);
        TextView tv_nickname = (TextView) holder.getView(R.id.tv_nickname);
        tv_nickname.setText("昵  称：" + commentBean.getNickname());
        //用户等级
        Drawable drawable = mContext.getResources().getDrawable(WanUtils.getUserLevelImgResources(commentBean.getGradeId()));
        // setCompoundDrawables uses the drawable's existing bounds. Without setBounds the icon
        // would have zero size and stay invisible.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_nickname.setCompoundDrawables(null, null, drawable, null);//画在右边
        // hideStr receives 3 and 4 along with the phone, and only its result is shown.
        holder.setText(R.id.tv_phone, "手机号码：" + ToolUtils.hideStr(commentBean.getPhone(), 3, 4));
        // The handler is replaced on every bind, so a recycled row opens the customer it currently
        // shows.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isFastClick()) {
                    return;
                }
                mContext.startActivity(new Intent(mContext, CustomSaleOrderListActivity.class).putExtra("userId", commentBean.getUserId()));
            }
        });
    }
}
