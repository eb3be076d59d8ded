/*
 * Shows the user's own coupons in three fixed tabs (unused, used and expired), built locally
 * rather than fetched. onCreate sets the title, the back button and a help icon that opens
 * WebRuleActivity with the usage-notes title. It then attaches a TabAdapter to the pager and links
 * the TabLayout to it.
 */
package com.jalnotor.wan.coupon.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.base.adapter.TabAdapter;
import com.jalnotor.wan.base.bean.ValuesBean;
import com.jalnotor.wan.home.activity.WebRuleActivity;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponManagerActivity extends BaseActivity<IBaseLoadView, AppImpl> {
    @BindView(R.id.tab)
    TabLayout tab;

    @BindView(R.id.vp)
    ViewPager vp;


    TabAdapter adapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_statistics;
    }

    /**
     * Left empty because this screen calls no presenter methods.
     */
    @Override
    protected void createPresenter() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            settitle("卡券管理");
            initGoBack();
            enableRightImage(R.mipmap.youhuiquan_icon_wenti, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(CouponManagerActivity.this, WebRuleActivity.class)
                            .putExtra("name", "优惠券使用说明"));
                }
            });


            // Tab ids 0, 1 and 2 match the bonus_status values that CouponAdapter labels with
            // these same three texts.
            List<ValuesBean> valuesBeans = new ArrayList<>();
            valuesBeans.add(new ValuesBean(0, "未使用", false));
            valuesBeans.add(new ValuesBean(1, "已使用", false));
            valuesBeans.add(new ValuesBean(2, "已过期", false));

            adapter = new TabAdapter(getSupportFragmentManager(), valuesBeans, 31);
            vp.setAdapter(adapter);
            tab.setupWithViewPager(vp);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }
}
