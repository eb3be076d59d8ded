/*
 * Shows saved search terms as tappable chips and starts SearchActivity for a chip or for a typed
 * term, passing searchType 4 and the term as searchContent. The history lives in preferences under
 * SEARCH_HISTORY as a JSON array. onResume reads it into list and rebuilds the flow layout, and
 * onClick prepends new terms and writes the array back. The delete button clears list, the chips
 * and the stored value. A new term appears as a chip only on the next onResume, for example when
 * returning from the search screen.
 */
package com.jalnotor.wan.classify.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.obridor.baselib.common.view.ClearEditText;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.CollectionUtil;
import com.obridor.baselib.utils.PreferenceUtil;
import com.obridor.baselib.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryActivity extends BaseActivity<IBaseLoadView, AppImpl> {
    @BindView(R.id.ed_search)
    ClearEditText edSearch;
    @BindView(R.id.flow)
    FlowLayout flow;
    /**
     * Search history, newest first. Null until it is read from preferences or the first search is
     * made, and again once the history is cleared.
     */
    List<String> list;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_search_history;
    }

    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("搜索");
        initGoBack();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty string, which the delete button stores, counts as no value, so list and the
        // flow are left as they are.
        String history = PreferenceUtil.getIntance(this).getString("SEARCH_HISTORY", null);
        if (!TextUtils.isEmpty(history)) {
            list = new Gson().fromJson(history, List.class);
            // Cleared first because onResume runs on every return to this screen; without it each
            // return would add duplicate chips.
            flow.removeAllViews();

            for (String item : list) {
                View view1 = LayoutInflater.from(this).inflate(R.layout.item_search_hostory, null);
                TextView textView = (TextView) view1.findViewById(R.id.tv_history);
                textView.setText(item);
                view1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The anonymous listener captures the loop's item, so each chip searches
                        // its own term.
                        startActivity(new Intent(SearchHistoryActivity.this, SearchActivity.class).putExtra("searchType", 4).putExtra("searchContent", item));

                    }
                });
                flow.addView(view1);
            }
        }


    }

    @OnClick({R.id.img_delete, R.id.tv_search})
    public void onClick(View v) {
        if (isClickFast(v)) return;
        switch (v.getId()) {
            case R.id.img_delete:
                flow.removeAllViews();
                list = null;
                PreferenceUtil.getIntance(this).putString("SEARCH_HISTORY", "");
                break;
            case R.id.tv_search:
                String s = edSearch.getText().toString();
                if (TextUtils.isEmpty(s)) {
                    toast("请输入要搜索的内容");
                    return;
                }
                // flag stays true only if s matches no stored term. A repeated term is not moved
                // and the stored history is left untouched, but the search still starts.
                boolean flag = true;
                if (!CollectionUtil.isEmpty(list)) {
                    for (String sousuo : list) {
                        if (sousuo.equals(s)) {
                            flag = false;
                        }

                    }
                } else {
                    list = new ArrayList<>();
                }
                if (flag) {
                    // The newest term goes to index 0. With ten stored terms, adding one makes
                    // eleven; the loop removes index 10 (the oldest), the size drops to 10 and the
                    // loop ends, keeping the cap at ten.
                    list.add(0, s);
                    if (list.size() > 10) {
                        for (int i = 10; i < list.size(); i++) {
                            list.remove(i);
                        }
                    }
                    PreferenceUtil.getIntance(this).putString("SEARCH_HISTORY", new Gson().toJson(list));
                }
                startActivity(new Intent(this, SearchActivity.class).putExtra("searchType", 4).putExtra("searchContent", s));
                break;
        }
    }
}
