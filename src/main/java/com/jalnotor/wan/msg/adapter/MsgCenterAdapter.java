/*
 * Binds each message category to a CommonItem row with an icon, a title and an unread badge. A row
 * click opens MsgDetailActivity, carrying the category's title and type as the extras that screen
 * reads.
 */
package com.jalnotor.wan.msg.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.jalnotor.wan.R;
import com.jalnotor.wan.msg.activity.MsgDetailActivity;
import com.jalnotor.wan.msg.bean.MsgCenterBean;
import com.obridor.baselib.common.adapter.CommonAdapter;
import com.obridor.baselib.common.adapter.ViewHolder;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.common.view.CommonItem;

import java.util.List;

public class MsgCenterAdapter extends CommonAdapter<MsgCenterBean> {
    public MsgCenterAdapter(Context context, List<MsgCenterBean> list) {
        super(context, R.layout.item_msg_center, list);
    }

    @Override
    public void convert(ViewHolder viewHolder, MsgCenterBean msgCenterBean) {
        CommonItem commonItem = ((CommonItem) viewHolder.getView(R.id.item));
        Glide.with(mContext).load(msgCenterBean.getImg()).into(commonItem.leftImg);
        // The badge shows the count when it is above zero and caps the text at 99+: 5 shows "5",
        // 150 shows "99+", and 0 or a negative count hides the badge with GONE so it takes no
        // space.
        if (msgCenterBean.getUnread() > 0) {
            if (msgCenterBean.getUnread() > 99) {
                commonItem.unReadTv.setText("99+");
            } else {
                commonItem.unReadTv.setText("" + msgCenterBean.getUnread());
            }
            commonItem.unReadTv.setVisibility(View.VISIBLE);
        } else {
            commonItem.unReadTv.setVisibility(View.GONE);
        }
        commonItem.titleTv.setText(msgCenterBean.getTitle());
        // A new listener is set on each bind, so a recycled row opens the category it now shows.
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while ToolUtils.isFastClick() returns true.
                if (ToolUtils.isFastClick())
                    return;
                mContext.startActivity(new Intent(mContext, MsgDetailActivity.class).putExtra("title", msgCenterBean.getTitle()).putExtra("type", msgCenterBean.getType()));
            }
        });
    }
}
