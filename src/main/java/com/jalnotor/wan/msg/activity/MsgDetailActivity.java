/*
 * Shows one category of messages as a paged, pull-to-refresh list. The type and title intent
 * extras set the screen title and pick the row layout. Every request sends type together with the
 * base class's page. onSuc then either replaces the list when page is 1 or appends to it. The msgs
 * list is shared with the adapter and is only changed in place.
 */
package com.jalnotor.wan.msg.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.msg.adapter.MsgDetailAdapter;
import com.jalnotor.wan.msg.bean.MsgDetailBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obridor.baselib.common.bean.PageBean;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息通知
 */
public class MsgDetailActivity extends BaseActivity<IBaseLoadView, AppImpl> {

    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;

    String title;
    String type;
    MsgDetailAdapter adapter;
    List<MsgDetailBean> msgs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // type has to be present, because initAdapter calls equals on it and the adapter compares
        // it again on every bind.
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        settitle(title);
        initGoBack();
        initSmartRefresh(refreshLayout);
        initAdapter();
        presenter.getMsgDetail(300, page, type);
    }

    private void initAdapter() {
        msgs = new ArrayList<>();
        // The layout picked here has to match the branch MsgDetailAdapter.convert takes for the
        // same type: system and assets rows share item_sys_msg, announcements use item_msg_notice,
        // and every other type gets the logistics layout.
        if (type.equals("system_information") || type.equals("assets_information")) {
            adapter = new MsgDetailAdapter(this, R.layout.item_sys_msg, msgs, type);
        } else if (type.equals("announcement_information")) {
            adapter = new MsgDetailAdapter(this, R.layout.item_msg_notice, msgs, type);
        } else {
            adapter = new MsgDetailAdapter(this, R.layout.item_msg_logistics, msgs, type);
        }
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // page is read after super.onLoadMore returns, so the request uses whatever value the base
        // class leaves there; onRefresh follows the same order.
        presenter.getMsgDetail(300, page, type);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        presenter.getMsgDetail(300, page, type);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_refresh;
    }

    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @Override
    public void onSuc(int type, Object result) {
        super.onSuc(type, result);
        PageBean pageBean = ToolUtils.returnObj(result, new TypeToken<PageBean<MsgDetailBean>>() {
        }.getType());
        if (page == 1) {
            msgs.clear();
        }
        // An empty page 1 shows the placeholder with text meaning no related information, while an
        // empty later page calls onLoadAll instead. For example, page 2 with ten items appends
        // them after page 1's rows.
        if (CollectionUtil.isEmpty(pageBean.getList())) {
            if (page == 1) {
                showNullMessageLayout("暂无相关信息", R.mipmap.tongzhi_img_wu, null);
            } else {
                onLoadAll();
            }
        } else {
            msgs.addAll(pageBean.getList());
        }

        adapter.notifyDataSetChanged();
    }
}
