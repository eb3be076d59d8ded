/*
 * Lists the user's bank cards, lets a card be toggled as default or deleted, and opens a
 * card-adding or identity screen from the add button. Pull-to-refresh is on and load-more is off,
 * and both onResume and refresh fetch the cards with presenter.getBankCard and key 100. The toggle
 * and delete requests use key 0. onSuc treats key 0 as a successful change and fetches the cards
 * again. Any other key is read as a page of cards. userBean is reloaded in onResume and read by
 * the add button.
 */
package com.jalnotor.wan.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.mine.adapter.CardAdapter;
import com.jalnotor.wan.mine.bean.CardBankBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obridor.baselib.common.bean.PageBean;
import com.obridor.baselib.common.bean.UserBean;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.common.utils.UserManager;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.CollectionUtil;
import com.obridor.baselib.widget.common.CommonDialog;

import java.util.ArrayList;
import java.util.List;

public class BankManageActivity extends BaseActivity<IBaseLoadView, AppImpl> {

    /**
     * Taken from the "type" extra, which is 0 when the extra is absent.
     */
    int type;


    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_add)
    TextView tvAdd;


    CardAdapter adapter;
    /**
     * The adapter holds this same list, and onSuc clears and refills it in place.
     */
    List<CardBankBean> banks;


    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_card;
    }


    /**
     * Reloaded from UserManager on every onResume, so the add button sees an identity status that
     * changed on another screen.
     */
    UserBean userBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("银行卡管理");

        initSmartRefresh(refreshLayout);
        refreshLayout.setEnableRefresh(true);
        // Only pull-to-refresh is enabled; load-more stays off on this screen.
        refreshLayout.setEnableLoadMore(false);
        initGoBack();
        type = getIntent().getIntExtra("type", 0);

        banks = new ArrayList<>();
        adapter
                = new CardAdapter(this, banks, new CardAdapter.OnCardClickListener() {
            @Override
            public void defaultCard(CardBankBean bankBean) {
                int t = bankBean.getIsDefault();
                if (t == 0) {
                    t = 1;

                } else {
                    t = 0;
                }
                presenter.bindBankCard(0, 3, bankBean, t);
            }

            @Override
            public void delCard(CardBankBean bankBean) {
                // Deleting needs confirmation; the card id is sent with key 0 only from the
                // confirm button, and cancel just closes the dialog.
                CommonDialog dialog = new CommonDialog(BankManageActivity.this);
                dialog.show();
                dialog.setMsg("您确定要删除该银行卡吗？");
                dialog.setSureListener("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        presenter.delBank(0, bankBean.getId());
                    }
                });

                dialog.setCancelListener("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        presenter.getBankCard(100);
    }

    @Override
    protected void onResume() {
        super.onResume();

        userBean = UserManager.sharedInstance(this).getCurrentLoginUser();


        // The cards are fetched on every resume, so returning from the add-card screen shows the
        // new card.
        presenter.getBankCard(100);
    }


    @OnClick(R.id.tv_add)
    public void onClick(View view) {
        if (isClickFast(view)) {
            return;
        }
        int i = view.getId();
        if (i == R.id.tv_add) {
            // When prove_three is 1 the add screen opens directly; any other value sends the user
            // to AuthIdActivity first.
            startActivity(new Intent(this, userBean.getProve_three() == 1 ? AddCardActivity.class : AuthIdActivity.class));
        }
    }


    @Override
    public void onSuc(int key, Object obj) {
        super.onSuc(key, obj);
        // Key 0 covers both toggling the default and deleting, so both show the same toast and
        // refetch the list.
        if (key == 0) {
            toast("修改成功");
            presenter.getBankCard(100);
        } else {
            // On page 1 the list is cleared before it is refilled, so each refetch replaces the
            // cards rather than doubling them.
            if (page == 1) {
                banks.clear();
            }

            PageBean<CardBankBean> bank = (PageBean<CardBankBean>) ToolUtils.returnObj(obj, new TypeToken<PageBean<CardBankBean>>() {
            }.getType());
            // A null or empty result shows the empty state on the first page and ends loading. The
            // cleared list is still redrawn below, so deleting the last card empties the view.
            if (bank == null || CollectionUtil.isEmpty(bank.getList())) {
                if (page == 1) {
                    showNullMessageLayout("您还没有添加银行卡", R.mipmap.yinhang_img_wu, null);
                }
                onLoadAll();

            } else {
                banks.addAll(bank.getList());
            }


            adapter.notifyDataSetChanged();


        }
    }
}
