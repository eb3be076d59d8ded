/*
 * Binds each message board entry: the labelled content, a reply line shown only when back content
 * is present, the time, and a status text where 1 means replied and any other value means waiting.
 */
package com.jalnotor.wan.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalnotor.wan.R;
import com.jalnotor.wan.mine.bean.MsgBoardBean;
import com.obridor.baselib.common.adapter.CommonAdapter;
import com.obridor.baselib.common.adapter.ViewHolder;

import java.util.List;

/**
 * 文件描述：留言板
 */
public class MsgBoardAdapter extends CommonAdapter<MsgBoardBean> {

    public MsgBoardAdapter(Context context, List<MsgBoardBean> list) {
        super(context, R.layout.item_msg_board_list, list);
    }

    @Override
    public void convert(ViewHolder holder, MsgBoardBean bean) {
        holder.setText(R.id.tv_content, "留言：" + bean.getContent());
        TextView tv_reply = (TextView) holder.getView(R.id.tv_reply);
        TextView tv_state = (TextView) holder.getView(R.id.tv_state);
        // TextUtils.isEmpty is true for both null and "". Visibility is set in both branches so a
        // recycled row does not keep an earlier reply. GONE removes the line's space as well.
        if (!TextUtils.isEmpty(bean.getBack_content())){
            tv_reply.setText("回复：" + bean.getBack_content());
            tv_reply.setVisibility(View.VISIBLE);
        }else{
            tv_reply.setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_date, bean.getC_time());
        // Every status other than 1, including 0 and negatives, shows the waiting text.
        if (bean.getStatus() == 1) {
            tv_state.setText("已回复");
        } else {
            tv_state.setText("等待回复");
        }
    }
}
