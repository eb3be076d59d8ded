/*
 * Lists the user's bank cards and returns the tapped one to the caller. onCreate wires an adapter
 * over the banks list. onResume refreshes the cached user and requests the cards, so the list
 * reloads each time the screen returns, such as after a card is added. onSuc replaces the list's
 * contents from the paged response. The add button opens either the card form or identity
 * verification, depending on the user's verification flag.
 */
package com.jalnotor.wan.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.mine.adapter.CardSilmpyAdapter;
import com.jalnotor.wan.mine.bean.CardBankBean;
import com.obridor.baselib.common.adapter.OnItemClickListener;
import com.obridor.baselib.common.bean.PageBean;
import com.obridor.baselib.common.bean.UserBean;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.common.utils.UserManager;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseCardActivity extends BaseActivity<IBaseLoadView, AppImpl> {


    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.rv)
    RecyclerView rv;

    UserBean userBean;

    /**
     * Shared with the adapter; it is cleared and refilled in place, then notifyDataSetChanged
     * tells the adapter.
     */
    List<CardBankBean> banks;
    CardSilmpyAdapter adapter;

    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("选择银行卡");
        initGoBack();
        banks = new ArrayList<>();
        adapter = new CardSilmpyAdapter(this, banks);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object data, int position) {
                Intent intent = new Intent();
                // The cast selects a putExtra overload, so CardBankBean is Parcelable or
                // Serializable; the -1 passed to setResult equals Activity.RESULT_OK.
                intent.putExtra("card", (CardBankBean) data);
                setResult(-1, intent);
                finish();

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object data, int position) {
                return false;
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on each resume so that prove_three reflects any verification done on another
        // screen.
        userBean = UserManager.sharedInstance(this).getCurrentLoginUser();
        presenter.getBankCard(100);

    }


    @OnClick(R.id.tv_add)
    public void onClick(View view) {
        if (isClickFast(view)) {
            return;
        }
        switch (view.getId()) {

            case R.id.tv_add:
                // A prove_three of 1 opens AddCardActivity; any other value sends the user to
                // AuthIdActivity first.
                startActivity(new Intent(this, userBean.getProve_three() == 1 ? AddCardActivity.class : AuthIdActivity.class));
                break;
        }
    }

    @Override
    public void onSuc(int type, Object t) {
        super.onSuc(type, t);
        // A success of type 0 triggers another card load; every other type, including the 100 used
        // here, is parsed as the card page.
        if (type == 0) {
            presenter.getBankCard(100);
        } else {
            // Cleared before refilling so that repeated loads on resume do not duplicate cards.
            banks.clear();
            PageBean<CardBankBean> bankBeans = (PageBean<CardBankBean>) ToolUtils.returnObj(t, new TypeToken<PageBean<CardBankBean>>() {
            }.getType());
            // An empty page shows the no-card placeholder and leaves the list empty.
            if (CollectionUtil.isEmpty(bankBeans.getList())) {
                showNullMessageLayout("您还没有添加银行卡", R.mipmap.yinhang_img_wu, null);
            } else {
                banks.addAll(bankBeans.getList());
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_card_choose;
    }
}
