/*
 * Changes the logged-in user's phone number after verifying an SMS code sent to the new number.
 * onCreate fills in the old number from the cached user and builds the resend countdown. The click
 * handler either requests a code or sends a profile update. onSuc then starts the countdown, or
 * returns the new number to the caller and closes. The mins field is shared by the timer ticks and
 * onSuc, which resets it before every start.
 */
package com.jalnotor.wan.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.obridor.baselib.common.bean.UserBean;
import com.obridor.baselib.common.utils.CountTwowayTimer;
import com.obridor.baselib.common.utils.UserManager;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;

import java.util.Map;
import java.util.TreeMap;

public class ChangePhoneActivity extends BaseActivity<IBaseLoadView, AppImpl> {


    @BindView(R.id.ed_old_phone)
    EditText edOldPhone;
    @BindView(R.id.ed_new_phone)
    EditText edNewPhone;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    /**
     * Built in onCreate, started only from onSuc, and cancelled in onDestroy.
     */
    private CountTwowayTimer timer;

    private static final int GET_CODE = 1;
    private static final int CHANGE_PHONE = 2;
    /**
     * Seconds shown on the resend label, decremented once per tick.
     */
    int mins = 60;

    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @Override
    public void onSuc(int type, Object t) {
        super.onSuc(type, t);
        if (type == CHANGE_PHONE) {
            toast("修改成功");
            Intent intent = new Intent();
            // Reads the field again at this moment and hands the text back under the phone key
            // with RESULT_OK, so the caller can show the new number.
            intent.putExtra("phone", edNewPhone.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // Successes of any other type are ignored.
            if (type==GET_CODE){
                mins=60;
                timer.start();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("修改手机号");
        initGoBack();

        UserBean userBean = UserManager.sharedInstance(this).getCurrentLoginUser();

        edOldPhone.setText(userBean.getPhone());
        // Example: the first tick shows 60s and leaves mins at 59; the tick that sees 0 restores
        // the label, re-enables the button and cancels the timer.
        timer = new CountTwowayTimer(mins * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mins > 0) {
                    tvGetCode.setEnabled(false);
                    tvGetCode.setText(mins + "s后重新获取");
                    mins--;
                } else {
                    tvGetCode.setEnabled(true);
                    tvGetCode.setText("获取验证码");
                    timer.cancel();
                }
            }
        };
    }

    @OnClick({R.id.tv_get_code, R.id.tv_sure})
    public void onClick(View view) {
        if (isClickFast(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_get_code:
                // The code goes to the number typed as new, so that field must be non-empty before
                // any request.
                String newPhone = edNewPhone.getText().toString();
                if (TextUtils.isEmpty(newPhone)) {
                    toast("请输入新手机号");
                    return;
                }
                presenter.getSmsCode(GET_CODE, newPhone);
                break;
            case R.id.tv_sure:
                String phone = edNewPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    toast("请输入新手机号");
                    return;
                }
                String code = edCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    toast("请输入验证码");
                    return;
                }
                // TreeMap orders the keys alphabetically (new_phone, type, verification_code);
                // type is fixed at 3 and sent along with the new number and the code.
                Map<String, Object> map = new TreeMap<>();
                map.put("type", 3);
                map.put("new_phone", phone);
                map.put("verification_code", code);
                presenter.updateUserInfo(CHANGE_PHONE, map);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its ticks no longer update this screen's views.
        timer.cancel();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_change_phone;
    }
}
