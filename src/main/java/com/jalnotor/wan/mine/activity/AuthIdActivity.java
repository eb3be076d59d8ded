/*
 * Collects a real name, ID number, bank card number and the card's phone number, checks each is
 * non-empty in that order, and sends them through presenter.realAuth2 with AUTH_ID. When a
 * successful AUTH_ID result arrives, it sets the logged-in user's prove_three flag to 1, saves the
 * user through UserManager, opens AddCardActivity and closes itself.
 */
package com.jalnotor.wan.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.obridor.baselib.common.bean.UserBean;
import com.obridor.baselib.common.utils.UserManager;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;

public class AuthIdActivity extends BaseActivity<IBaseLoadView, AppImpl> {

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_auth;
    }

    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    /**
     * 请输入真实姓名
     */
    @BindView(R.id.ed_name)
    EditText edName;
    /**
     * 请输入您的身份证号
     */
    @BindView(R.id.ed_id)
    EditText edId;
    /**
     * 请输入您的银行卡号
     */
    @BindView(R.id.ed_card_id)
    EditText edCardId;
    /**
     * 请输入您绑定该卡的手机号
     */
    @BindView(R.id.ed_phone)
    EditText edPhone;
    /**
     * Request code sent with realAuth2 and matched in onSuc.
     */
    public static final int AUTH_ID = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("实名认证");
    }

    @OnClick(R.id.tv_sure)
    public void onClick(View view) {
        if (isClickFast(view)) {
            return;
        }
        String name = edName.getText().toString();
        String id = edId.getText().toString();
        String cardId = edCardId.getText().toString();
        String phone = edPhone.getText().toString();
        // Only the first empty field gets a toast; the request is sent only when all four are
        // filled.
        if (TextUtils.isEmpty(name)) {
            toast("请输入真实姓名");
        } else if (TextUtils.isEmpty(id)) {
            toast("请输入身份证号");
        } else if (TextUtils.isEmpty(cardId)) {
            toast("请输入银行卡号");
        } else if (TextUtils.isEmpty(phone)) {
            toast("请输入手机号");
        } else {
            presenter.realAuth2(AUTH_ID, name, id, cardId, phone);
        }
    }

    @Override
    public void onSuc(int requestCode, Object object) {
        super.onSuc(requestCode, object);
        if (requestCode == AUTH_ID) {
            UserBean userBean = UserManager.sharedInstance(this).getCurrentLoginUser();
            userBean.setProve_three(1);
            // Writing the changed user back lets later reads of the login user see the flag.
            UserManager.sharedInstance(this).updateLoginUser(userBean);
            toast("认证成功");
            startActivity(new Intent(this, AddCardActivity.class));
            // Finishing means that going back from AddCardActivity skips this form.
            finish();
        }
    }
}
