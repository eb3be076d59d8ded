/*
 * Lists the negotiation history of one refund. onCreate builds an empty list shared with
 * AfterConsultHistoryAdapter and asks the presenter for the history of the given orderId and
 * refundId. onSuc then refills that same list from the response. An empty response shows an
 * empty-state message instead of rows.
 */
package com.jalnotor.wan.order.activity.aftersale;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.order.adapter.AfterConsultHistoryAdapter;
import com.jalnotor.wan.order.bean.AfterSaleConsultHistoryBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.CollectionUtil;
import com.obridor.baselib.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleConsultHistoryActivity extends BaseActivity<IBaseLoadView, AppImpl> {
    /**
     * The adapter holds this same list object, so onSuc changes it in place and then notifies the
     * adapter.
     */
    List<AfterSaleConsultHistoryBean> list;
    AfterConsultHistoryAdapter adapter;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;

    String orderId;
    String refundId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("协商历史");
        initGoBack();
        orderId = getIntent().getStringExtra("orderId");
        refundId = getIntent().getStringExtra("refundId");
        list = new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AfterConsultHistoryAdapter(this, list);
        rv.setAdapter(adapter);
        // Sent with type 0. onSuc does not check the type, so any success response is parsed as
        // history.
        presenter.getRefundHistory(0, orderId, refundId);
    }

    @Override
    public void onSuc(int type, Object data) {
        super.onSuc(type, data);
        try {
            // Cleared first so that a repeated response replaces the earlier rows instead of
            // adding to them.
            list.clear();
            List<AfterSaleConsultHistoryBean> tempList = (List<AfterSaleConsultHistoryBean>) ToolUtils.returnObj(data,new TypeToken<List<AfterSaleConsultHistoryBean>>(){}.getType());
            if (CollectionUtil.isEmpty(tempList)) {
                // The list was already cleared, so the notify below still removes any old rows
                // behind the empty-state layout.
                showNullMessageLayout("暂无协商历史~",R.mipmap.sousuo_img_wu,null);
            } else {
                list.addAll(tempList);
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_refresh;
    }
}
