/*
 * Lets the logged-in user set or change a payment password, guarded by an SMS code sent to the
 * phone on record. onCreate reads the cached user to choose the title and tip, and builds the
 * resend countdown. The click handler either asks the presenter for a code or submits the new
 * password. onSuc then starts the countdown, or marks the cached user as having a payment password
 * and closes. The mins field is shared by the timer ticks and onSuc, which resets it before each
 * start.
 */
package com.jalnotor.wan.mine.activity;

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

public class ChangePayPsdActivity extends BaseActivity<IBaseLoadView, AppImpl> {


    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.ed_old_pwd)
    EditText edPwd1;
    @BindView(R.id.ed_pwd)
    EditText edPwd2;
    @BindView(R.id.ed_code)
    EditText edCode;

    /**
     * Cached login user, read once in onCreate; its phone is the number that receives the code.
     */
    UserBean userBean;

    private CountTwowayTimer timer;
    /**
     * Seconds left on the resend label, decremented once per tick rather than derived from
     * millisUntilFinished.
     */
    int mins=60;

    private static final int GET_CODE = 1;
    private static final int FIND_PWD = 2;



    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userBean = UserManager.sharedInstance(this).getCurrentLoginUser();
        // A flag of 1 means a payment password already exists, so the tip is hidden and the title
        // reads as a change rather than a first setup.
        if (userBean.getTradePassword() == 1) {

            settitle("修改支付密码");
            tvTip.setVisibility(View.GONE);
        } else {

            settitle("设置支付密码");
            tvTip.setVisibility(View.VISIBLE);
        }
        initGoBack();
        // The total length is fixed here from mins at construction: 60 * 1000 = 60000 ms, with
        // one-second ticks.
        timer = new CountTwowayTimer(mins * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: the first tick shows 60s and leaves mins at 59; the tick that sees 0
                // restores the label, re-enables the button and cancels the timer.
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
    public void OnClick(View view) {
        if (isClickFast(view)) {
            return;
        }
        switch (view.getId()) {

            case R.id.tv_get_code:
                // The countdown does not start here; it starts only when onSuc reports that
                // GET_CODE succeeded.
                presenter.getSmsCode(GET_CODE, userBean.getPhone());
                break;

            case R.id.tv_sure:
                String pwd1 = edPwd1.getText().toString();
                String pwd2 = edPwd2.getText().toString();
                String code = edCode.getText().toString();
                // Checks run in order and stop at the first failure, so only one toast shows; the
                // code is checked last.
                if (TextUtils.isEmpty(pwd1)) {
                    toast("请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(pwd2)) {
                    toast("请再次输入密码");
                    return;
                }
                if (!pwd1.equals(pwd2)) {
                    toast("两次密码输入不一致，请重新输入");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    toast("请输入验证码");
                    return;
                }
                // Only pwd1 is sent, since it equals pwd2 at this point.
                presenter.changePayPwd(FIND_PWD,code,pwd1);
                break;
        }
    }

    @Override
    public void onSuc(int type, Object t) {
        super.onSuc(type, t);
        if (type == GET_CODE) {
            // Reset before start so that a second request counts down from 60 again instead of
            // from 0.
            mins=60;
            timer.start();
        } else {
            // Any success other than GET_CODE is taken as the password save; setting the flag to 1
            // and storing the user makes the next visit open in change mode.
            UserBean userBean = UserManager.sharedInstance(ChangePayPsdActivity.this).getCurrentLoginUser();
            userBean.setTradePassword(1);
            UserManager.sharedInstance(ChangePayPsdActivity.this).updateLoginUser(userBean);

            toast("保存成功");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its ticks no longer touch this activity's views.
        timer.cancel();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_change_pay_psd;
    }
}
