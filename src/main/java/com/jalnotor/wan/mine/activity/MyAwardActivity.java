/*
 * Shows a paged list of ListItemBean records under a header amount, with two tabs that send type 3
 * or type 7. Every request goes through presenter.getInfoQuary(10, map). map is a single TreeMap
 * that holds type and page, plus query_type, start_time and end_time when set. Tab clicks,
 * sort-dialog results, refresh, load-more and onResume each update map and send it again. onSuc
 * reads the header for whichever tab is selected when the response arrives, then merges the list
 * into data. tv_do passes canMoney to TransforBalanceActivity.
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

//我的蚕茧
public class MyAwardActivity extends BaseActivity<IBaseLoadView, AppImpl>  implements SortDialog.OnResultListener{
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv3)
    TextView tvtip;
    @BindView(R.id.tv_now)
    TextView tvNow;

    @BindView(R.id.ll)
    View ll;
    @BindView(R.id.tv_has_paied)
    TextView tvHas;
    @BindView(R.id.tv_unpay)
    TextView tvUnpay;
    @BindView(R.id.tv_do)
    TextView tvDo;
    @BindView(R.id.tv2)
    TextView tv2;
    /**
     * The adapter holds this list too, so the code only clears it and appends to it.
     */
    List<ListItemBean> data;
    ListItemAdapter adapter;
    /**
     * map lives as long as the activity. Filters set through the sort dialog stay in force across
     * tab switches, refreshes and resumes until the dialog clears them.
     */
    Map map;
    /**
     * Starts as "0", so tv_do sends "0" until a response arrives while the type 3 tab is selected.
     * Responses on the other tab never change it.
     */
    String canMoney="0";


    @Override
    protected void createPresenter() {
        presenter=new AppImpl(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_award;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("我的蚕茧");
        tvtip.setVisibility(View.GONE);
        initGoBack();

        data = new ArrayList<>();
        adapter = new ListItemAdapter(this, data, 3);
        ll.setVisibility(View.VISIBLE);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        initSmartRefresh(refreshLayout);
        map = new TreeMap();
        map.put("type", 3);
        map.put("page", page);
        // onResume always runs after onCreate and sends this page 1 request again. Because page 1
        // replaces data, the second response does not double the rows.
        presenter.getInfoQuary(10, map);
        // This selection matches the type 3 put into map above. onSuc, the sort button and the tab
        // handlers treat these selected states as the active tab.
        tvHas.setSelected(true);
        tvUnpay.setSelected(false);
        tvDo.setText("转换");
        tv2.setText("蚕茧明细");
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen, for example from TransforBalanceActivity, reloads page 1
        // with the current filters, so the header amount and canMoney are refreshed.
        page=1;
        map.put("page", page);
        presenter.getInfoQuary(10, map);
    }

    @OnClick({R.id.tv_has_paied, R.id.tv_unpay, R.id.tv_do,R.id.img_sort})
    public void onClick(View view) {
        if (isClickFast(view))
            return;
        switch (view.getId()) {
            case R.id.img_sort:
                // The sort dialog gets 3, or 7 when tvUnpay is selected, matching the type
                // currently in map.
                int type=3;
                if (tvUnpay.isSelected()){
                    type=7;
                }
                new SortDialog(this, type, this).show();
                break;

            case R.id.tv_do:
                // Sends canMoney as a string under the "award" extra.
                startActivity(new Intent(this, TransforBalanceActivity.class).putExtra("award",canMoney));
                break;
            case R.id.tv_has_paied:
                // Switching tabs resets page to 1, so the response replaces data instead of
                // appending to it. The selection changes before the request, so onSuc reads the
                // header for the new tab. Date filters already in map are kept.
                page=1;
                tvUnpay.setSelected(false);
                tvHas.setSelected(true);
                map.put("type", 3);
                map.put("page", page);
                presenter.getInfoQuary(10, map);
                break;
            case R.id.tv_unpay:
                page=1;
                tvUnpay.setSelected(true);
                tvHas.setSelected(false);
                map.put("type", 7);
                map.put("page", page);
                presenter.getInfoQuary(10, map);
                break;
        }
    }

    /**
     * The int overload does nothing here. Only the String overload below changes the request.
     */
    @Override
    public void onSure(int time, String start, String end) {

    }

    @Override
    public void onSure(String time, String start, String end) {
        // Each filter is put when non-empty and removed when empty. TextUtils.isEmpty also treats
        // null as empty, so a field cleared in the dialog drops its key and no old value is sent.
        if (!TextUtils.isEmpty(time)){
            map.put("query_type", time);
        }else {
            map.remove("query_type");
        }
        if (!TextUtils.isEmpty(start)){
            map.put("start_time", ""+start);
        }else {
            map.remove("start_time");
        }
        if (!TextUtils.isEmpty(end)){
            map.put("end_time", ""+end);
        }  else {
            map.remove("end_time");
        }

        // A new filter set always restarts from page 1 so older rows are replaced.
        page=1;
        map.put("page",page);
        presenter.getInfoQuary(10, map);
    }

    @Override
    public void onSuc(int taskId, Object result) {
        super.onSuc(taskId, result);
        PageBean<ListItemBean> bean = ToolUtils.returnObj(result, new TypeToken<PageBean<ListItemBean>>() {
        }.getType());
        // A null or unparsable response shows the placeholder and ends paging. data, the header
        // and canMoney stay unchanged.
        if (bean == null) {
            showNullMessageLayout("暂无明细~", R.mipmap.mingxi_img_wu, null);
            onLoadAll();
            return;
        }
        // The tab is checked when the response arrives, not when it was requested. If the user
        // switches tabs while a request is pending, the header follows the new selection.
        if (tvHas.isSelected()){
            tvNow.setText(bean.getInterest());
            canMoney=bean.getInterest();
        }else {
            tvNow.setText(bean.getInterestWait());
        }
        if (page == 1) {
            data.clear();
        }
        // An empty list shows the placeholder only on page 1. Every empty page, whatever its
        // number, calls onLoadAll.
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
        // page is copied into map after super.onLoadMore, so the request carries the page the base
        // class leaves set.
        map.put("page",page);
        presenter.getInfoQuary(10, map);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        map.put("page",page);

        presenter.getInfoQuary(10, map);
    }
}
