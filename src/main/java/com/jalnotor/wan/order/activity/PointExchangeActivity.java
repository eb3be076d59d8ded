/*
 * Shows the points-exchange records in a pull-to-refresh, paged list. onCreate sets up the list
 * and requests the first page, and refresh and load-more send the same request using the page
 * counter inherited from the base activity. onSuc parses each page and either replaces or extends
 * the shared list, or shows an empty message or an end-of-list state. The adapter shares the data
 * list, so every change ends with notifyDataSetChanged.
 */
package com.jalnotor.wan.order.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.home.adapter.PointExchangeAdapter;
import com.jalnotor.wan.home.bean.PointExchangeBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obridor.baselib.common.bean.PageBean;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.CollectionUtil;
import com.obridor.baselib.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class PointExchangeActivity extends BaseActivity<IBaseLoadView, AppImpl> {

    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * The same list object the adapter was built with; it is only cleared and appended, never
     * reassigned.
     */
    List<PointExchangeBean> data;
    PointExchangeAdapter adapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_refresh_list;
    }

    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("兑换记录");
        initGoBack();
        initSmartRefresh(refreshLayout);
        data = new ArrayList<>();
        adapter = new PointExchangeAdapter(this, data);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        // Sends the request with whatever value page holds at this point; the reply arrives in
        // onSuc.
        presenter.getPointExchangeList(0, page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // The base onRefresh runs first, so the request uses page as it stands after that call.
        presenter.getPointExchangeList(0, page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        presenter.getPointExchangeList(0, page);
    }

    @Override
    public void onSuc(int code, Object obj) {
        super.onSuc(code, obj);
        try {
            // Page 1 replaces the contents, and any later page adds to them.
            if (page == 1) {
                data.clear();
            }
            PageBean<PointExchangeBean> pageBean = (PageBean<PointExchangeBean>) ToolUtils.returnObj(obj, new TypeToken<PageBean<PointExchangeBean>>() {
            }.getType());
            // An empty first page shows the empty message, while an empty later page marks the
            // list as fully loaded.
            if (CollectionUtil.isEmpty(pageBean.getList())) {
                if (page == 1) {
                    showNullMessageLayout("暂无兑换记录~", R.mipmap.dingdan_img_wu, null);
                } else {
                    onLoadAll();
                }
            } else {
                data.addAll(pageBean.getList());
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            LogUtils.e(e.toString());
            adapter.notifyDataSetChanged();
            if (page == 1) {
                showNullMessageLayout("暂无兑换记录~", R.mipmap.dingdan_img_wu, null);
            }
        }
    }
}
