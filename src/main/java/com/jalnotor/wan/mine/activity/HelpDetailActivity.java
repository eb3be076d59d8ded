/*
 * Shows one help question and its answer. onCreate reads the questionId extra and requests that
 * question's detail, and onSuc fills the title and answer from the returned ValuesBean.
 */
package com.jalnotor.wan.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindViews;

import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.base.bean.ValuesBean;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;

public class HelpDetailActivity extends BaseActivity<IBaseLoadView, AppImpl> {
    /**
     * The order follows the id list: tvs[0] is the title and tvs[1] is the answer.
     */
    @BindViews({R.id.tv_question_title, R.id.tv_content})
    TextView[] tvs;
    int id;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_question_detail;
    }

    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra requests id 0.
        id = getIntent().getIntExtra("questionId", 0);
        presenter.getHelpServiceDetail(0, id);
        settitle("问题详情");
        initGoBack();
    }

    @Override
    public void onSuc(int what, Object data) {
        // onSuc ignores what, since this screen sends only one request.
        super.onSuc(what, data);
        ValuesBean bean = ToolUtils.returnObj(data, ValuesBean.class);
        tvs[0].setText(bean.getTitle());
        tvs[1].setText(bean.getAnswer_content());
    }
}
