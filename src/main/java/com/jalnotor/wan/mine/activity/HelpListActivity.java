/*
 * Shows a tappable list of help questions handed in by the caller and opens a detail screen for
 * the one tapped. onCreate reads the "more" extra as a list of ValuesBean and inflates one
 * item_help_question row per entry into the ll container. Each row shows the entry's title and, on
 * click, starts HelpDetailActivity with that entry's id as "questionId".
 */
package com.jalnotor.wan.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnotor.wan.R;
import com.jalnotor.wan.base.bean.ValuesBean;
import com.obridor.baselib.mvp.activity.BaseActivity;

import java.util.List;

//问题列表
public class HelpListActivity extends BaseActivity {

    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * Filled once in onCreate from the launching intent; each element becomes one row, in list
     * order.
     */
    List<ValuesBean> values;
    @Override
    protected int attachLayoutRes() {
        return R.layout.act_help_list;
    }

    /**
     * No presenter is created, because this screen sends no requests and only renders the list it
     * was given.
     */
    @Override
    protected void createPresenter() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("帮助与客服");
        initGoBack();

        values = (List<ValuesBean>) getIntent().getSerializableExtra("more");
        // Removes any child views from the inflated layout so that only the passed entries appear.
        ll.removeAllViews();
        for (ValuesBean valuesBean : values) {
            View inflate = LayoutInflater.from(HelpListActivity.this).inflate(R.layout.item_help_question,null);
            TextView inviteTv = inflate.findViewById(R.id.tv_question);
            inviteTv.setText(valuesBean.getTitle());
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // valuesBean is the loop variable captured by this listener, so each row opens
                    // the id of its own entry.
                    startActivity(new Intent(HelpListActivity.this, HelpDetailActivity.class).putExtra("questionId",valuesBean.getId()));
                }
            });
            ll.addView(inflate);
        }
    }
}
