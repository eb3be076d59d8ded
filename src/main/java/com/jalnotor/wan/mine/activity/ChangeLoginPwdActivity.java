/*
 * Takes the old password, a new one and its confirmation, checks them in that order, and sends the
 * old and new values to presenter.changeLoginPwd with key 0. The first check that fails shows a
 * toast and stops, so each tap shows at most one message. On success a saved toast is shown and
 * the screen closes.
 */
package com.jalnotor.wan.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;

public class ChangeLoginPwdActivity extends BaseActivity<IBaseLoadView, AppImpl> {
    @BindView(R.id.ed_old_pwd)
    EditText edPwd1;
    @BindView(R.id.ed_new_pwd)
    EditText edPwd2;
    @BindView(R.id.ed_confirm_pwd)
    EditText edPwd3;


    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_change_login_pwd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("修改登录密码");
        initGoBack();

    }

    @OnClick(R.id.tv_sure)
    public void onClick(View view) {
        if (isClickFast(view)) {
            return;
        }

        String old = edPwd1.getText().toString();
        String newPwd = edPwd2.getText().toString();
        String edPwd3String = edPwd3.getText().toString();
        // Only emptiness is checked, so a password made only of spaces passes.
        if(TextUtils.isEmpty(old)){
            toast("请输入旧密码");
            return;
        }

        if(TextUtils.isEmpty(newPwd)){
            toast("请输入新密码");
            return;
        }

        if(TextUtils.isEmpty(edPwd3String)){
            toast("请再次输入密码");
            return;
        }

        // An exact string match; e.g. "abc" and "abc " differ, so a trailing space in only one
        // field fails.
        if(!newPwd.equals(edPwd3String)){
            toast("两次密码输入不一致，请重新输入");
            return;
        }

        presenter.changeLoginPwd(0,old,newPwd);

    }

    @Override
    public void onSuc(int key, Object obj) {
        super.onSuc(key, obj);
        toast("保存成功");
        finish();
    }
}
