/*
 * Collects the courier company, tracking number and an optional remark for a returned item. It
 * submits them through the presenter's setRefundExpress with the order and product ids from the
 * intent. A text watcher caps the remark at 170 characters and shows how many remain. Any success
 * reply opens the return-result screen with the same ids and closes this one.
 */
package com.jalnotor.wan.order.activity.aftersale;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.LogUtils;

/**
 * to 填写物流 退货快递单号
 */
public class AfterSaleGoodsExpressActivity extends BaseActivity<IBaseLoadView, AppImpl> {
    @BindView(R.id.tv4)
    TextView tvTip;
    @BindView(R.id.ed_compony)
    EditText edCompony;
    @BindView(R.id.ed_num)
    EditText edNum;
    @BindView(R.id.ed_remark)
    EditText edRemark;
    String orderId;
    int productId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("填写退货快递单号");
        initGoBack();
        try {
            this.orderId = getIntent().getStringExtra("orderId");
            this.productId = getIntent().getIntExtra("productId", 0);
            edRemark.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                    // Text over the cap is cut to 170 and the cursor is moved to its end. setText
                    // calls this watcher again with exactly 170 characters, so the else branch
                    // then shows 0 remaining. At 120 characters the tip reads 50.
                    if (s.length() > 170) {
                        edRemark.setText(s.toString().substring(0, 170));
                        edRemark.setSelection(170);
                        toast("您最多能输入170个字");
                    } else {
                        tvTip.setText("您还可以输入" + (170 - s.length()) + "字");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    @Override
    public void onSuc(int action, Object obj) {
        super.onSuc(action, obj);
        // There is no action check, so every success reply leads to the result screen.
        startActivity(new Intent(this, AfterSaleGoodsResultActivity.class).putExtra("orderId", orderId).putExtra("productId", productId));
        finish();
    }

    @OnClick(R.id.tv_commit)
    public void onClick(View view) {
        if (isClickFast(view)) return;
        try {
            if (view.getId() == R.id.tv_commit) {
                String compony = edCompony.getText().toString();
                String num = edNum.getText().toString();
                // Company and number must both be non-empty; the remark may be blank.
                if (TextUtils.isEmpty(compony) || TextUtils.isEmpty(num)) {
                    toast("请填写快递信息");
                    return;
                }
                // The product id goes as a string, so a missing extra sends "0".
                presenter.setRefundExpress(0, orderId, String.valueOf(productId), compony, num, edRemark.getText().toString());
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_after_sale_express;
    }
}
