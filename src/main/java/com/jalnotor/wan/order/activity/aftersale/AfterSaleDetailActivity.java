/*
 * Shows one after-sale request. On create it asks the presenter for the order detail, using the
 * order id and product id from the launching intent, and fills the screen when the reply with the
 * DETAIL action code arrives in onSuc. The text views are addressed by position in tvs, so their
 * indices follow the id order in the BindViews list. The loaded OrderBean is kept so the history
 * row can pass its id on to the consult-history screen. Closing the screen, by back or by any
 * finish call, opens the after-sale list first.
 */
package com.jalnotor.wan.order.activity.aftersale;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.order.bean.OrderBean;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.common.view.CommonItem;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.LogUtils;
import com.obridor.baselib.utils.PreferenceUtil;

/**
 * to 售后详情
 */
public class AfterSaleDetailActivity extends BaseActivity<IBaseLoadView, AppImpl> {
    /**
     * Action code tagged on the detail request; onSuc ignores replies carrying any other code.
     */
    private final int DETAIL = 10;
    String orderId;
    int productId;
    @BindView(R.id.img_goods)
    ImageView imgProduct;
    @BindView(R.id.item_money)
    CommonItem itemMoney;
    @BindViews({R.id.tv_tip1, R.id.tv_time, R.id.tv_product_name, R.id.tv_sku_name, R.id.tv_price, R.id.tv_quantity, R.id.tv_reason, R.id.tv_money, R.id.tv_apply_time, R.id.tv_num, R.id.tv2})
    TextView tvs[];
    OrderBean orderBean;

    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("售后详情");
        initGoBack();
        orderId = getIntent().getStringExtra("orderId");
        // A missing productId extra becomes 0.
        productId = getIntent().getIntExtra("productId", 0);
        presenter.getOrderDetail(DETAIL, orderId, true, productId);
        String tip = PreferenceUtil.getIntance(this).getString("PHONE_SERVICE");
        // Index 10 is tv2, the last id in the BindViews list; the service phone number comes from
        // stored preferences, not from the order.
        tvs[10].setText("客服中心\n如有意见请拨打：" + tip);
    }

    @OnClick(R.id.item_history)
    public void onClick(View v) {
        if (isClickFast(v)) return;
        // Before the detail reply arrives orderBean is null, so getId throws; the catch logs it
        // and the tap opens nothing.
        try {
            startActivity(new Intent(this, AfterSaleConsultHistoryActivity.class).putExtra("orderId", orderId).putExtra("refundId", orderBean.getId()));
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_after_sale_detail;
    }

    @Override
    public void finish() {
        // Runs on every finish, so leaving this screen always lands on AfterSaleActivity.
        startActivity(new Intent(this, AfterSaleActivity.class));
        super.finish();
    }

    @Override
    public void onSuc(int action, Object obj) {
        super.onSuc(action, obj);
        if (action == DETAIL) {
            try {
                OrderBean bean = (OrderBean) ToolUtils.returnObj(obj, OrderBean.class);
                orderBean = bean;
                // A reply that parses to null leaves the screen unfilled.
                if (orderBean == null) return;
                // Status codes 5 to 11 set the heading in tvs[0]. For 5 to 8, refundway 1 selects
                // the refund-and-return wording and any other value the refund-only wording; for
                // example, status 7 with refundway 1 shows 退款退货成功. Other status values leave the
                // heading as laid out.
                switch (orderBean.getStatus()) {
                    case 5:
                        if (orderBean.getRefundway() == 1) {
                            tvs[0].setText("退款退货申请已撤销");
                        } else {
                            tvs[0].setText("退款申请已撤销");
                        }
                        break;
                    case 6:
                        if (orderBean.getRefundway() == 1) {
                            tvs[0].setText("等待卖家审核通过");
                        } else {
                            tvs[0].setText("退款中");
                        }
                        break;
                    case 7:
                        if (orderBean.getRefundway() == 1) {
                            tvs[0].setText("退款退货成功");
                        } else {
                            tvs[0].setText("退款成功");
                        }
                        break;
                    case 8:
                        if (orderBean.getRefundway() == 1) {
                            tvs[0].setText("退款退货失败");
                        } else {
                            tvs[0].setText("退款失败");
                        }
                        break;
                    case 9:
                        tvs[0].setText("买家待发货");
                        break;
                    case 10:
                        tvs[0].setText("卖家待收货");
                        break;
                    case 11:
                        tvs[0].setText("卖家已收货");
                        break;
                }
                tvs[1].setText(orderBean.getNewTime());
                tvs[2].setText(orderBean.getProductName());
                tvs[3].setText(orderBean.getSkuName());
                // str_money is a format string filled with the sale price; the same resource
                // formats the refund amount below and in the money row.
                tvs[4].setText(getString(R.string.str_money, orderBean.getSalePrice()));
                tvs[5].setText("x" + orderBean.getQuantity());
                tvs[6].setText("退款原因：" + orderBean.getReason());
                tvs[7].setText("退款金额：" + getString(R.string.str_money, orderBean.getMoney()));
                tvs[8].setText("申请时间：" + orderBean.getCreateDate());
                tvs[9].setText("退款编号：" + orderBean.getRefundno());
                // The image is center-cropped to the view, then its corners are rounded with a 10
                // px radius.
                Glide.with(this).load(orderBean.getImgPath()).apply(new RequestOptions().transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(10)))).into(imgProduct);
                itemMoney.rightText.setText(getString(R.string.str_money, orderBean.getMoney()));
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        }
    }
}
