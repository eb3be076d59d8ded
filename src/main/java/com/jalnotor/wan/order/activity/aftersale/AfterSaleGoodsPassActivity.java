/*
 * Shows the return address for an approved return-and-refund and lets the user revoke the request,
 * enter courier details, or copy the address. onCreate reads orderId and productId from the intent
 * and asks the presenter for the ORDER settings with request code 0. onSuc tells the two possible
 * replies apart by code, with 100 meaning the revoke call sent from the confirmation dialog. The
 * public static activity field holds the live instance so AfterSaleGoodsResultActivity can finish
 * this screen from outside.
 */
package com.jalnotor.wan.order.activity.aftersale;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.order.bean.OrderSettingBean;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.CollectionUtil;
import com.obridor.baselib.utils.LogUtils;
import com.obridor.baselib.widget.common.CommonDialog;

/**
 * 退货退款详情：展示退货地址，可撤销申请或填写物流
 */
public class AfterSaleGoodsPassActivity extends BaseActivity<IBaseLoadView, AppImpl> {
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Set in onCreate and cleared in onDestroy, so it may be null. Other screens read it only to
     * finish this instance.
     */
    public static AfterSaleGoodsPassActivity activity;
    String orderId = "";
    int productId = 0;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_return_goods_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        settitle("退货退款详情");
        initGoBack();
        orderId = getIntent().getStringExtra("orderId");
        // Defaults to 0 when the extra is absent. The id is passed on unchanged to the revoke call
        // and to the courier screen.
        productId = getIntent().getIntExtra("productId", 0);
        presenter.getMainSetting(0, "ORDER");
    }

    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points here, so a newer instance that
        // already replaced it keeps its entry.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_return, R.id.tv_fill_in, R.id.tv_copy})
    public void onClick(View view) {
        // Returns early when isClickFast flags the tap as a rapid repeat.
        if (isClickFast(view)) {
            return;
        }
        try {
            switch (view.getId()) {
                case R.id.tv_return:
                    CommonDialog dialog = new CommonDialog(this);
                    dialog.show();
                    dialog.setSureListener("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Request code 100 routes the reply in onSuc to the cancelled-screen
                            // branch. The int id is sent as a string, so 42 becomes "42".
                            presenter.cancelRefundGoods(100, orderId, productId + "");
                            dialog.dismiss();
                        }
                    });
                    dialog.setMsg("退货退款申请仅可以撤销1次，\n确定要撤销吗？");
                    dialog.setCancelListener("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    break;
                case R.id.tv_fill_in:
                    // Passes the same orderId and productId so the courier screen works on the
                    // same order line.
                    startActivity(new Intent(this, AfterSaleGoodsExpressActivity.class).putExtra("orderId", orderId).putExtra("productId", productId));
                    break;
                case R.id.tv_copy:
                    if (ToolUtils.copy(AfterSaleGoodsPassActivity.this, tvAddress.getText().toString())) {
                        toast("复制成功");
                    } else {
                        toast("复制失败，请重试");
                    }
                    break;
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    @Override
    public void onSuc(int code, Object result) {
        super.onSuc(code, result);
        try {
            // Code 100 is the revoke reply; any other code is treated as the settings reply
            // requested in onCreate with code 0.
            if (code == 100) {
                startActivity(new Intent(this, AfterSaleGoodsCancelActivity.class).putExtra("orderId", orderId).putExtra("productId", productId));
                // Closing here leaves the cancelled screen in place of this one, so going back
                // does not return to a request that was revoked.
                finish();
            } else {
                OrderSettingBean order = (OrderSettingBean) ToolUtils.returnObj(result, OrderSettingBean.class);
                StringBuffer sb = new StringBuffer();
                // Keeps only four named settings, each as a "title：value" line in the order the
                // server lists them. For example, a refund_phone entry with title 电话 and value 123
                // adds "电话：123\n". Other names are skipped, and an empty list leaves the address
                // text blank.
                if (!CollectionUtil.isEmpty(order.getValue())) {
                    for (OrderSettingBean.ValueBean valueBean : order.getValue()) {
                        if (valueBean.getName().equals("refund_address"))
                            sb.append(valueBean.getTitle() + "：" + valueBean.getValue() + "\n");
                        else if (valueBean.getName().equals("refund_name"))
                            sb.append(valueBean.getTitle() + "：" + valueBean.getValue() + "\n");
                        else if (valueBean.getName().equals("refund_phone"))
                            sb.append(valueBean.getTitle() + "：" + valueBean.getValue() + "\n");
                        else if (valueBean.getName().equals("remark"))
                            sb.append(valueBean.getTitle() + "：" + valueBean.getValue() + "\n");
                    }
                }
                tvAddress.setText(sb);
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }
}
