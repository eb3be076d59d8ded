/*
 * Shows the summary after a return request is submitted and counts down the time left for the
 * refund. onCreate reads orderId and productId and requests the order detail with code DETAIL.
 * onSuc fills the eight text views, loads the product image, and starts a minute-step
 * CountDownTimer toward refund_end_time. finish is overridden so that leaving also closes any live
 * AfterSaleGoodsPassActivity through its static field and opens AfterSaleActivity. onDestroy
 * cancels the timer.
 */
package com.jalnotor.wan.order.activity.aftersale;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.order.bean.OrderBean;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.DateUtil;
import com.obridor.baselib.utils.LogUtils;

/**
 * 提交成功
 */
public class AfterSaleGoodsResultActivity extends BaseActivity<IBaseLoadView, AppImpl> {
    @BindView(R.id.tv_tip1)
    TextView tvTip1;
    @BindView(R.id.tv_tip2)
    TextView tvTip2;
    @BindView(R.id.img_goods)
    ImageView imgProduct;
    /**
     * This order fixes the indices onSuc writes to: 0 name, 1 SKU, 2 price, 3 quantity, 4 reason,
     * 5 amount, 6 apply time, 7 refund number.
     */
    @BindViews({R.id.tv_product_name, R.id.tv_sku_name, R.id.tv_price, R.id.tv_quantity, R.id.tv_reason,
            R.id.tv_money, R.id.tv_apply_time, R.id.tv_num})
    TextView[] tvs;

    String orderId = "";
    int productId = 0;
    /**
     * Request code for the order detail. onSuc does not check it because this is the only request
     * sent here.
     */
    private final int DETAIL = 10;
    CountDownTimer timer;
    OrderBean orderBean;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_refund_goods_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("提交成功");
        tvTip1.setText("提交成功");
        tvTip1.setSelected(false);
        orderId = getIntent().getStringExtra("orderId");
        productId = getIntent().getIntExtra("productId", 0);
        presenter.getOrderDetail(DETAIL, orderId, true, productId);
    }

    /**
     * Runs on every call to finish, so the user lands on AfterSaleActivity instead of going back
     * to the pass screen.
     */
    @Override
    public void finish() {
        if (null != AfterSaleGoodsPassActivity.activity) {
            AfterSaleGoodsPassActivity.activity.finish();
        }
        startActivity(new Intent(this, AfterSaleActivity.class));
        super.finish();
    }

    @Override
    public void onSuc(int code, Object result) {
        super.onSuc(code, result);
        try {
            orderBean = (OrderBean) ToolUtils.returnObj(result, OrderBean.class);
            tvs[0].setText(orderBean.getProductName());
            tvs[1].setText(orderBean.getSkuName());
            tvs[2].setText(getString(R.string.str_money, orderBean.getMoney()));
            tvs[3].setText("x" + orderBean.getQuantity());
            tvs[4].setText("退款原因：" + orderBean.getReason());
            tvs[5].setText("退款金额：" + getString(R.string.str_money, orderBean.getMoney()));
            tvs[6].setText("申请时间：" + orderBean.getCreateDate());
            tvs[7].setText("退款编号：" + orderBean.getRefundno());
            Glide.with(AfterSaleGoodsResultActivity.this).load(orderBean.getImgPath())
                    .apply(new RequestOptions().transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(10)))).into(imgProduct);
            // Milliseconds left until the deadline. Once the deadline has passed, the value is
            // zero or negative and the timer goes straight to onFinish.
            long mm = DateUtil.timeToTimeMillis(orderBean.getRefund_end_time()) - System.currentTimeMillis();
            // Cancels a timer left from an earlier reply so that two timers never update tvTip2 at
            // once.
            if (null != timer) {
                timer.cancel();
                timer = null;
            }
            // The 60000 ms interval updates the remaining-time text about once a minute, so two
            // hours left gives roughly 120 updates.
            timer = new CountDownTimer(mm, 60000) {
                public void onTick(long millisUntilFinished) {
                    tvTip2.setVisibility(View.VISIBLE);
                    tvTip2.setText(getString(R.string.str_refund_good_result, DateUtil.getOverTimeToDay(millisUntilFinished)));
                }

                public void onFinish() {
                    tvTip2.setText("退款已超时,请联系客服");
                }
            }.start();
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled here so that no tick writes to views after the screen is gone.
        if (null != timer) {
            timer.cancel();
        }
    }

}
