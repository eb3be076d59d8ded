/*
 * Shows each description string as the only text of one item_agent_desc row, set straight into
 * tv_desc with no formatting or extra labels added.
 */
package com.jalnotor.wan.mine.adapter;

import android.content.Context;

import com.jalnotor.wan.R;
import com.obridor.baselib.common.adapter.CommonAdapter;
import com.obridor.baselib.common.adapter.ViewHolder;

import java.util.List;

/**
 * 文件描述：代理说明
 */
public class AgentDescAdapter extends CommonAdapter<String> {
    public AgentDescAdapter(Context context, List<String> descList) {
        super(context, R.layout.item_agent_desc, descList);
    }

    @Override
    public void convert(ViewHolder holder, String s) {
        holder.setText(R.id.tv_desc, s);
    }
}
