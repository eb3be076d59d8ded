/*
 * Shows the logged-in user's shopping cart as three lists: items on sale, items taken off sale,
 * and recommended goods. Each list is filled from presenter responses that onSuc routes by request
 * code. When a user is logged in, onResume and un-hiding reset paging and issue all three
 * requests. Quantity changes, deletes, collecting and clearing off-sale items go to the presenter,
 * and each success code triggers a reload or a local update. refreshBottom recomputes the selected
 * total, the select-all box and the checkout count from the on-sale list after every selection or
 * data change.
 */
package com.jalnotor.wan.main.fragment;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.goods.bean.GoodSkuBean;
import com.jalnotor.wan.goods.bean.GoodsBean;
import com.jalnotor.wan.goods.bean.RecommendGoodBean;
import com.jalnotor.wan.home.adapter.EffectShopCartAdapter;
import com.jalnotor.wan.home.adapter.GoodsVerAdapter;
import com.jalnotor.wan.home.adapter.UneffectCartAdapter;
import com.jalnotor.wan.home.bean.ShopCartBean;
import com.jalnotor.wan.login.LoginActivity;
import com.jalnotor.wan.main.inter.OnChangeListener;
import com.jalnotor.wan.order.activity.ConfirmOrderActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obridor.baselib.common.adapter.HeaderRecyclerAndFooterWrapperAdapter;
import com.obridor.baselib.common.adapter.ViewHolder;
import com.obridor.baselib.common.bean.UserBean;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.common.utils.UserManager;
import com.obridor.baselib.mvp.fragment.BaseFragment;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.CollectionUtil;
import com.obridor.baselib.widget.common.ThrowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 创建描述：购物车
 */

public class ShopCartFragment extends BaseFragment<IBaseLoadView, AppImpl> {
    @BindView(R.id.rv_effect_goods)
    RecyclerView rvEffect;
    @BindView(R.id.rv_uneffect_goods)
    RecyclerView rvUnEffect;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.tv)
    View tv;
    @BindView(R.id.cd_all)
    CheckBox chAll;
    @BindView(R.id.rl_settlement)
    View rlSettlement;
    @BindView(R.id.rl_edit)
    View rlEdit;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_settlement)
    TextView tvSettlement;
    @BindView(R.id.bottom)
    View bottom;

    EffectShopCartAdapter effectAdapter;
    UneffectCartAdapter unEffectAdapter;
    GoodsVerAdapter recommendAdapter;
    /**
     * Header wrappers around the on-sale and off-sale adapters. The header row shows the item
     * count and an action link, and onSuc sets or clears it on each response.
     */
    HeaderRecyclerAndFooterWrapperAdapter effectHAdapter, unEffectHAdapter;
    /**
     * Created once in initAdapter and passed to the adapters. onSuc clears and refills these lists
     * in place rather than assigning new ones.
     */
    List<GoodSkuBean> effectGoods;
    List<GoodSkuBean> unEffectGoods;
    List<GoodsBean> recommendGoods;
    OnChangeListener listener;
    //数量变化商品
    GoodSkuBean quantitySku;
    /**
     * Requested quantity for quantitySku. It is kept until the QUANTITY request succeeds, and only
     * then written into the item.
     */
    int quantityNum;

    public void setListener(OnChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Request codes passed to the presenter and handed back to onSuc, which switches on them to
     * pick a handler, so every value must stay distinct.
     */
    private static final int GUESS_LIKE = 3;
    public static final int EFFTICY_GOODS = 1;
    public static final int UNEFFTICY_GOODS = 0;
    public static final int DELETE = 6;
    //清空失效
    public static final int EMPTY_UNEFFIECT = 7;
    public static final int QUANTITY = 5;
    //收藏
    public static final int COLLECT = 10;
    /**
     * Page number for the off-sale list; the on-sale list uses the inherited page field.
     */
    int unPage = 1;
    UserBean userBean;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_cart;
    }

    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @Override
    protected void init() {
        setThrowLayoutHeight(ToolUtils.dip2px(getActivity(), 300));
        settitle("购物车");
        // Starts the total at 0.0 and colours everything after the 3-character prefix "合计：" red,
        // which is why the span starts at 3. refreshBottom rebuilds the same text with the real
        // sum.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("合计：" + getString(R.string.double_money_2, 0.0));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.txt_red));
        stringBuilder.setSpan(colorSpan, 3, stringBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvSum.setText(stringBuilder);
        initSmartRefresh(refreshLayout);
        initAdapter();
        // Only user presses act here. refreshBottom and the reload paths call chAll.setChecked,
        // which also fires this listener, and the isPressed check stops those calls from selecting
        // or clearing every item.
        chAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) {
                return;
            }
            if (CollectionUtil.isEmpty(effectGoods)) {
                return;
            }
            for (GoodSkuBean goodSkuBean : effectGoods) {
                goodSkuBean.setSelected(isChecked);
            }
            effectHAdapter.notifyDataSetChanged();
            refreshBottom();
        });
    }

    /**
     * Mirrors the last value passed to onHiddenChanged. It starts true, so onResume does not
     * notify the listener about a missing login until the fragment has been reported visible.
     */
    boolean hidden = true;

    @Override
    public void onResume() {
        super.onResume();
        canShowProgress = false;
        userBean = UserManager.sharedInstance(getActivity()).getCurrentLoginUser();
        if (userBean != null) {
            page = 1;
            unPage = 1;
            chAll.setChecked(false);
            // Both lists restart at page 1, so onSuc replaces the on-sale list instead of
            // appending to it. The select-all box is cleared before the new items arrive.
            presenter.getShoppingCart(EFFTICY_GOODS, page);
            presenter.getShoppingCart(UNEFFTICY_GOODS, unPage);
            presenter.getRecommendGuess(GUESS_LIKE, 0);
        } else {
            if (!hidden && listener != null) {
                // With no login, changeListener(0) is sent to the host only while the fragment is
                // visible.
                listener.changeListener(0);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (!hidden) {
            userBean = UserManager.sharedInstance(getActivity()).getCurrentLoginUser();
            if (userBean != null) {
                canShowProgress = false;
                page = 1;
                unPage = 1;
                chAll.setChecked(false);
                presenter.getShoppingCart(EFFTICY_GOODS, page);
                presenter.getShoppingCart(UNEFFTICY_GOODS, unPage);
                presenter.getRecommendGuess(GUESS_LIKE, 0);
            } else {
                // Un-hiding without a login opens the login screen instead of loading. onResume
                // reloads the cart when the user comes back logged in.
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        }
    }

    @Override
    public void onLoadAllFinish() {
        super.onLoadAllFinish();
        // When no on-sale items remain, this shows the empty-cart page, drops back from edit mode
        // to the settlement bar and removes the header so a stale count is not shown. Otherwise it
        // hides the exception pages.
        if (CollectionUtil.isEmpty(effectGoods)) {
            showNullMessageLayout("您购物车当前为空", R.mipmap.gouwuche_img_wu, new ThrowLayout.OnRetryListener() {
                @Override
                public void onRetry() {
                    if (listener != null) {
                        listener.changeListener(0);
                    }
                }
            });
            rlEdit.setVisibility(View.GONE);
            rlSettlement.setVisibility(View.VISIBLE);
            chAll.setChecked(false);
            effectHAdapter.clearHeaderView();
            effectHAdapter.notifyDataSetChanged();
        } else {
            hideExpectionPages();
        }
    }

    private void initAdapter() {
        //推荐列表
        recommendGoods = new ArrayList<>();
        recommendAdapter = new GoodsVerAdapter(getActivity(), recommendGoods);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        rvRecommend.setLayoutManager(layoutManager);
        rvRecommend.setAdapter(recommendAdapter);
        //失效商品
        unEffectGoods = new ArrayList<>();
        unEffectAdapter = new UneffectCartAdapter(getActivity(), unEffectGoods, 0);
        rvUnEffect.setLayoutManager(new LinearLayoutManager(getActivity()));
        unEffectHAdapter = new HeaderRecyclerAndFooterWrapperAdapter(unEffectAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int position, int viewType, Object data) {
                // data is the count given to setHeaderView, which for this list is
                // lower_shelf_count.
                holder.setText(R.id.tv_num, "失效宝贝" + (int) data + "件");
                TextView tvState = holder.getView(R.id.tv_state);
                tvState.setText("清空失效宝贝");
                tvState.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvState.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the id of every off-sale item as one comma-joined string with a
                        // trailing comma; for example, ids 4 and 9 give "4,9,". The quantity
                        // argument is passed as 0.
                        StringBuffer ids = new StringBuffer();
                        for (GoodSkuBean goodBean : unEffectGoods) {
                            ids.append(goodBean.getId() + ",");
                        }
                        presenter.shopCartSettings(EMPTY_UNEFFIECT, "empty_delete_baby", ids.toString(), 0);
                    }
                });
            }
        };
        rvUnEffect.setAdapter(unEffectHAdapter);
        //有效商品
        effectGoods = new ArrayList<>();
        effectAdapter = new EffectShopCartAdapter(getActivity(), effectGoods, new EffectShopCartAdapter.OnChangeQuantityListener() {
            @Override
            public void changeQuantityListener(GoodSkuBean goodSkuBean, int quantity) {
                // The item and quantity are only remembered here. They are applied to the item in
                // onSuc's QUANTITY branch, so the stored quantity changes only after the request
                // succeeds.
                quantitySku = goodSkuBean;
                quantityNum = quantity;
                presenter.shopCartSettings(QUANTITY, "quantity_adjusted", goodSkuBean.getId() + "", quantity);
            }

            @Override
            public void checkListener() {
                refreshBottom();
            }
        });
        effectHAdapter = new HeaderRecyclerAndFooterWrapperAdapter(effectAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int position, int viewType, Object data) {
                holder.setText(R.id.tv_num, getString(R.string.str_cart_num, (int) data));
                TextView tvState = holder.getView(R.id.tv_state);
                tvState.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles the bottom bar based on the header's current text: "编辑" switches
                        // to the edit bar and renames itself "完成", and any other text switches
                        // back to the settlement bar.
                        if (tvState.getText().toString().equals("编辑")) {
                            tvState.setText("完成");
                            rlEdit.setVisibility(View.VISIBLE);
                            rlSettlement.setVisibility(View.GONE);
                        } else {
                            tvState.setText("编辑");
                            rlEdit.setVisibility(View.GONE);
                            rlSettlement.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        };
        rvEffect.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvEffect.setAdapter(effectHAdapter);
    }

    /**
     * 刷新选择
     */
    private void refreshBottom() {
        // On an empty list this returns early, leaving the total and checkout text from the
        // previous call unchanged.
        if (CollectionUtil.isEmpty(effectGoods)) {
            return;
        }
        double sum = 0;
        boolean isAllSelect = true;
        int selectNum = 0;
        for (GoodSkuBean goodSkuBean : effectGoods) {
            if (goodSkuBean.isSelected()) {
                // The sale price is a string that is parsed for each item. Example: selected items
                // at "12.50" x 2 and "3" x 1 give a sum of 28.0, selectNum 2 and the text 去结算(2).
                // Any unselected item makes isAllSelect false.
                sum += Double.valueOf(goodSkuBean.getSalePrice()) * goodSkuBean.getQuantity();
                selectNum++;
            }
            if (!goodSkuBean.isSelected()) {
                isAllSelect = false;
            }
        }
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("合计：" + getString(R.string.double_money_2, sum));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.txt_red));
        stringBuilder.setSpan(colorSpan, 3, stringBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvSum.setText(stringBuilder);
        // This does not re-select items: the select-all listener ignores changes that are not user
        // presses.
        chAll.setChecked(isAllSelect);
        if (selectNum != 0) {
            tvSettlement.setText("去结算(" + selectNum + ")");
        } else {
            tvSettlement.setText("去结算");
        }
    }

    @OnClick({R.id.tv_settlement, R.id.tv_collect, R.id.tv_delete})
    public void onClick(View view) {
        if (isClickFast(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_collect:
                if (CollectionUtil.isEmpty(effectGoods)) {
                    return;
                }
                // Collect sends product ids, whereas delete sends cart-entry ids. Both are
                // comma-joined with a trailing comma, and an empty string means nothing was
                // selected.
                StringBuffer ids = new StringBuffer();
                for (GoodSkuBean goodSkuBean : effectGoods) {
                    if (goodSkuBean.isSelected()) {
                        ids.append(goodSkuBean.getProductId() + ",");
                    }
                }
                if (TextUtils.isEmpty(ids.toString())) {
                    toast("请选择要收藏的商品");
                    return;
                }
                presenter.collectGood(COLLECT, ids.toString(), 1);
                break;
            case R.id.tv_settlement:
                if (CollectionUtil.isEmpty(effectGoods)) {
                    return;
                }
                List<GoodSkuBean> skuBeans = new ArrayList<>();
                // Cart-entry ids are gathered in this loop, before the next loop overwrites each
                // selected item's id with its SKU id for the order screen. shopCartIds keeps the
                // cart-entry ids.
                StringBuffer shopcartIds = new StringBuffer();
                for (GoodSkuBean goodSkuBean : effectGoods) {
                    if (goodSkuBean.isSelected()) {
                        skuBeans.add(goodSkuBean);
                        shopcartIds.append(goodSkuBean.getId() + ",");
                    }
                }
                if (CollectionUtil.isEmpty(skuBeans)) {
                    toast("请选择要结算的商品");
                    return;
                }
                for (GoodSkuBean goodSkuBean : skuBeans) {
                    goodSkuBean.setId(goodSkuBean.getSkuId());
                }
                // The extra is an ArrayList, which is Serializable; the cast relies on this.
                startActivity(new Intent(getActivity(), ConfirmOrderActivity.class)
                        .putExtra("skuBeans", (Serializable) skuBeans)
                        .putExtra("shopCartIds", shopcartIds.toString()));
                break;
            case R.id.tv_delete:
                if (CollectionUtil.isEmpty(effectGoods)) {
                    return;
                }
                ids = new StringBuffer();
                for (GoodSkuBean goodSkuBean : effectGoods) {
                    if (goodSkuBean.isSelected()) {
                        ids.append(goodSkuBean.getId() + ",");
                    }
                }
                if (TextUtils.isEmpty(ids.toString())) {
                    toast("请选择要删除的商品");
                    return;
                }
                // Delete uses the same action string as clearing off-sale items but a different
                // request code, so onSuc reloads only the on-sale list.
                presenter.shopCartSettings(DELETE, "empty_delete_baby", ids.toString(), 0);
                break;
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Only unPage is reset here; the on-sale request uses page as it stands after
        // super.onRefresh.
        unPage = 1;
        presenter.getShoppingCart(EFFTICY_GOODS, page);
        presenter.getShoppingCart(UNEFFTICY_GOODS, unPage);
        presenter.getRecommendGuess(GUESS_LIKE, 0);
        chAll.setChecked(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Requests the on-sale list at the current page. onSuc appends to the list when page is
        // above 1, and calls onLoadAll when that page comes back empty.
        presenter.getShoppingCart(EFFTICY_GOODS, page);
        chAll.setChecked(false);
    }

    @Override
    public void onSuc(int requestCode, Object data) {
        super.onSuc(requestCode, data);
        switch (requestCode) {
            case UNEFFTICY_GOODS:
                // Off-sale results always replace the whole list. The header, showing
                // lower_shelf_count, appears only when there are items.
                ShopCartBean cartBean = ToolUtils.returnObj(data, ShopCartBean.class);
                unEffectGoods.clear();
                if (!CollectionUtil.isEmpty(cartBean.getLower_shelf())) {
                    unEffectGoods.addAll(cartBean.getLower_shelf());
                    unEffectHAdapter.setHeaderView(R.layout.item_cart_head, cartBean.getLower_shelf_count());
                } else {
                    unEffectHAdapter.clearHeaderView();
                }
                unEffectHAdapter.notifyDataSetChanged();
                break;
            case EFFTICY_GOODS:
                hideProgress();
                cartBean = ToolUtils.returnObj(data, ShopCartBean.class);
                // Page 1 replaces the on-sale list, and later pages are appended to it.
                if (page == 1) {
                    effectGoods.clear();
                }
                // An empty page 1 means the cart is empty: the empty page is shown and the bottom
                // bar hides. An empty later page ends paging, so onLoadAll is called and the bar
                // stays visible.
                if (CollectionUtil.isEmpty(cartBean.getUpper_shelf())) {
                    if (page == 1) {
                        showNullMessageLayout("您购物车当前为空", R.mipmap.gouwuche_img_wu, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                if (listener != null) {
                                    listener.changeListener(0);
                                }
                            }
                        });
                        bottom.setVisibility(View.GONE);
                        effectHAdapter.clearHeaderView();
                    } else {
                        bottom.setVisibility(View.VISIBLE);
                        onLoadAll();
                    }
                } else {
                    bottom.setVisibility(View.VISIBLE);
                    effectGoods.addAll(cartBean.getUpper_shelf());
                    // The header count is upper_shelf_count from the response, not the size of the
                    // list.
                    effectHAdapter.setHeaderView(R.layout.item_cart_head, cartBean.getUpper_shelf_count());
                }
                effectHAdapter.notifyDataSetChanged();
                refreshBottom();
                break;
            case GUESS_LIKE:
                // Null data returns without clearing, so the previous recommendations stay on
                // screen.
                if (data == null) {
                    return;
                }
                RecommendGoodBean goodBean = ToolUtils.returnObj(data, RecommendGoodBean.class);
                recommendGoods.clear();
                if (!CollectionUtil.isEmpty(goodBean.getGuess_you_like_it())) {
                    recommendGoods.addAll(goodBean.getGuess_you_like_it());
                    tv.setVisibility(View.VISIBLE);
                } else {
                    tv.setVisibility(View.GONE);
                }
                recommendAdapter.notifyDataSetChanged();
                break;
            case DELETE:
                // Reloads the on-sale list from page 1 so that deleted entries leave it.
                page = 1;
                toast("删除成功");
                presenter.getShoppingCart(EFFTICY_GOODS, page);
                break;
            case QUANTITY:
                // Applies the quantity remembered in changeQuantityListener, then redraws the list
                // and recomputes the total.
                quantitySku.setQuantity(quantityNum);
                effectHAdapter.notifyDataSetChanged();
                refreshBottom();
                break;
            case COLLECT:
                toast("收藏成功");
                // Reloads the on-sale list from page 1 after a successful collect.
                page = 1;
                presenter.getShoppingCart(EFFTICY_GOODS, page);
                break;
            case EMPTY_UNEFFIECT:
                // Reloads the off-sale list from its first page after it has been cleared.
                unPage = 1;
                toast("清空成功");
                presenter.getShoppingCart(UNEFFTICY_GOODS, unPage);
                break;
        }
    }
}
