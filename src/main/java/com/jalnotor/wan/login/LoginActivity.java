/*
 * Moves through three requests tagged GET_CODE, LOGIN and USER_INFO, and onSuc picks the step by
 * its code. A sent code starts a countdown that keeps tv_get_code disabled until mins reaches
 * zero. A LOGIN reply either goes straight to saveUser or sets needUserInfo, which onHeader turns
 * into the USER_INFO request. saveUser is where every successful path ends.
 */
package com.jalnotor.wan.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.home.activity.WebRuleActivity;
import com.obridor.baselib.common.bean.UserBean;
import com.obridor.baselib.common.utils.CountTwowayTimer;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.common.utils.UserManager;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.LogUtils;

/**
 * Log in with phone number and SMS code. The token arrives in the "authorization" header, which
 * onHeader stores; the user is saved with UserManager and the screen closes.
 */
public class LoginActivity extends BaseActivity<IBaseLoadView, AppImpl> {
    EditText edPhone;
    EditText edCode;
    TextView tvGetCode;

    private CountTwowayTimer timer;
    /**
     * Seconds left on the label, kept apart from the timer. onTick shows and decrements the value,
     * and each sent code resets it to 60.
     */
    int mins = 60;
    /**
     * Set when the login reply carries no user, so the user is fetched once the token is stored.
     */
    boolean needUserInfo;

    /**
     * Request codes passed to the presenter and handed back to onSuc; they must stay distinct.
     */
    private static final int GET_CODE = 1;
    private static final int LOGIN = 2;
    private static final int USER_INFO = 3;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_login;
    }

    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("登录");
        initGoBack();
        edPhone = findViewById(R.id.ed_phone);
        edCode = findViewById(R.id.ed_code);
        tvGetCode = findViewById(R.id.tv_get_code);
        // One listener routes all four views through onViewClick, so the fast-click guard covers
        // each of them.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClick(v);
            }
        };
        for (int id : new int[]{R.id.tv_get_code, R.id.tv_login, R.id.tv_agreement, R.id.tv_privacy}) {
            findViewById(id).setOnClickListener(listener);
        }
        // Built once while mins is 60, so its span is 60000 ms with a tick every 1000 ms. After a
        // send the label reads 60s, then 59s, and so on down to 1s. Once a tick finds mins at 0,
        // it re-enables the label and cancels the timer.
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

    void onViewClick(View view) {
        if (isClickFast(view)) {
            return;
        }
        String phone = edPhone.getText().toString();
        switch (view.getId()) {
            case R.id.tv_get_code:
                // Only the trimmed length is checked, so an 11-character number typed with spaces
                // around it passes and is sent trimmed.
                if (phone.trim().length() != 11) {
                    toast("请填写正确手机号");
                    return;
                }
                presenter.getSmsCode(GET_CODE, phone.trim());
                break;
            case R.id.tv_login:
                // Trimmed first, so a code made only of spaces counts as empty.
                String code = edCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    toast("请输入验证码");
                    return;
                }
                // The presenter refuses a phone that is not 11 characters.
                presenter.login(LOGIN, phone.trim(), code);
                break;
            case R.id.tv_agreement:
                // Both policy links open WebRuleActivity and differ only in the title and name
                // extras.
                startActivity(new Intent(this, WebRuleActivity.class).putExtra("title", "用户协议").putExtra("name", "AGREEMENT"));
                break;
            case R.id.tv_privacy:
                startActivity(new Intent(this, WebRuleActivity.class).putExtra("title", "隐私政策").putExtra("name", "PRIVACY_POLICY"));
                break;
        }
    }

    @Override
    public void onSuc(int code, Object object) {
        super.onSuc(code, object);
        switch (code) {
            case GET_CODE:
                toast("验证码已发送");
                // Resetting mins before start() makes every resend count from 60 rather than from
                // where the last countdown stopped.
                mins = 60;
                timer.start();
                break;
            case LOGIN:
                UserBean user = null;
                // A conversion failure is only logged and leaves user null, so it takes the
                // needUserInfo path just like a reply without a user. A userId of 0 is treated the
                // same way.
                try {
                    user = (UserBean) ToolUtils.returnObj(object, UserBean.class);
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
                if (user != null && user.getUserId() != 0) {
                    saveUser(user);
                } else {
                    needUserInfo = true;
                }
                break;
            case USER_INFO:
                UserBean info = (UserBean) ToolUtils.returnObj(object, UserBean.class);
                // A null result saves nothing, and the screen stays open.
                if (info != null) {
                    saveUser(info);
                }
                break;
        }
    }

    @Override
    public void onHeader(String authorization) {
        // Runs after onSuc; the user info request must go out with the token just stored.
        super.onHeader(authorization);
        if (needUserInfo) {
            // Cleared before the request so that a later header callback does not ask for the user
            // again.
            needUserInfo = false;
            presenter.getUserInfo(USER_INFO);
        }
    }

    private void saveUser(UserBean user) {
        UserManager.sharedInstance(this).updateLoginUser(user);
        toast("登录成功");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onTick never writes to tvGetCode after the activity is destroyed.
        timer.cancel();
    }
}
