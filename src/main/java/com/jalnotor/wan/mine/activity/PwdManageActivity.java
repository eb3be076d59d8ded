/*
 * Lets the user open the pay-password or login-password screen. The pay-password label reflects
 * the current login user. onResume reads the user again each time, so the label updates after
 * returning from ChangePayPsdActivity. The screen creates no presenter and sends no requests.
 */
package com.jalnotor.wan.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnotor.wan.R;
import com.obridor.baselib.common.bean.UserBean;
import com.obridor.baselib.common.utils.UserManager;
import com.obridor.baselib.mvp.activity.BaseActivity;

//密码管理
public class PwdManageActivity extends BaseActivity {
    @BindView(R.id.tv_pay_psd)
    TextView tvPayPsd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("密码管理");
        initGoBack();

    }

    /**
     * tv_pay_psd opens the set or change screen, tv_login_psd ChangeLoginPwdActivity; neither receives extras.
     */
    @OnClick({R.id.tv_pay_psd, R.id.tv_login_psd})
    public void onClick(View view) {
        if (isClickFast(view))
            return;
        switch (view.getId()) {
            case R.id.tv_pay_psd:
                startActivity(new Intent(this, ChangePayPsdActivity.class));
                break;
            case R.id.tv_login_psd:
                startActivity(new Intent(this, ChangeLoginPwdActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user is fetched again on every resume instead of being kept in a field, so changes
        // made on the password screens show up when the user returns.
        UserBean user = UserManager.sharedInstance(this).getCurrentLoginUser();
        // A tradePassword of 0 selects the set label, and any other value selects the change
        // label.
        tvPayPsd.setText(user.getTradePassword() == 0 ? "设置支付密码" : "修改支付密码");
    }

    /**
     * Creates nothing, because this screen only navigates and reads the stored user.
     */
    @Override
    protected void createPresenter() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_psd_manager;
    }
}
