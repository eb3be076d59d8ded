/*
 * Shows a pull-to-refresh list of after-sale orders for the status held in the "type" argument.
 * init builds an adapter over the orders list, which this fragment keeps and mutates in place.
 * Every resume, refresh and load-more sends the same getOrderList request with the inherited page
 * counter. onSuc then merges the reply: page 1 replaces the list, and later pages append to it. An
 * empty page 1 shows a placeholder message, while an empty later page signals that everything has
 * been loaded.
 */
package com.jalnotor.wan.order.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.order.adapter.AfterSaleAdapter;
import com.jalnotor.wan.order.bean.AfterSaleListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.mvp.fragment.BaseFragment;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.CollectionUtil;
import com.obridor.baselib.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleListFragment extends BaseFragment<IBaseLoadView, AppImpl> {

    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;

    AfterSaleAdapter adapter;

    /**
     * The adapter holds this exact list. It must be cleared and filled in place, because assigning
     * a new list would leave the adapter showing the old one.
     */
    List<AfterSaleListBean> orders;

    /**
     * Sent as the request flag and matched in onSuc to tell this reply apart from others.
     */
    public static final int ORDER_LIST = 0;


    int type;

    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @Override
    protected void init() {
        // Requires the fragment to be created with an arguments bundle holding an int "type". A
        // missing key yields 0.
        type = getArguments().getInt("type");
        initSmartRefresh(refreshLayout);
        orders = new ArrayList<>();
        adapter = new AfterSaleAdapter(getContext(), orders);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.frag_list_no_padding;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, starting again from the first page.
        page = 1;
        refreshLayout.resetNoMoreData();
        // The status goes out as a string, for example type 3 is sent as "3". The remaining two
        // arguments are always 0 and "".
        presenter.getOrderList(ORDER_LIST, type + "", page, 0, "");
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        presenter.getOrderList(ORDER_LIST, type + "", page, 0, "");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        presenter.getOrderList(ORDER_LIST, type + "", page, 0, "");
    }

    @Override
    public void onSuc(int flag, Object data) {
        super.onSuc(flag, data);
        if (flag == ORDER_LIST) {
            try {
                List<AfterSaleListBean> tempList = ToolUtils.returnObj(data, new TypeToken<List<AfterSaleListBean>>() {
                }.getType());
                // Clearing only on the first page lets load-more append after what is already
                // shown.
                if (page == 1) orders.clear();
                if (CollectionUtil.isEmpty(tempList)) {
                    if (page == 1) {
                        showNullMessageLayout("当前状态没有订单~", R.mipmap.shouhou_img_wu, null);

                    } else {
                        onLoadAll();
                    }
                } else {
                    orders.addAll(tempList);
                }
                // Runs in both branches, so a cleared first page is redrawn as empty.
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                // Conversion or merge failures are only logged and nothing is shown to the user.
                LogUtils.e(e.toString());
            }


        }
    }

}
