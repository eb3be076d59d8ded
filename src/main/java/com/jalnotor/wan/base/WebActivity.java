/*
 * Shows a titled page of HTML text passed in through the Intent extras "title" and "tip", and lets
 * that text scroll inside its TextView.
 */
package com.jalnotor.wan.base;

import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnotor.wan.R;
import com.obridor.baselib.mvp.activity.BaseActivity;

public class WebActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView tvContent;
    String title;
    String tip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getIntent().getStringExtra("title");
        settitle(title);
        initGoBack();
        tip = getIntent().getStringExtra("tip");
        // tvContent is used right after super.onCreate, so the binding to the act_tip layout must
        // already have run by then; the tip is parsed as HTML before it is shown.
        tvContent.setText(Html.fromHtml(tip));
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }



    @Override
    protected void createPresenter() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_tip;
    }


}
