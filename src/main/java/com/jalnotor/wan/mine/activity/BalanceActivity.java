/*
 * Shows the user's balance and a paged list of balance entries, with two tabs that switch between
 * query types 1 and 13. Every request shares one TreeMap of parameters: the tabs set "type", the
 * sort dialog's onSure adds or removes query_type, start_time and end_time, and each path sets
 * "page" before calling presenter.getInfoQuary with key 10. Replies arrive in onSuc, which picks
 * the headline figure from the current type. It then replaces or extends the list, depending on
 * whether page is 1. Filters set through the dialog carry over when the tab changes, because
 * nothing here clears the map.
 */
package com.jalnotor.wan.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.mine.adapter.ListItemAdapter;
import com.jalnotor.wan.mine.bean.ListItemBean;
import com.jalnotor.wan.mine.view.SortDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obridor.baselib.common.bean.PageBean;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Implements SortDialog.OnResultListener so that the dialog opened from img_sort can report the
 * chosen filter back through onSure.
 */
public class BalanceActivity extends BaseActivity<IBaseLoadView, AppImpl> implements SortDialog.OnResultListener {

    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_now)
    TextView tvNow;
    @BindView(R.id.ll)
    View ll;
    @BindView(R.id.tv_has_paied)
    TextView tvHas;
    @BindView(R.id.tv_unpay)
    TextView tvUnpay;
    @BindView(R.id.tv3)
    TextView tvtip;
    @BindView(R.id.tv2)
    TextView tv2;


    ListItemAdapter adapter;
    /**
     * The same instance is handed to the adapter in onCreate, and onSuc edits it in place before
     * notifying the adapter, so it must not be reassigned.
     */
    List<ListItemBean> data;

    /**
     * Sent as the "award" extra when the withdrawal screen is opened.
     */
    String canMoney = "0";

    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_award;
    }


    /**
     * A TreeMap keeps its keys sorted, so the parameters are always iterated in key order,
     * whatever order they were put in.
     */
    Map map;
    /**
     * onSuc reads this field to choose between balance and wait_balance, so every place that
     * changes map's "type" also sets this field to the same value.
     */
    int type;//查询的类型  1已发放，  13 待发放

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("我的余额");
        initGoBack();
        // The right-hand button opens the transfer screen.
        enableGrayRightButton("转账", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(BalanceActivity.this, AiyeTransforActivity.class));
            }
        }, true);

        data = new ArrayList<>();
        adapter = new ListItemAdapter(this, data, 1);

        ll.setVisibility(View.VISIBLE);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        initSmartRefresh(refreshLayout);

        // Built here and reused by onResume, onSure, the tab clicks and paging, so onCreate must
        // run before any of them.
        map = new TreeMap<>();
        map.put("type", 1);
        map.put("page", page);
        presenter.getInfoQuary(10, map);
        // The tab's selected state is what img_sort later reads to tell the dialog which type is
        // active.
        tvHas.setSelected(true);
        tvUnpay.setSelected(false);
        tv2.setText("余额明细");
        type = 1;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to this screen, for example from the transfer or withdrawal screen, reloads
        // the first page with the type and filters already in the map.
        page = 1;

        map.put("page", page);
        presenter.getInfoQuary(10, map);
    }

    @Override
    public void onSure(String value, String endTime, String curTime) {
        if (!TextUtils.isEmpty(value)) {
            map.put("query_type", value);
        } else {
            map.remove("query_type");
        }

        if (!TextUtils.isEmpty(endTime)) {
            map.put("start_time", endTime + "");
        } else {
            map.remove("start_time");
        }


        if (!TextUtils.isEmpty(curTime)) {
            map.put("end_time", curTime + "");
        } else {
            map.remove("end_time");
        }

        page = 1;
        // Clears the no-more-data state so paging can resume under the new filter.
        refreshLayout.resetNoMoreData();
        map.put("page", page);
        presenter.getInfoQuary(10, map);

    }

    @Override
    public void onSure(int index, String name, String id) {

    }


    /**
     * isClickFast drops rapid repeat taps. Each tab branch goes back to page 1 and sets both the
     * type field and map's "type" before it queries.
     */
    @OnClick({R.id.tv_has_paied, R.id.tv_unpay, R.id.tv_do, R.id.img_sort})
    public void onClick(View view) {
        if (isClickFast(view)) {
            return;
        }
        int i = view.getId();
        if (i == R.id.tv_do) {
            startActivity(new Intent(this, WithdrawalActivity.class).putExtra("award", canMoney).putExtra("type", 1));

        } else if (i == R.id.tv_has_paied) {
            page = 1;
            tvUnpay.setSelected(false);
            tvHas.setSelected(true);
            type = 1;

            map.put("type", 1);
            map.put("page", page);
            presenter.getInfoQuary(10, map);


        } else if (i == R.id.tv_unpay) {
            page = 1;
            type = 13;
            tvUnpay.setSelected(true);
            tvHas.setSelected(false);

            map.put("type", 13);
            map.put("page", page);
            presenter.getInfoQuary(10, map);

        } else if (i == R.id.img_sort) {

            int t = 1;
            if (tvUnpay.isSelected()) {
                t = 13;
            }
            // t is 13 when the pending tab is selected and 1 otherwise, so the dialog matches the
            // visible tab.
            new SortDialog(this, t, BalanceActivity.this).show();

        }
    }


    @Override
    public void onSuc(int key, Object obj) {
        super.onSuc(key, obj);
        PageBean<ListItemBean> bean = (PageBean<ListItemBean>) ToolUtils.returnObj(obj, new TypeToken<PageBean<ListItemBean>>() {
        }.getType());
        if (bean == null) {
            showNullMessageLayout("暂无明细~", R.mipmap.mingxi_img_wu, null);
            onLoadAll();
            return;
        }

        if (type == 1) {
            tvNow.setText(bean.getBalance());
            tvtip.setText("已发放余额");
        } else {
            tvNow.setText(bean.getWait_balance());
            tvtip.setText("待发放余额");
        }

        // Page 1 replaces the rows and later pages append; e.g. 10 rows from page 1 followed by 5
        // from page 2 gives 15 rows.
        if (page == 1) {
            data.clear();
        }
        // An empty page ends loading. The empty-state layout appears only when the first page is
        // empty, so an empty later page keeps the rows already shown.
        if (CollectionUtil.isEmpty(bean.getList())) {
            if (page == 1) {
                showNullMessageLayout("暂无明细~", R.mipmap.mingxi_img_wu, null);
            }
            onLoadAll();

        } else {
            data.addAll(bean.getList());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        map.put("page", page);
        presenter.getInfoQuary(10, map);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        map.put("page", page);
        presenter.getInfoQuary(10, map);
    }
}
