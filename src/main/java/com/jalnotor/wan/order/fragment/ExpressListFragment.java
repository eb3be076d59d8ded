/*
 * Displays the tracking history of one shipment, built entirely from the ExpressListBean passed
 * under the "express" argument. The fragment creates no presenter and makes no requests. The order
 * number and joined address go into two text views. A header row wraps the ExpressAdapter to show
 * the carrier and tracking number, with the entries sorted newest first below it. If there are no
 * entries, the fragment shows a placeholder message instead.
 */
package com.jalnotor.wan.order.fragment;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.order.adapter.ExpressAdapter;
import com.jalnotor.wan.order.bean.ExpressItemBean;
import com.jalnotor.wan.order.bean.ExpressListBean;
import com.obridor.baselib.common.adapter.HeaderRecyclerAndFooterWrapperAdapter;
import com.obridor.baselib.common.adapter.ViewHolder;
import com.obridor.baselib.mvp.fragment.BaseFragment;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.CollectionUtil;
import com.obridor.baselib.utils.DateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ExpressListFragment extends BaseFragment<IBaseLoadView, AppImpl> {

    @BindView(R.id.tv_order_num)
    TextView tvOrderName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rv)
    RecyclerView rv;

    HeaderRecyclerAndFooterWrapperAdapter hAdapter;
    ExpressAdapter adapter;
    List<ExpressItemBean> items;
    ExpressListBean bean;

    @Override
    protected void createPresenter() {
    }

    @Override
    protected void init() {
        // Requires an ExpressListBean stored under "express" whose getOrder() is not null.
        // Otherwise the cast or the next lines fail.
        bean = (ExpressListBean) getArguments().get("express");
        tvOrderName.setText("订单号：" + bean.getOrder().getId());
        // Province, city, area and detail are joined straight together with no separator.
        tvAddress.setText(bean.getOrder().getAddrProvince() + bean.getOrder().getAddrCity() + bean.getOrder().getAddrArea() + bean.getOrder().getAddrDetail());
        items = new ArrayList<>();
        adapter = new ExpressAdapter(getActivity(), items);
        // The header is bound from the fragment's bean rather than from the header data object,
        // which is passed as null below.
        hAdapter = new HeaderRecyclerAndFooterWrapperAdapter(adapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerViewPosition, int layoutId, Object o) {
                holder.setText(R.id.tv1, ExpressListFragment.this.bean.getCompany());
                holder.setText(R.id.tv2, "物流单号：" + ExpressListFragment.this.bean.getNo());
            }
        };
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The header layout is registered before the wrapper is attached to the RecyclerView.
        hAdapter.setHeaderView(R.layout.item_express_head, null);
        rv.setAdapter(hAdapter);
        if (CollectionUtil.isEmpty(bean.getList())) {
            showNullMessageLayout("暂无物流信息~", R.mipmap.wuliu_img_wu, null);

        } else {
            items.addAll(bean.getList());
            // newest entries first
            Collections.sort(items, new Comparator<ExpressItemBean>() {
                @Override
                public int compare(ExpressItemBean expressItemBean, ExpressItemBean t1) {
                    // Passing t1 first reverses the natural order. Times 1000 and 2000 give
                    // Long.compare(2000, 1000) = 1, so the 2000 entry sorts ahead.
                    return Long.compare(DateUtil.getTimeMillis(t1.getDatetime()), DateUtil.getTimeMillis(expressItemBean.getDatetime()));
                }
            });
            // Notifies the wrapper, because the RecyclerView holds the wrapper and not the inner
            // adapter.
            hAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.frag_express;
    }


}
