/*
 * Shows a paged list of one customer's purchase orders together with a total amount, for the
 * userId taken from the launching intent. All request parameters live in a single TreeMap.
 * onCreate, refresh, load-more and the date-filter dialog each update that map before calling
 * presenter.getCustomerDetail with request code 0. Every response arrives in onSuc, which replaces
 * the rows on page 1 and appends them on later pages. The inherited page counter decides both
 * which page is requested and how the results are merged.
 */
package com.jalnotor.wan.order.activity;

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
import com.jalnotor.wan.mine.view.SortDialog;
import com.jalnotor.wan.order.adapter.GroupOrderAdapter;
import com.jalnotor.wan.order.bean.GroupOrderBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obridor.baselib.common.bean.PageBean;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.CollectionUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CustomSaleOrderListActivity extends BaseActivity<IBaseLoadView, AppImpl> {

  @BindView(R.id.refresh)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.rv)
  RecyclerView rv;

  GroupOrderAdapter adapter;
  List<GroupOrderBean> data;
  Map map;
  /**
   * Defaults to 0 when the intent carries no userId extra, and that 0 is still sent as user_id.
   */
  int userId;
  @BindView(R.id.tv2)
  TextView tvMoney;

  @Override
  protected int attachLayoutRes() {
    return R.layout.frag_group_order;
  }

  @Override
  protected void createPresenter() {
    presenter = new AppImpl(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    settitle("购买明细");
    initGoBack();
    initSmartRefresh(refreshLayout);
    userId = getIntent().getIntExtra("userId", 0);
    // A TreeMap keeps the parameters in key order. Keys added by the filter dialog persist across
    // later refresh and load-more requests until they are removed.
    map = new TreeMap();
    map.put("user_id", userId);
    map.put("page", page);
    showProgress();
    presenter.getCustomerDetail(0, map);
    initAdapter();
  }

  private void initAdapter() {
    data = new ArrayList<>();
    adapter = new GroupOrderAdapter(this, data);
    rv.setLayoutManager(new LinearLayoutManager(this));
    rv.setAdapter(adapter);
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    // super runs first, so the page value it leaves behind is the one written into the map.
    super.onRefresh(refreshLayout);
    map.put("page", page);
    presenter.getCustomerDetail(0, map);
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    super.onLoadMore(refreshLayout);
    map.put("page", page);
    presenter.getCustomerDetail(0, map);
  }

  @OnClick({R.id.img_sort})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.img_sort:
        SortDialog sortDialog = new SortDialog(this, new SortDialog.OnResultListener() {
          @Override
          public void onSure(String sort, String start, String end) {
            // TextUtils.isEmpty treats null and empty the same way. A cleared date removes its key
            // so that it stops narrowing later requests.
            if (!TextUtils.isEmpty(start)) {
              map.put("start_time", "" + start);
            } else {
              map.remove("start_time");
            }
            if (!TextUtils.isEmpty(end)) {
              map.put("end_time", "" + end);
            } else {
              map.remove("end_time");
            }
            // Applying a filter restarts at page 1 and re-enables load-more, because any earlier
            // no-more-data state belonged to the old filter.
            page = 1;
            refreshLayout.resetNoMoreData();
            map.put("page", page);
            presenter.getCustomerDetail(0, map);
          }

          @Override
          public void onSure(int sort, String start, String end) {

          }
        });
        sortDialog.show();
        break;
    }
  }

  @Override
  public void onSuc(int code, Object obj) {
    try {
      if (code == 0) {
        Type type = new TypeToken<PageBean<GroupOrderBean>>() {
        }.getType();
        PageBean<GroupOrderBean> b = (PageBean<GroupOrderBean>) ToolUtils.returnObj(obj, type);
        // Page 1 clears the list first, so a refresh or a new filter replaces the rows instead of
        // appending to them.
        if (page == 1) {
          data.clear();
        }
        if (b == null) {
          showNullMessageLayout("暂无购买明细", R.mipmap.mingxi_img_wu, null);
        } else {
          // Whenever a body is present, its sum is formatted into the str_money string, even when
          // the list in that body is empty.
          tvMoney.setText(getString(R.string.str_money, b.getSum()));
          // An empty page ends paging. On page 1 the empty view is shown as well. On, say, page 3,
          // the rows from pages 1 and 2 stay and only load-more is disabled.
          if (CollectionUtil.isEmpty(b.getList())) {
            if (page == 1) {
              showNullMessageLayout("暂无购买明细", R.mipmap.mingxi_img_wu, null);
            }
            refreshLayout.finishLoadMoreWithNoMoreData();
          } else {
            data.addAll(b.getList());
          }
        }
      }
      // Runs for every code, including codes other than 0, which change no data.
      adapter.notifyDataSetChanged();
    } catch (Exception e) {
      e.printStackTrace();
      // Any parse or display failure on the first page leaves an empty list with the empty view.
      // On later pages, rows already shown are kept.
      if (page == 1) {
        data.clear();
        adapter.notifyDataSetChanged();
        showNullMessageLayout("暂无购买明细", R.mipmap.mingxi_img_wu, null);
      }
    }
  }
}
