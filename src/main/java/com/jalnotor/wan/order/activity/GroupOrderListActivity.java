/*
 * Shows the user's group orders as four tabs on a ViewPager. Each tab is a ValuesBean holding a
 * title and a status value, handed to TabAdapter. The screen opens on the tab given by the
 * intent's index extra.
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

public class GroupOrderListActivity extends BaseActivity<IBaseLoadView, AppImpl> {

    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    TabAdapter adapter;
    int index=0;
    @Override
    protected int attachLayoutRes() {
        return R.layout.act_statistics;
    }

    @Override
    protected void createPresenter() {
        presenter=new AppImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("我的拼团");
        // index defaults to 0, the first tab. It is applied only after the adapter is set, so
        // setCurrentItem has pages to select from.
        index=getIntent().getIntExtra("index",0);
        initGoBack();
        List<ValuesBean> list=new ArrayList<>();
        list.add(new ValuesBean("待付款","1"));
        list.add(new ValuesBean("拼团中","9"));
        list.add(new ValuesBean("已成团","allOrder"));
        list.add(new ValuesBean("未成团","5"));
        adapter=new TabAdapter(getSupportFragmentManager(),list,601);
        vp.setAdapter(adapter);
        vp.setOffscreenPageLimit(1);
        tab.setupWithViewPager(vp);
        // Passing false switches to the tab without the scroll animation.
        vp.setCurrentItem(index,false);

    }

}
