/*
 * Builds a two-tab after-sale screen in which a TabAdapter made from two ValuesBean entries feeds
 * the ViewPager, and the TabLayout takes its tabs from that pager. All setup happens in onCreate
 * and needs tab and vp to be bound by the time super.onCreate returns. Any exception during setup
 * is only logged, so a failure leaves the screen partly built instead of crashing.
 */
package com.jalnotor.wan.order.activity.aftersale;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.base.adapter.TabAdapter;
import com.jalnotor.wan.base.bean.ValuesBean;
import com.jalnotor.wan.util.TabUtil;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.DisplayUtil;
import com.obridor.baselib.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleActivity extends BaseActivity<IBaseLoadView, AppImpl> {
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    TabAdapter adapter;
    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("售后");
        initGoBack();
        try {
            List<ValuesBean> list = new ArrayList<>();
            // The entries reach TabAdapter in list order, together with the fragment manager and
            // the value 80.
            list.add(new ValuesBean(6,"售后中", false));
            list.add(new ValuesBean(7,"售后完成", false));
            adapter = new TabAdapter(getSupportFragmentManager(), list, 80);
            vp.setAdapter(adapter);
            // The TabLayout reads its tabs from the pager's adapter, so the adapter has to be set
            // on the pager before this call.
            tab.setupWithViewPager(vp);
            // A limit of 1 keeps the neighbouring page alive, so with two pages both stay in
            // memory once created.
            vp.setOffscreenPageLimit(1);
            // Posting delays TabUtil.setIndicator until the pager's message queue runs, after the
            // current layout pass. Both values it receives are dp2px of 0, which is 0 px.
            vp.post(new Runnable() {
                @Override
                public void run() {
                    TabUtil.setIndicator(tab,DisplayUtil.dp2px(AfterSaleActivity.this,0),DisplayUtil.dp2px(AfterSaleActivity.this,0));
                }
            });
        } catch (Exception e) {
            // Only logged, so a failed adapter or tab setup shows an incomplete screen rather than
            // an error.
            LogUtils.e(e.toString());
        }
    }
    @Override
    protected int attachLayoutRes() {
        return R.layout.act_statistics;
    }
}
