/*
 * Hosts two ranking pages, weekly and monthly, in a ViewPager tied to a TabLayout, with a back
 * button and a link to an explanatory web page.
 */
package com.jalnotor.wan.rank.activity;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.base.adapter.TabAdapter;
import com.jalnotor.wan.base.bean.ValuesBean;
import com.jalnotor.wan.home.activity.WebRuleActivity;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;

import java.util.ArrayList;
import java.util.List;

public class RankingActivity extends BaseActivity<IBaseLoadView, AppImpl> {
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    TabAdapter adapter;

    /**
     * Page setup lives in this hook, so the bound tab and vp fields must already be set when it
     * runs. Each ValuesBean pairs a number with a tab label, and the TabAdapter receives the
     * fragment manager, these tabs and the value 201.
     */
    @Override
    protected void createPresenter() {
        List<ValuesBean> listTab = new ArrayList<>();
        listTab.add(new ValuesBean(1, "周排行"));

        listTab.add(new ValuesBean(2, "月排行"));
        adapter = new TabAdapter(getSupportFragmentManager(), listTab, 201);
        vp.setAdapter(adapter);
        // A limit of one keeps the neighbouring page alive, so with two tabs both pages stay
        // loaded while switching.
        vp.setOffscreenPageLimit(1);
        tab.setupWithViewPager(vp);
        vp.setCurrentItem(0, true);
    }

    @OnClick({R.id.img_back, R.id.tv_introduce})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_introduce:
                // Opens WebRuleActivity with a name extra of RANKING and a title extra.
                startActivity(new Intent(RankingActivity.this, WebRuleActivity.class)
                        .putExtra("name", "RANKING").putExtra("title", "说明")
                );
                break;
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_ranking;
    }
}
