/*
 * Shows the order list as a tab strip over a ViewPager, with one page for all orders and one each
 * for orders awaiting payment, shipment, receipt and review. onCreate builds the label/value list,
 * gives it to TabAdapter, links the tabs to the pager, and then opens the page chosen by the
 * caller's index extra.
 */
package com.jalnotor.wan.order.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.base.adapter.TabAdapter;
import com.jalnotor.wan.base.bean.ValuesBean;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity<IBaseLoadView, AppImpl>  {
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    int index = 0;
    TabAdapter adapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_statistics;
    }

    @Override
    protected void createPresenter() {
        this.presenter = new AppImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("订单");
        // The index extra picks the starting tab and defaults to 0, the all-orders page.
        index = getIntent().getIntExtra("index", 0);
        initGoBack();
        List<ValuesBean> fragments = new ArrayList<>();
        fragments.add(new ValuesBean("  全部  ","allOrder"));
        fragments.add(new ValuesBean("待付款","1"));
        fragments.add(new ValuesBean("待发货","2"));
        fragments.add(new ValuesBean("待收货","3"));
        fragments.add(new ValuesBean("待评价","4"));
        // Each ValuesBean pairs a tab label with a value, and list order is tab order, so index 2
        // opens the awaiting-shipment tab.
        adapter = new TabAdapter(getSupportFragmentManager(), fragments, 61);
        vp.setAdapter(adapter);
        // Keeps one page on each side of the current page alive.
        vp.setOffscreenPageLimit(1);
        tab.setupWithViewPager(vp);
        // This runs after setupWithViewPager so that the tab strip follows the jump; false
        // switches without the scroll animation.
        vp.setCurrentItem(index,false);
    }
}
