/*
 * Shows the coupon-claiming screen as a tab pager whose tabs come from the presenter. onCreate
 * sets the title and back button, then asks the presenter for the tab list. The answer arrives in
 * onSuc, which either shows an empty-state layout or turns the result into ValuesBean tabs. It
 * then wires the pager to the TabLayout and styles the indicator after the current layout pass.
 */
package com.jalnotor.wan.coupon.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.base.adapter.TabAdapter;
import com.jalnotor.wan.base.bean.ValuesBean;
import com.jalnotor.wan.util.TabUtil;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.DisplayUtil;
import com.obridor.baselib.utils.LogUtils;

import java.util.List;

public class CouponCenterActivity extends BaseActivity<IBaseLoadView, AppImpl> {

    @BindView(R.id.tab)
    TabLayout tab;

    @BindView(R.id.vp)
    ViewPager vp;

    TabAdapter adapter;
    @Override
    protected int attachLayoutRes() {
        return R.layout.act_liveness;
    }

    @Override
    protected void createPresenter() {
        presenter=new AppImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("领券中心");
        initGoBack();
        // The result is delivered later to onSuc, so no tabs exist when onCreate returns.
        presenter.getCouponTab(0);

    }




    @Override
    public void onSuc(int requestCode, Object resultCode) {
        super.onSuc(requestCode, resultCode);
        try{
            if (resultCode==null){
                showNullMessageLayout("暂无优惠券",R.mipmap.kaquan_img_wu,null);
                return;
            }
            // Any success callback is treated as the tab list, whatever its requestCode. Gson's
            // TypeToken supplies the generic list type that the raw Object lacks.
            List<ValuesBean> valuesBeans= (List<ValuesBean>) ToolUtils.returnObj(resultCode,new TypeToken<List<ValuesBean>>(){}.getType());
            adapter =new TabAdapter(getSupportFragmentManager(),valuesBeans,32);
            vp.setAdapter(adapter);
            tab.setupWithViewPager(vp);
            vp.setOffscreenPageLimit(1);
            // Posting runs this after the TabLayout has created and laid out its tabs from the
            // pager. Both indicator margins are 0 dp.
            vp.post(new Runnable() {
                @Override
                public void run() {
                    TabUtil.setIndicator(tab,
                            DisplayUtil.dp2px(CouponCenterActivity.this, 0),
                            DisplayUtil.dp2px(CouponCenterActivity.this, 0));
                }
            });
        }catch (Exception e){
            // Any failure, such as a result of the wrong shape, is only logged, and the page stays
            // without tabs.
            LogUtils.e(e.toString());
        }

    }
}
