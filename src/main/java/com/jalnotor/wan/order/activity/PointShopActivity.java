/*
 * Shows a two-column grid of goods bought with points, a header row with the user's points or a
 * login prompt, and an empty-state layout when there is nothing to show. Each onResume reads the
 * logged-in user, asks the presenter for user info (response code 1) when one exists, resets to
 * page 1 and asks for goods (response code 0). onSuc tells the two replies apart by that code:
 * code 0 parses a PageBean of goods into the shared data list the adapter renders, and code 1
 * writes the user's points into the header row. Refresh and load-more ask for goods again with the
 * current page.
 */
package com.jalnotor.wan.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.goods.bean.PointListGoodsBean;
import com.jalnotor.wan.login.LoginActivity;
import com.jalnotor.wan.order.adapter.PointGoodsAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obridor.baselib.common.bean.PageBean;
import com.obridor.baselib.common.bean.UserBean;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.common.utils.UserManager;
import com.obridor.baselib.common.view.CommonItem;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.CollectionUtil;
import com.obridor.baselib.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class PointShopActivity extends BaseActivity<IBaseLoadView, AppImpl> {

    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Renders the data list below; the same list object is cleared and refilled in onSuc, so only
     * notifyDataSetChanged is needed to update the grid.
     */
    PointGoodsAdapter adapter;
    List<PointListGoodsBean> data;

    @BindView(R.id.item_point)
    CommonItem itemPoint;

    /**
     * Re-read on every resume, so returning from the login screen switches the header from the
     * login prompt to the points view.
     */
    UserBean currentLoginUser;

    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_point_shop;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setThrowLayoutHeight(700);

        settitle("积分商城");
        initGoBack();
        initSmartRefresh(refreshLayout);

        data = new ArrayList<>();
        adapter = new PointGoodsAdapter(this, data);
        GridLayoutManager llm = new GridLayoutManager(this, 2);
        rv.setLayoutManager(llm);
        rv.setAdapter(adapter);
        // Sets up the empty-state layout before the first request comes back; onSuc and
        // onLoadAllFinish call it again when a reply leaves the list empty.
        showNullMessageLayout("暂无积分商品~", R.mipmap.dingdan_img_wu,null);
    }

    @Override
    protected void onResume() {
        super.onResume();

        currentLoginUser = UserManager.sharedInstance(this).getCurrentLoginUser();

        if (currentLoginUser != null) {
            // The reply comes back through onSuc with code 1, which fills in the points text.
            presenter.getUserInfo(1);
            // Removes a login listener left on the whole row by an earlier logged-out resume;
            // logged in, only the right-hand text opens the exchange screen.
            itemPoint.setOnClickListener(null);
            itemPoint.rightText.setVisibility(View.VISIBLE);
            itemPoint.rightImgView.setVisibility(View.VISIBLE);
            itemPoint.rightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(PointShopActivity.this, PointExchangeActivity.class));
                }
            });
        }else {
            itemPoint.titleTv.setText("登录查看积分");
            itemPoint.rightText.setVisibility(View.GONE);
            itemPoint.rightImgView.setVisibility(View.GONE);
            itemPoint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(PointShopActivity.this, LoginActivity.class));
                }
            });
        }

        // Starting again from page 1 makes onSuc clear the list, so each resume rebuilds the grid
        // instead of appending duplicates.
        page = 1;
        presenter.getPointGoods(0, page);
    }

    @Override
    public void onSuc(int respons, Object data) {
        super.onSuc(respons, data);

        if (respons == 0) {
            try {
                // The cast expects the raw response string; anything else throws and ends in the
                // catch below.
                if (TextUtils.isEmpty((String) data)) {
                    showNullMessageLayout("暂无积分商品~", R.mipmap.dingdan_img_wu,null);
                    return;
                }

                // Here page still refers to the field, because the local PageBean named page is
                // declared only further down.
                if (page == 1) {
                    this.data.clear();
                }

                PageBean page = (PageBean) ToolUtils.returnObj(data, new TypeToken<PageBean<PointListGoodsBean>>() {
                }.getType());
                // An empty page means there is nothing more to load; only on the first page does
                // it also mean the shop is empty.
                if (CollectionUtil.isEmpty(page.getList())) {
                    // this.page is needed because the local variable declared above now hides the
                    // field.
                    if (this.page == 1) {
                        showNullMessageLayout("暂无积分商品~", R.mipmap.dingdan_img_wu,null);
                    }
                    onLoadAll();
                } else {
                    this.data.addAll(page.getList());
                }
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                LogUtils.e(e.toString());
                // The local PageBean is out of scope in the catch, so this checks the field: a
                // parse failure on the first page shows the empty state, while on later pages the
                // goods already loaded stay.
                if (page == 1) {
                    showNullMessageLayout("暂无积分商品~", R.mipmap.dingdan_img_wu,null);
                }
                adapter.notifyDataSetChanged();
            }
        } else if (respons == 1) {

            try {
                UserBean user = (UserBean) ToolUtils.returnObj(data, UserBean.class);
                // If the user can't be parsed, the header keeps its previous text.
                if (user == null) {
                    return;
                }
                itemPoint.titleTv.setText("我的积分：" + user.getPoints());

            } catch (Exception e) {
                try {
                    LogUtils.e(e.toString());
                } catch (Exception e1) {
                    LogUtils.e(e1.toString());
                    if (respons == 1) {
                        showNullMessageLayout("暂无积分商品~", R.mipmap.dingdan_img_wu,null);
                    }
                }
            }
        }

    }

    @Override
    public void onLoadAllFinish() {
        super.onLoadAllFinish();
        // Runs when no more pages remain; if nothing was ever loaded, the empty state is shown.
        if (CollectionUtil.isEmpty(data)) {
            showNullMessageLayout("暂无积分商品~", R.mipmap.dingdan_img_wu,null);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // super runs first, so the request uses the page value as it is after the base handler.
        presenter.getPointGoods(0, page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        presenter.getPointGoods(0, page);
    }

}
