/*
 * Lists the coupons on offer for a category id taken from the fragment arguments, with
 * pull-to-refresh and paging built on BaseFragment's page counter. Each request goes through
 * AppImpl with a tag, COUPON_LIST or GET_COUPON, and its reply comes back to onSuc with that same
 * tag. Tapping a coupon whose getBonus_receive() is 0 sends saveBounds instead of navigating. A
 * successful reply to that call shows a toast and reloads page 1, so the row redraws with its new
 * state. Other taps open the product detail or return to the main screen.
 */
package com.jalnotor.wan.coupon.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.coupon.adapter.CouponCenterAdapter;
import com.jalnotor.wan.coupon.bean.CouponBean;
import com.jalnotor.wan.goods.activity.GoodsDetailActivity;
import com.jalnotor.wan.main.activity.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.mvp.fragment.BaseFragment;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.CollectionUtil;
import com.obridor.baselib.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponCenterFragment extends BaseFragment<IBaseLoadView, AppImpl> {
    @BindView(R.id.refresh)
    SmartRefreshLayout                                 refreshLayout;
    @BindView(R.id.rv)
    RecyclerView                                       rv;
    List<CouponBean>                                   data;
    CouponCenterAdapter                                adapter;
    /**
     * Read once in init and sent with every list request.
     */
    int                                                cateId; //产品品类信息
    /**
     * Request tags that onSuc uses to tell replies apart, so the two values must stay different.
     */
    private static final int COUPON_LIST = 0;
    private static final int GET_COUPON  = 1;


    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @Override
    protected void init() {
        initSmartRefresh(refreshLayout);

        try {
            // If arguments are missing, this throws and the catch skips everything after it, so
            // neither data nor the adapter is created.
            cateId = getArguments().getInt("cateId");
            presenter.getCouponCenter(COUPON_LIST, cateId, page);

            data = new ArrayList<>();
            adapter = new CouponCenterAdapter(getActivity(), data, new CouponCenterAdapter.OnCouponListener() {
                @Override
                public void onItemClick(CouponBean bean) {
                    // This check comes first, so a coupon with getBonus_receive() equal to 0 never
                    // navigates, even when it has a product id.
                    if (bean.getBonus_receive() == 0) {
                        presenter.saveBounds(GET_COUPON, bean.getBonus_id());
                    } else if (bean.getProductId() != 0) {//to goods detail
                        startActivity(new Intent(getActivity(), GoodsDetailActivity.class).putExtra("productId", bean.getProductId()));
                    } else { //goods list
                        // Opens the main screen with index 0 and finishes the hosting activity, so
                        // back does not return here.
                        startActivity(new Intent(getActivity(), MainActivity.class).putExtra("index", 0));
                        getActivity().finish();
                    }
                }
            });
            rv.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv.setAdapter(adapter);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Uses the page value as it stands after super.onRefresh has run.
        presenter.getCouponCenter(COUPON_LIST, cateId, page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        presenter.getCouponCenter(COUPON_LIST, cateId, page);
    }

    @Override
    public void onSuc(int type, Object obj) {
        super.onSuc(type, obj);
        try {
            if (type == COUPON_LIST) {
                List<CouponBean> list = (List<CouponBean>) ToolUtils.returnObj(obj, new TypeToken<List<CouponBean>>() {
                }.getType());
                // Page 1 replaces the list and later pages append to it; for example, page 2 with
                // 10 items grows a 10-item list to 20.
                if (page == 1) {
                    data.clear();
                }

                if (CollectionUtil.isEmpty(list)) {
                    // An empty first page shows the empty-state layout. An empty later page means
                    // the end of the list has been reached, so onLoadAll is called instead.
                    if (page == 1) {
                        showNullMessageLayout("暂无优惠券~", R.mipmap.kaquan_img_wu, null);
                    } else {
                        onLoadAll();
                    }
                } else {
                    data.addAll(list);
                }
                // Called on every path, so a list cleared on page 1 also redraws.
                adapter.notifyDataSetChanged();
            } else if (type == GET_COUPON) {
                toast("领取成功");
                // Resetting to page 1 makes the reply clear the list and reload it from the start.
                page = 1;
                presenter.getCouponCenter(COUPON_LIST, cateId, page);
            }
        } catch (Exception e) {
            // Failures, including a failed cast of the parsed reply, are only logged.
            LogUtils.e(e.toString());
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.frag_coupon_center_list;
    }
}
