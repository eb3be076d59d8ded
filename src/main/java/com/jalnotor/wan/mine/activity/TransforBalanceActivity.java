/*
 * Moves part of an available amount, received as text in the "award" extra, into the balance. The
 * screen shows that amount and echoes the typed amount live as the user types. On submit, the
 * input is parsed and checked against zero and the available amount. It then asks for the trade
 * password in a dialog whose result goes to the presenter, or opens ChangePayPsdActivity when no
 * password is set. Any success callback closes the screen.
 */
package com.jalnotor.wan.mine.activity;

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
import com.jalnotor.wan.order.view.PayPsdDialog;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.common.utils.UserManager;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;

public class TransforBalanceActivity extends BaseActivity<IBaseLoadView, AppImpl> {

    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.ed_money)
    EditText edMoney;

    /**
     * This is the available amount as passed in, kept as text and parsed again on each submit.
     */
    String canMoney;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_transfor_balance;
    }

    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("转账到余额");
        canMoney = getIntent().getStringExtra("award");
        tv1.setText(getString(R.string.transfor_tip1, canMoney));
        edMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Echoes the raw input through the str_money format on each change, without
                // validating it.
                tv2.setText(getString(R.string.str_money, s));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.tv_transfor)
    public void onClick(View view) {
        // Drops a click that ToolUtils reports as too soon after the previous one.
        if (ToolUtils.isFastClick()) {
            return;
        }
        final String money = edMoney.getText().toString();
        double amount;
        try {
            // Empty or non-numeric text such as "abc" becomes 0, so it falls into the zero check
            // below.
            amount = TextUtils.isEmpty(money) ? 0 : Double.valueOf(money);
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (TextUtils.isEmpty(money) || amount == 0) {
            toast("转账金额不能为0");
            return;
        } else if (amount > Double.valueOf(canMoney)) {
            toast("您的可用佣金不足");
            return;
        }
        // A trade-password flag of 1 shows the dialog, which sends the typed text (not the parsed
        // number) to transforToBalance with flag 0; any other value only opens
        // ChangePayPsdActivity and no transfer is made.
        if (UserManager.sharedInstance(this).getCurrentLoginUser().getTradePassword() == 1) {
            PayPsdDialog dialogPsd = new PayPsdDialog(this, "转账到余额", money, new PayPsdDialog.OnFinishListener() {
                @Override
                public void onInputFinishListener(String psd) {
                    presenter.transforToBalance(0, money, psd);
                }
            });
            dialogPsd.show();
        } else {
            Intent intent = new Intent(this, ChangePayPsdActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onSuc(int flag, Object object) {
        // Every success flag is treated as a completed transfer.
        super.onSuc(flag, object);
        toast("转换成功");
        finish();
    }
}
