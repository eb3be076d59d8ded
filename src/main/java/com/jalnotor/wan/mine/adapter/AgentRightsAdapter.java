/*
 * Binds each rights entry to a row: the title and content go into their text views, and the
 * entry's image source is loaded into img_tag by Glide.
 */
package com.jalnotor.wan.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalnotor.wan.R;
import com.jalnotor.wan.mine.bean.AgentRightsBean;
import com.obridor.baselib.common.adapter.CommonAdapter;
import com.obridor.baselib.common.adapter.ViewHolder;

import java.util.List;

/**
 * 文件描述：代理权益
 */
public class AgentRightsAdapter extends CommonAdapter<AgentRightsBean> {
    public AgentRightsAdapter(Context context, List<AgentRightsBean> list) {
        super(context, R.layout.item_agent_rights, list);
    }

    @Override
    public void convert(ViewHolder holder, AgentRightsBean agentRightsBean) {
        ImageView img_tag = (ImageView) holder.getView(R.id.img_tag);
        holder.setText(R.id.tv_title, agentRightsBean.getTitle());
        holder.setText(R.id.tv_content, agentRightsBean.getContent());
        // Glide's into() replaces any earlier request on this view, so a recycled row shows the
        // current entry's image.
        Glide.with(mContext).load(agentRightsBean.getImg()).into(img_tag);
    }
}
