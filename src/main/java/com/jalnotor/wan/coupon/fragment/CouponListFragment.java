/*
 * Shows the user's own coupons for a status type taken from the arguments, paged like the coupon
 * center, and lets a coupon be sent to someone else by phone number. The list reloads from page 1
 * on every onResume, so returning from a screen this fragment opened refreshes it. Replies come
 * back to onSuc tagged MY_COUPON or SEND_COUPON, and a successful send also reloads page 1. The
 * header button opens the coupon center.
 */
package com.jalnotor.wan.coupon.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.coupon.activity.CouponCenterActivity;
import com.jalnotor.wan.coupon.adapter.CouponAdapter;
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

public class CouponListFragment extends BaseFragment<IBaseLoadView, AppImpl> {
    @BindView(R.id.refresh)        SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)        RecyclerView       rv;
    List<CouponBean>        data;
    CouponAdapter           adapter;
    /**
     * Filter passed to getMyCoupon. onSuc's parameter of the same name hides this field, which is
     * why the reload there uses this.type.
     */
    int                     type;
    /**
     * Request tags that onSuc checks, so the two values must stay different.
     */
    private static final int MY_COUPON   = 1;
    private static final int SEND_COUPON = 2;


    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @Override
    protected void init() {
        try {
            // If arguments are missing, this throws first, and refresh setup, the list and the
            // adapter are all skipped.
            type = getArguments().getInt("type");
            initSmartRefresh(refreshLayout);
            data = new ArrayList<>();
            adapter = new CouponAdapter(getActivity(), data, 1, new CouponAdapter.OnCouponClickListener() {
                @Override
                public void onCouponClick(CouponBean bean) {
                    // Only status 0 navigates; a tap on a coupon with any other status is ignored.
                    if (bean.getBonus_status() == 0) {
                        if (bean.getProductId() != 0) {//to goods detail
                            startActivity(new Intent(getActivity(), GoodsDetailActivity.class).putExtra("productId", bean.getProductId()));
                        } else { //goods list
                            startActivity(new Intent(getActivity(), MainActivity.class).putExtra("index", 0));
                            // Finishes the hosting activity so back does not return to the coupon
                            // list.
                            getActivity().finish();
                        }
                    }
                }

                @Override
                public void sendToOther(CouponBean couponBean) {
                    // Each call builds a new dialog; nothing is kept between sends.
                    Dialog d = new Dialog(getActivity());
                    d.setContentView(R.layout.dialog_edit);
                    EditText ed = d.findViewById(R.id.ed);
                    // Shows a numeric keypad that also allows a minus sign.
                    ed.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                    ed.setHint("请输入手机号");

                    TextView tv = d.findViewById(R.id.tv);
                    tv.setText("请输入对方手机号");

                    d.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            d.dismiss();
                        }
                    });
                    d.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String phone = ed.getText().toString();
                            // Only empty input is rejected; any other text is sent exactly as
                            // typed.
                            if (TextUtils.isEmpty(phone)) {
                                toast("请输入手机号");
                                return;
                            }
                            presenter.sendCoupon(SEND_COUPON, couponBean.getBonus_id(), phone);
                            // Closes as soon as the request is sent, without waiting for the
                            // reply; success is handled in onSuc.
                            d.dismiss();
                        }
                    });

                    d.show();
                }
            });
            rv.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv.setAdapter(adapter);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting here makes the first reply after every resume clear the list and reload it.
        page = 1;
        presenter.getMyCoupon(MY_COUPON, type, page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        presenter.getMyCoupon(MY_COUPON, type, page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        presenter.getMyCoupon(MY_COUPON, type, page);
    }

    @Override
    public void onSuc(int type, Object obj) {
        super.onSuc(type, obj);
        if (type == MY_COUPON) {
            List<CouponBean> list = (List<CouponBean>) ToolUtils.returnObj(obj, new TypeToken<List<CouponBean>>() {
            }.getType());
            if (page == 1) {
                data.clear();
            }
            // An empty first page shows the empty-state layout, and an empty later page calls
            // onLoadAll. In both cases, loading more is then marked as finished.
            if (CollectionUtil.isEmpty(list)) {
                if (page == 1) {
                    showNullMessageLayout("当前状态没有优惠券~", R.mipmap.kaquan_img_wu, null);
                } else {
                    onLoadAll();
                }
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                data.addAll(list);
            }
            // Called on every path, so a cleared list redraws even when the reply is empty.
            adapter.notifyDataSetChanged();
        } else if (type == SEND_COUPON) {
            toast("转赠成功");
            page = 1;
            // this.type is the fragment's filter, because the parameter type here holds the
            // request tag.
            presenter.getMyCoupon(MY_COUPON, this.type, page);
        }
    }

    @OnClick({R.id.tv_coupon_center})
    public void onClick(View v) {
        // Returns early when the base class reports the click as too fast.
        if (isClickFast(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_coupon_center:
                startActivity(new Intent(getActivity(), CouponCenterActivity.class));
                break;
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.frag_coupon_list;
    }
}
