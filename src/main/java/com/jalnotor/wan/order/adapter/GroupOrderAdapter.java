/*
 * Groups orders under a header that shows the total payment and the days value. Each header row
 * holds its own vertical RecyclerView, which lists that group's orders with GroupOrderItemAdapter.
 */
package com.jalnotor.wan.order.adapter;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnotor.wan.R;
import com.jalnotor.wan.order.bean.GroupOrderBean;
import com.obridor.baselib.common.adapter.CommonAdapter;
import com.obridor.baselib.common.adapter.ViewHolder;

import java.util.List;

public class GroupOrderAdapter extends CommonAdapter<GroupOrderBean> {
    public GroupOrderAdapter(Context context, List<GroupOrderBean> datas) {
        super(context, R.layout.item_group_order_head, datas);
    }

    @Override
    public void convert(ViewHolder holder, GroupOrderBean item) {
        holder.setText(R.id.tv_num, mContext.getString(R.string.str_kehu_manage_buy_all, item.getPayment()));
        holder.setText(R.id.tv_time, item.getDays());
        RecyclerView rv = holder.getView(R.id.rv1);
        // A new layout manager and a new inner adapter are set on every bind, so the nested list
        // always shows the current group's orders.
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        // A divider is added only if none is present. Otherwise each rebind of a recycled row
        // would stack another divider.
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(itemDecoration);
        }
        rv.setAdapter(new GroupOrderItemAdapter(mContext, item.getOrder_list()));
    }
}
