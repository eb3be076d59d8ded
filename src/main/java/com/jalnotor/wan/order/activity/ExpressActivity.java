/*
 * Shows logistics information for one order as tabs, one tab per parcel. onCreate requests the
 * data using the orderId from the intent. onSuc turns the returned list into named tab entries and
 * hands them to a TabAdapter on the ViewPager. A failure with code 400 closes the screen after a
 * toast.
 */
package com.jalnotor.wan.order.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.base.adapter.TabAdapter;
import com.jalnotor.wan.base.bean.ValuesBean;
import com.jalnotor.wan.order.bean.ExpressListBean;
import com.jalnotor.wan.util.TabUtil;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.DisplayUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ExpressActivity extends BaseActivity<IBaseLoadView, AppImpl> {


    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;


    TabAdapter adapter;
    private String orderId;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_liveness;
    }

    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("物流信息");
        initGoBack();
        // orderId is null if the intent lacks this extra.
        orderId = this.getIntent().getStringExtra("orderId");
        presenter.getLogistics(0, orderId);
    }

    @Override
    public void onFail(String code, String msg) {
        super.onFail(code, msg);
        // Any other failure code gets only the base class handling, and the screen stays open.
        if (code.equals("400")) {
            toast("快递单号有误");
            finish();
        }
    }

    @Override
    public void onSuc(int code, Object obj) {
        super.onSuc(code, obj);
        Type type = new TypeToken<List<ExpressListBean>>() {
        }.getType();
        List<ExpressListBean> list = (List<ExpressListBean>) ToolUtils.returnObj(obj, type);
        // A null parse result becomes an empty list, which yields an adapter with no tabs rather
        // than a null list.
        if (list == null) list = new ArrayList<>();
        List<ValuesBean> fragments = new ArrayList<>();
        // Tab names use a 1-based counter, so three parcels give the fixed prefix followed by 1, 2
        // and 3. Each tab carries its ExpressListBean as content.
        int i = 1;
        for (ExpressListBean b : list) {
            ValuesBean fragment = new ValuesBean();
            fragment.setName("包裹" + i);
            fragment.setContent(b);
            fragments.add(fragment);
            i += 1;
        }
        adapter = new TabAdapter(getSupportFragmentManager(), fragments, 34);
        vp.setAdapter(adapter);
        tab.setupWithViewPager(vp);
        vp.setOffscreenPageLimit(4);
        // Posting defers the indicator change to a later turn of the UI thread, after
        // setupWithViewPager has created the tabs. Both values passed are 0 dp.
        vp.post(new Runnable() {
            @Override
            public void run() {
                TabUtil.setIndicator(tab, DisplayUtil.dp2px(ExpressActivity.this, 0),
                        DisplayUtil.dp2px(ExpressActivity.this, 0));
            }
        });
    }
}
