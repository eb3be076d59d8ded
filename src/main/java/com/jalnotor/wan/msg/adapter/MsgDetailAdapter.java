/*
 * Binds a message row in one of four ways, chosen by the type string given at construction.
 * MsgDetailActivity uses the same type to pick the row layout, so each branch only touches views
 * that layout has. System rows show a date and content, and asset rows show a time and remark and
 * open a screen chosen by the item's numeric type. Announcement rows show title, time, content and
 * a rounded image and open NoticeDetailActivity. Logistics rows show a status line and a nested
 * product list and open ExpressActivity. Any other type binds nothing.
 */
package com.jalnotor.wan.msg.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalnotor.wan.R;
import com.jalnotor.wan.mine.activity.BalanceActivity;
import com.jalnotor.wan.mine.activity.MyAwardActivity;
import com.jalnotor.wan.mine.activity.PointActivity;
import com.jalnotor.wan.msg.activity.NoticeDetailActivity;
import com.jalnotor.wan.msg.bean.MsgDetailBean;
import com.jalnotor.wan.order.activity.ExpressActivity;
import com.obridor.baselib.common.adapter.CommonAdapter;
import com.obridor.baselib.common.adapter.OnItemClickListener;
import com.obridor.baselib.common.adapter.ViewHolder;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.common.view.CommonItem;

import java.util.List;

public class MsgDetailAdapter extends CommonAdapter<MsgDetailBean> {
    String type;

    public MsgDetailAdapter(Context context, int layoutId, List<MsgDetailBean> list, String type) {
        super(context, layoutId, list);
        this.type = type;
    }

    @Override
    public void convert(ViewHolder viewHolder, MsgDetailBean msgDetailBean) {
        // system_information and assets_information both bind into the CommonItem with id item,
        // but they read different fields: createDate and content here, createTime and remark
        // below.
        if (type.equals("system_information")) {
            CommonItem commonItem = ((CommonItem) viewHolder.getView(R.id.item));
            commonItem.titleTv.setText(msgDetailBean.getCreateDate());
            commonItem.hint.setText(msgDetailBean.getContent());
        } else if (type.equals("assets_information")) {
            CommonItem commonItem = ((CommonItem) viewHolder.getView(R.id.item));
            commonItem.titleTv.setText(msgDetailBean.getCreateTime());
            commonItem.hint.setText(msgDetailBean.getRemark());
            viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored while ToolUtils.isFastClick() returns true. An item type
                    // not listed below (12; 1 or 13; 3 or 7) opens nothing, though the row still
                    // takes the tap.
                    if (ToolUtils.isFastClick())
                        return;
                        // 类型 12：积分页
                    if (msgDetailBean.getType() == 12){
                        mContext.startActivity(new Intent(mContext, PointActivity.class));
                    }else if (msgDetailBean.getType() == 1 || msgDetailBean.getType()  == 13){
                            // 类型 1、13：余额页
                        mContext.startActivity(new Intent(mContext, BalanceActivity.class));
                    }else if (msgDetailBean.getType() == 3 || msgDetailBean.getType() == 7){
                        // 类型 3、7：奖励页
                        mContext.startActivity(new Intent(mContext, MyAwardActivity.class));
                    }
                }
            });
        } else if (type.equals("announcement_information")) {
            viewHolder.setText(R.id.tv_item_title, msgDetailBean.getTitle());
            viewHolder.setText(R.id.tv_item_time, msgDetailBean.getCreated_time());
            viewHolder.setText(R.id.tv_item_content, msgDetailBean.getContent());
            ImageView imageView = (ImageView) viewHolder.getView(R.id.iv_item_img);
            // Corners use radius 10 here, applied after the center crop.
            Glide.with(mContext).load(msgDetailBean.getImg())
                    .apply(new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(10)))).into(imageView);
            // The id goes through Integer.valueOf and is put under the key id, which
            // NoticeDetailActivity reads with getIntExtra and a default of 0.
            viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ToolUtils.isFastClick())
                        return;
                    //通知消息
                    mContext.startActivity(new Intent(mContext, NoticeDetailActivity.class).putExtra("id", Integer.valueOf(msgDetailBean.getId())));
                }
            });

        } else if (type.equals("logistics_information")) {
            // Status 3 gives a title meaning your order has shipped, and every other status gives
            // one meaning your order has been signed for.
            if (msgDetailBean.getStatus() == 3) {
                viewHolder.setText(R.id.tv_item_title, "您的订单已发货");
            } else {
                viewHolder.setText(R.id.tv_item_title, "您的订单已签收");
            }
            viewHolder.setText(R.id.tv_item_time, msgDetailBean.getCreateDate());
            RecyclerView recyclerView = (RecyclerView) viewHolder.getView(R.id.rv_item_logistics);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            // A new inner adapter is built on each bind from this message's product list. The
            // message id, turned into a string, is what each product row displays as the order id.
            LogisticsNoticeDetailAdapter messageDelailAdapter = new LogisticsNoticeDetailAdapter(mContext, msgDetailBean.getList(), "" + msgDetailBean.getId());
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(messageDelailAdapter);
            //recyclerView 的点击事件
            messageDelailAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(ViewGroup parent, View view, final Object o, final int position) {
                    if (ToolUtils.isFastClick())
                        return;
                    mContext.startActivity(new Intent(mContext, ExpressActivity.class).putExtra("orderId", msgDetailBean.getId()));
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, final Object o, final int position) {
                    // Returning false leaves long presses unhandled.
                    return false;
                }
            });
            // The inner list's item clicks and this row click both open ExpressActivity with the
            // message id as orderId, so a tap on a product row and a tap elsewhere on the message
            // lead to the same screen.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ToolUtils.isFastClick())
                        return;
                    mContext.startActivity(new Intent(mContext, ExpressActivity.class).putExtra("orderId", msgDetailBean.getId()));
                }
            });
        }
    }
}
