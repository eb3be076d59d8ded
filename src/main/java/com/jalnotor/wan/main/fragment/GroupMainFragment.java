/*
 * Hosts the group-buying screen: a ViewPager with tabs fed by GroupTabAdapter, and a button that
 * opens the user's group orders. init builds the tab list, attaches the pager adapter and then
 * links the TabLayout, which takes its tabs from that adapter. The click handler sends users who
 * are not logged in to the login screen instead.
 */
package com.jalnotor.wan.main.fragment;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.base.adapter.GroupTabAdapter;
import com.jalnotor.wan.base.bean.ValuesBean;
import com.jalnotor.wan.login.LoginActivity;
import com.jalnotor.wan.order.activity.GroupOrderListActivity;
import com.obridor.baselib.common.utils.UserManager;
import com.obridor.baselib.mvp.fragment.BaseFragment;
import com.obridor.baselib.mvp.view.IBaseLoadView;

import java.util.ArrayList;
import java.util.List;

//拼团
public class GroupMainFragment extends BaseFragment<IBaseLoadView,AppImpl> {
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    GroupTabAdapter adapter;
    /**
     * Page selected at start; 0 matches the single tab added in init.
     */
    int index = 0;
    @Override
    protected void init() {
        List<ValuesBean> beans = new ArrayList<>();
        // Only one entry is added, so the pager holds a single page at index 0.
        beans.add(new ValuesBean("拼团","1"));


        adapter = new GroupTabAdapter(getChildFragmentManager(),beans);
        vp.setAdapter(adapter);
        // Keeps one page on each side of the current one alive.
        vp.setOffscreenPageLimit(1);

        tab.setupWithViewPager(vp);
        // Passing false jumps to the page without a scroll animation.
        vp.setCurrentItem(index,false);
    }

    @OnClick({R.id.tv_my_group})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tv_my_group:
                // Without a logged-in user it returns after starting LoginActivity, so the order
                // list is not opened.
                if (UserManager.sharedInstance(getActivity()).getCurrentLoginUser() == null){//未登录
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), GroupOrderListActivity.class));
                break;
        }
    }

    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.frag_group_main;
    }
}
