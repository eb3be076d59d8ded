/*
 * Shows the result of an after-sale request on the cancel-application screen. On create it
 * requests the order detail for the order and product ids from the intent, and onSuc writes the
 * reply into five text views. The parsed OrderBean is also kept so the history row can open the
 * consult-history screen with its id.
 */
package com.jalnotor.wan.order.activity.aftersale;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.OnClick;

import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.order.bean.OrderBean;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.LogUtils;

/**
 * to 退货售后撤销申请结果
 */
public class AfterSaleGoodsCancelActivity extends BaseActivity<IBaseLoadView, AppImpl> {
    /**
     * Action code sent with the detail request; onSuc here does not compare it.
     */
    private final int DETAIL = 10;
    String orderId;
    int productId;
    OrderBean orderBean;
    @BindViews({R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5})
    TextView tvs[];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("撤销申请");
        initGoBack();
        this.orderId = getIntent().getStringExtra("orderId");
        // Without the productId extra the request uses 0.
        this.productId = getIntent().getIntExtra("productId", 0);
        presenter.getOrderDetail(DETAIL, orderId, true, productId);
    }

    @OnClick(R.id.item_history)
    public void onClick(View view) {
        if (isClickFast(view)) return;
        try {
            // orderBean stays null until a reply has been parsed, so an early tap throws inside
            // the try and is only logged.
            startActivity(new Intent(this, AfterSaleConsultHistoryActivity.class).putExtra("orderId", orderId).putExtra("refundId", orderBean.getId()));
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    @Override
    public void onSuc(int action, Object obj) {
        super.onSuc(action, obj);
        try {
            // Every success reply is parsed as an OrderBean whatever its action. If it parses to
            // null, the first setText throws and the catch leaves the views unchanged.
            orderBean = (OrderBean) ToolUtils.returnObj(obj, OrderBean.class);
            // Indices follow the BindViews order tv1 to tv5: 0 is status, 1 amount, 2 reason, 3
            // product name and 4 refund number.
            tvs[3].setText("商品名称：" + orderBean.getProductName());
            tvs[2].setText("退款原因：" + orderBean.getReason());
            tvs[1].setText("退款金额：" + getString(R.string.str_money, orderBean.getMoney()));
            tvs[4].setText("订单号：" + orderBean.getRefundno());
            // For statuses 6 to 8, refundway 1 picks the refund-and-return label; for example,
            // status 8 shows 拒绝退款退货. Status 5 has one label for both ways, and codes outside 5 to
            // 11 leave tvs[0] as laid out.
            switch (orderBean.getStatus()) {
                case 5:
                    tvs[0].setText("售后类型：申请已撤销");
                    break;
                case 6:
                    if (orderBean.getRefundway() == 1) {
                        tvs[0].setText("售后类型：退款退货中");
                    } else {
                        tvs[0].setText("售后类型：退款中");
                    }
                    break;
                case 7:
                    if (orderBean.getRefundway() == 1) {
                        tvs[0].setText("售后类型：退款退货成功");
                    } else {
                        tvs[0].setText("售后类型：退款成功");
                    }
                    break;
                case 8:
                    if (orderBean.getRefundway() == 1) {
                        tvs[0].setText("售后类型：拒绝退款退货");
                    } else {
                        tvs[0].setText("售后类型：拒绝退款");
                    }
                    break;
                case 9:
                    tvs[0].setText("售后类型：买家待发货");
                    break;
                case 10:
                    tvs[0].setText("售后类型：卖家待收货");
                    break;
                case 11:
                    tvs[0].setText("售后类型：卖家已收货");
                    break;
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    /**
     * Builds the presenter that onCreate uses to request the order detail.
     */
    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_after_sale_return_goods_cancel_result;
    }
}
