/*
 * Shows a paged list of type 12 records, using ListItemAdapter mode 12, under a balance taken from
 * getGroup_ticket. map is a single TreeMap that carries page, type 12 and any date filters.
 * onCreate, the sort-dialog callback, refresh and load-more each send it through
 * presenter.getInfoQuary(0, map). onSuc sets the balance, replaces or appends to data depending on
 * page, and notifies the adapter.
 */
package com.jalnotor.wan.mine.activity;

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

//我的发团券
public class PointActivity extends BaseActivity<IBaseLoadView, AppImpl> {
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * The adapter holds this list too, so it is only cleared and appended to.
     */
    List<ListItemBean> data;
    ListItemAdapter adapter;
    /**
     * Filters set from the sort dialog stay in map and keep applying to later refresh and
     * load-more requests.
     */
    Map map;
    @BindView(R.id.tv_account)
    TextView tvBalance;
    @BindView(R.id.tv1)
    TextView tv1;

    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_my_integral;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("我的发团券");
        initGoBack();
        data = new ArrayList<>();
        adapter = new ListItemAdapter(this, data, 12);

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        initSmartRefresh(refreshLayout);
        map = new TreeMap();
        map.put("page", page);
        map.put("type", 12);
        // Only onCreate sends the first request. This class has no onResume override, so coming
        // back to the screen does not reload it.
        presenter.getInfoQuary(0, map);
    }

    @OnClick({R.id.img_sort})
    public void onClick(View view) {
        if (isClickFast(view))
            return;
        switch (view.getId()) {
            case R.id.img_sort:
                // The anonymous listener changes this activity's map and page directly, so a
                // dialog result affects all later requests.
                new SortDialog(this, 12, new SortDialog.OnResultListener() {
                    @Override
                    public void onSure(int time, String start, String end) {

                    }

                    @Override
                    public void onSure(String time, String start, String end) {
                        // A filter is put when non-empty and removed when empty or null, so a
                        // cleared dialog field stops being sent.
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

                        // New filters restart at page 1 so the response replaces the current rows.
                        page=1;
                        map.put("page",page);
                        presenter.getInfoQuary(0, map);
                    }
                }).show();
                break;
        }
    }

    @Override
    public void onSuc(int taskId, Object result) {
        super.onSuc(taskId, result);
        PageBean<ListItemBean> bean = ToolUtils.returnObj(result, new TypeToken<PageBean<ListItemBean>>() {
        }.getType());
        // A null or unparsable response shows the placeholder and returns. data, the balance and
        // the loading state stay unchanged, and onLoadAll is not called.
        if (bean == null) {
            showNullMessageLayout("暂无明细~", R.mipmap.mingxi_img_wu, null);
            return;
        }
        // The balance is set on every non-null response, later pages included, so it always shows
        // the latest value returned.
        tvBalance.setText(bean.getGroup_ticket());

        if (page == 1) {
            data.clear();
        }
        // An empty page 1 shows the placeholder without calling onLoadAll. An empty later page
        // calls onLoadAll instead, so only pages after the first end paging here.
        if (CollectionUtil.isEmpty(bean.getList())) {
            if (page == 1) {
                showNullMessageLayout("暂无明细~", R.mipmap.mingxi_img_wu, null);
            } else {
                onLoadAll();
            }
        } else {
            data.addAll(bean.getList());
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // page is copied into map after super.onLoadMore, so the request carries whatever page the
        // base class leaves set.
        map.put("page", page);
        presenter.getInfoQuary(0, map);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        map.put("page", page);
        presenter.getInfoQuary(0, map);
    }
}
