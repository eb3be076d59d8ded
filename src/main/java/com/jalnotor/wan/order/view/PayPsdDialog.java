/*
 * Shows a payment-password dialog with a tip text, an optional amount line and a grid password
 * input. Once the grid is filled, the password goes to the listener and the dialog stays open. The
 * caller then decides whether to dismiss it or call clear() so the user can retry. A forget link
 * opens the pay-password change screen.
 */
package com.jalnotor.wan.order.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jungly.gridpasswordview.GridPasswordView;
import com.jalnotor.wan.R;
import com.jalnotor.wan.mine.activity.ChangePayPsdActivity;

public class PayPsdDialog extends Dialog {

    TextView tvTip,tvMoney;
    GridPasswordView psdView;
    String tip,money;
    OnFinishListener listener;
    Context mContext;

    /**
     * money must be a numeric string, because onCreate parses it with Double.valueOf to decide
     * whether the amount is shown.
     */
    public PayPsdDialog(Context context,String tip,String money,OnFinishListener listener) {
        super(context, R.style.DialogStyle);
        this.tip = tip;
        this.mContext = context;
        this.money = money;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_input_password);
        tvTip = findViewById(R.id.tv_tip);
        tvMoney = findViewById(R.id.tv_money);
        psdView = findViewById(R.id.password);

        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //金额为0时不显示金额
        if(Double.valueOf(money) == 0){
            tvMoney.setVisibility(View.GONE);
        }else {
            tvMoney.setVisibility(View.VISIBLE);
        }
        tvTip.setText(tip);
        // The text is set even when the line is hidden, formatted through str_money with money as
        // its argument.
        tvMoney.setText(mContext.getString(R.string.str_money,money));

        psdView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {

            }

            @Override
            public void onInputFinish(String password) {
                // Called only when every grid cell is filled; partial edits go to onTextChanged,
                // which is empty.
                if (listener != null){
                    listener.onInputFinishListener(password);
                }
            }
        });

        findViewById(R.id.tv_forget).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the change screen on top of this dialog without dismissing it.
                mContext.startActivity(new Intent(mContext, ChangePayPsdActivity.class));
            }
        });
    }

    /**
     * Does nothing before onCreate, while psdView is still null; any exception from clearing is
     * ignored.
     */
    public void clear(){
        try {
            if (psdView != null){
                psdView.clearPassword();
            }
        }catch (Exception e){

        }
    }

    public interface OnFinishListener{
        void onInputFinishListener(String psd);
    }
}
