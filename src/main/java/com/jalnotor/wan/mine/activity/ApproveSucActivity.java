/*
 * Shows the result layout titled for a successful certification; tapping tv_back closes the
 * screen, and createPresenter makes no presenter, so the screen sends no requests.
 */
package com.jalnotor.wan.mine.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.jalnotor.wan.R;
import com.obridor.baselib.mvp.activity.BaseActivity;

public class ApproveSucActivity extends BaseActivity {


    @Override
    protected int attachLayoutRes() {
        return R.layout.act_result;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("认证成功");
        initGoBack();
    }

    @OnClick(R.id.tv_back)
    public void onClick(View view) {
        if (isClickFast(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
