/*
 * Fragment that inflates the frag_group_list layout, gives itself an AppImpl presenter built with
 * itself as the view, and turns off pull-down refresh on its bound refresh layout during init.
 */
package com.jalnotor.wan.goods.fragment;

import butterknife.BindView;

import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obridor.baselib.mvp.fragment.BaseFragment;
import com.obridor.baselib.mvp.view.IBaseLoadView;

public class GoodsListFragment extends BaseFragment<IBaseLoadView, AppImpl> {
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.frag_group_list;
    }

    @Override
    protected void init() {
        // Only pull-down refresh is turned off here.
        refreshLayout.setEnableRefresh(false);
    }
}
