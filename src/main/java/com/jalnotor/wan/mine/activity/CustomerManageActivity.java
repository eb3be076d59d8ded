/*
 * Lists the user's friends page by page, with a search by phone number or nickname. Every request
 * goes through presenter.getCustomerManage with request code 0, the current page and the search
 * text str. Requests come from onCreate, refresh, load more and the search button. onSuc treats
 * any response as one page of friends: page 1 replaces the list and later pages append. The
 * summary line shows count and hot from whichever page arrived last.
 */
package com.jalnotor.wan.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.mine.adapter.CustomManageAdapter;
import com.jalnotor.wan.mine.bean.CustomBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obridor.baselib.common.bean.PageBean;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomerManageActivity extends BaseActivity<IBaseLoadView, AppImpl> {

    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ed_search)
    EditText edSearch;
    CustomManageAdapter adapter;
    List<CustomBean> data;
    /**
     * Search text sent with every request. It is null until the search button is first pressed and
     * kept afterwards, so refresh and load more stay within the same search.
     */
    String str;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_custom_manage;
    }

    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setThrowLayoutHeight(ToolUtils.dip2px(this, 300));
        super.onCreate(savedInstanceState);
        settitle("好友管理");
        edSearch.setHint("请输入手机号或昵称");
        initGoBack();
        data = new ArrayList<>();
        adapter = new CustomManageAdapter(this, data);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        initSmartRefresh(refreshLayout);
        // The first page is requested once at creation, not in onResume, so returning to this
        // screen does not reload.
        presenter.getCustomerManage(0, page, str);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        presenter.getCustomerManage(0, page, str);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        presenter.getCustomerManage(0, page, str);
    }

    @OnClick(R.id.tv_search)
    public void onClick(View v) {
        if (v.getId() == R.id.tv_search) {
            // A search starts over at page 1 and calls resetNoMoreData, so load more works again
            // after an earlier search reached its last page. An empty field sends an empty string.
            str = edSearch.getText().toString();
            page = 1;
            refreshLayout.resetNoMoreData();
            presenter.getCustomerManage(0, page, str);
        }
    }

    @Override
    public void onSuc(int what, Object result) {
        super.onSuc(what, result);
        try {
            PageBean<CustomBean> pageBean = ToolUtils.returnObj(result, new TypeToken<PageBean<CustomBean>>() {
            }.getType());
            if (page == 1)
                data.clear();
            if (!CollectionUtil.isEmpty(pageBean.getList())) {
                data.addAll(pageBean.getList());
                rv.setVisibility(View.VISIBLE);
            } else {
                // An empty page 1 shows the no-friends message and hides the list; any empty page,
                // first or later, also calls onLoadAll.
                if (page == 1) {
                    showNullMessageLayout("您还没有好友~", R.mipmap.haoyou_img_wu, null);
                    rv.setVisibility(View.GONE);
                }
                onLoadAll();
            }
            // The summary is set on every parsed response, empty pages included.
            tvSum.setText("魅力值：" + pageBean.getCount() + "  火力值：" + pageBean.getHot());
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }
}
