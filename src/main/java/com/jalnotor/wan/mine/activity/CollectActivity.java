/*
 * Shows the user's collected goods in two lists, those still valid and those no longer valid,
 * above a two-column grid of recommended goods. onResume resets page to 1 and requests all three.
 * Each answer arrives in onSuc under its request code (EFFTICY_GOODS, UNEFFTICY_GOODS or
 * GUESS_LIKE), which refills the matching list and notifies its adapter. Each goods list sits in a
 * header-wrapping adapter whose header exists only while the list has rows. The header shows the
 * count and one action: clearing all invalid goods, or toggling a manage mode that reveals
 * checkboxes and the bottom delete bar. Delete and clear go through presenter.delCollect and come
 * back as DELETE or EMPTY_UNEFFIECT, which reload the affected list.
 */
package com.jalnotor.wan.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.goods.bean.GoodSkuBean;
import com.jalnotor.wan.goods.bean.GoodsBean;
import com.jalnotor.wan.goods.bean.RecommendGoodBean;
import com.jalnotor.wan.home.adapter.EffectShopCartAdapter;
import com.jalnotor.wan.home.adapter.GoodsVerAdapter;
import com.jalnotor.wan.home.adapter.UneffectCartAdapter;
import com.jalnotor.wan.main.activity.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obridor.baselib.common.adapter.HeaderRecyclerAndFooterWrapperAdapter;
import com.obridor.baselib.common.adapter.ViewHolder;
import com.obridor.baselib.common.bean.PageBean;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.CollectionUtil;
import com.obridor.baselib.widget.common.ThrowLayout;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends BaseActivity<IBaseLoadView, AppImpl> {

    /**
     * Request codes: each presenter call carries one, and onSuc switches on it to decide which
     * list a response fills.
     */
    public static final int UNEFFTICY_GOODS = 0;
    public static final int EFFTICY_GOODS = 1;
    private static final int GUESS_LIKE = 101;
    public static final int DELETE = 6;
    public static final int EMPTY_UNEFFIECT = 7;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rv_uneffect_goods)
    RecyclerView rvUnEffect;
    @BindView(R.id.rv_effect_goods)
    RecyclerView rvEffect;
    @BindView(R.id.bottom)
    View bottom;
    @BindView(R.id.cd_all)
    CheckBox chAll;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.tv)
    View tv;
    /**
     * These lists are handed to their adapters at construction and are only ever refilled in place
     * with clear and addAll, so the adapters keep seeing the same instances.
     */
    List<GoodSkuBean> unEffectGoods;
    List<GoodSkuBean> effectGoods;
    List<GoodsBean> recommendGoods;
    GoodsVerAdapter recommendAdapter;
    UneffectCartAdapter unEffectAdapter;
    /**
     * Wrappers that add a header row above the two cart adapters; the code notifies these
     * wrappers, not the inner adapters, after each list change.
     */
    HeaderRecyclerAndFooterWrapperAdapter unEffectHAdapter;
    HeaderRecyclerAndFooterWrapperAdapter effectHAdapter;
    EffectShopCartAdapter effectAdapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_collect;
    }

    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("我的收藏");
        initGoBack();
        initSmartRefresh(refresh);
        // initAdapter creates the lists and adapters that the checkbox listener and every onSuc
        // branch use, so it runs before any request is sent from onResume.
        initAdapter();
        chAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //只处理用户点击，忽略代码中 setChecked 触发的回调
                if (!buttonView.isPressed()) {
                    return;
                }
                // Select-all copies the box's state onto every valid item and redraws; with no
                // valid items the tap changes nothing.
                if (CollectionUtil.isEmpty(effectGoods)) {
                    return;
                }
                for (GoodSkuBean bean : effectGoods) {
                    bean.setSelected(isChecked);
                }
                effectHAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.tv_delete)
    public void onClick(View v) {
        if (isClickFast(v)) {
            return;
        }
        if (CollectionUtil.isEmpty(effectGoods))
            return;
        // Builds the ids of the selected valid items, each followed by a comma, so ids 3 and 7
        // give "3,7,". An empty buffer means nothing was selected and shows a toast instead of
        // sending a request.
        StringBuffer buffer = new StringBuffer();
        for (GoodSkuBean bean : effectGoods) {
            if (bean.isSelected()) {
                buffer.append(bean.getId() + ",");
            }
        }
        if (TextUtils.isEmpty(buffer.toString())) {
            toast("请选择要删除的商品");
        } else {
            presenter.delCollect(DELETE, buffer.toString());
        }
    }

    private void initAdapter() {
        recommendGoods = new ArrayList<>();
        recommendAdapter = new GoodsVerAdapter(this, recommendGoods);
        // Recommendations use a two-column grid; setThrowLayoutHeight gets 300dp converted to
        // pixels for this device.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rvRecommend.setLayoutManager(manager);
        rvRecommend.setAdapter(recommendAdapter);
        setThrowLayoutHeight(ToolUtils.dip2px(this, 300));

        unEffectGoods = new ArrayList<>();
        unEffectAdapter = new UneffectCartAdapter(this, unEffectGoods, 1);
        rvUnEffect.setLayoutManager(new LinearLayoutManager(this));
        // Header of the invalid list. Its count is the quantity passed to setHeaderView, cast back
        // to int, so a quantity of 4 reads "失效宝贝4件". Its button sends every invalid item's id,
        // comma-joined, under EMPTY_UNEFFIECT. The header is set only while unEffectGoods has
        // rows, so the button is not shown for an empty list.
        unEffectHAdapter = new HeaderRecyclerAndFooterWrapperAdapter(unEffectAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int position, int viewType, Object data) {
                holder.setText(R.id.tv_num, "失效宝贝" + (int) data + "件");
                TextView textView = holder.getView(R.id.tv_state);
                textView.setText("清空失效宝贝");
                textView.setTextColor(getResources().getColor(R.color.colorPrimary));
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StringBuffer buffer = new StringBuffer();
                        for (GoodSkuBean bean : unEffectGoods) {
                            buffer.append(bean.getId() + ",");
                        }
                        presenter.delCollect(EMPTY_UNEFFIECT, buffer.toString());
                    }
                });
            }
        };
        rvUnEffect.setAdapter(unEffectHAdapter);

        effectGoods = new ArrayList<>();
        effectAdapter = new EffectShopCartAdapter(this, effectGoods, new EffectShopCartAdapter.OnChangeQuantityListener() {
            @Override
            public void changeQuantityListener(GoodSkuBean goods, int num) {

            }

            @Override
            public void checkListener() {
                //如果其中一个条目没被选中，则取消全选
                boolean select = true;
                for (GoodSkuBean bean : effectGoods) {
                    if (!bean.isSelected()) {
                        select = false;
                    }
                }
                // With no items, select stays true. This setChecked also fires chAll's listener,
                // which returns at its isPressed check, so unticking one item unticks select-all
                // without clearing the other items.
                chAll.setChecked(select);
            }
        }, 1);
        // Header of the valid list; a quantity of 12 reads "收藏宝贝12件". The manage toggle keeps its
        // mode in the label text itself: "管理" switches to "完成" and shows the bottom bar and item
        // checkboxes, and any other text switches back. The header bind never sets this label, so
        // a rebind keeps the current mode.
        effectHAdapter = new HeaderRecyclerAndFooterWrapperAdapter(effectAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int position, int viewType, Object data) {
                holder.setText(R.id.tv_num, "收藏宝贝" + (int) data + "件");
                TextView tvState = holder.getView(R.id.tv_state);
                tvState.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (tvState.getText().toString().equals("管理")) {
                            tvState.setText("完成");
                            bottom.setVisibility(View.VISIBLE);
                            effectAdapter.setShowCb(true);
                        } else {
                            tvState.setText("管理");
                            bottom.setVisibility(View.GONE);
                            effectAdapter.setShowCb(false);
                        }
                        // Rebinds the header and items so the items draw or hide their checkboxes
                        // after setShowCb.
                        effectHAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        rvEffect.setLayoutManager(new LinearLayoutManager(this));
        rvEffect.setAdapter(effectHAdapter);
    }

    @Override
    public void onSuc(int what, Object data) {
        super.onSuc(what, data);
        switch (what) {
            case UNEFFTICY_GOODS:
                try {
                    // Invalid goods are treated as a single page. The list is cleared on every
                    // response whatever page is, and the header shows bean.getQuantity(), not the
                    // list size.
                    PageBean<GoodSkuBean> bean = ToolUtils.returnObj(data, new TypeToken<PageBean<GoodSkuBean>>() {
                    }.getType());
                    unEffectGoods.clear();
                    if (!CollectionUtil.isEmpty(bean.getList())) {
                        unEffectGoods.addAll(bean.getList());
                        unEffectHAdapter.setHeaderView(R.layout.item_collect_head, bean.getQuantity());
                    } else {
                        unEffectHAdapter.clearHeaderView();
                    }
                    unEffectHAdapter.notifyDataSetChanged();
                    // This reads effectGoods as it stands when this response is handled; a later
                    // valid-list response with rows hides the page again.
                    if (CollectionUtil.isEmpty(effectGoods)) {
                        showNullMessageLayout("您还没有收藏任何商品~", R.mipmap.shoucang_img_wu, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                startActivity(new Intent(CollectActivity.this, MainActivity.class));
                                finish();
                            }
                        });
                    }
                } catch (Exception e) {
                    unEffectHAdapter.notifyDataSetChanged();
                }
                break;
            case EFFTICY_GOODS:
                try {
                    PageBean<GoodSkuBean> bean = ToolUtils.returnObj(data, new TypeToken<PageBean<GoodSkuBean>>() {
                    }.getType());
                    // Valid goods are paged: page 1 replaces the list and later pages append. An
                    // empty page 1 drops the header and shows the empty-collection message, whose
                    // retry opens MainActivity and closes this screen. An empty later page calls
                    // onLoadAll instead.
                    if (page == 1) {
                        effectGoods.clear();
                    }
                    if (!CollectionUtil.isEmpty(bean.getList())) {
                        effectGoods.addAll(bean.getList());
                        hideExpectionPages();
                        effectHAdapter.setHeaderView(R.layout.item_collect_head, bean.getQuantity());
                    } else {
                        if (page == 1) {
                            showNullMessageLayout("您还没有收藏任何商品~", R.mipmap.shoucang_img_wu, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    startActivity(new Intent(CollectActivity.this, MainActivity.class));
                                    finish();
                                }
                            });
                            effectHAdapter.clearHeaderView();
                        } else {
                            onLoadAll();
                        }
                    }
                    effectHAdapter.notifyDataSetChanged();

                } catch (Exception e) {
                    effectHAdapter.notifyDataSetChanged();
                }
                break;
            case GUESS_LIKE:
                // A null recommendation payload returns before touching the list, so the previous
                // recommendations stay. The title view tv is visible only while there are
                // recommendations.
                if (data == null) {
                    return;
                }
                try {
                    RecommendGoodBean bean = ToolUtils.returnObj(data, RecommendGoodBean.class);
                    recommendGoods.clear();
                    if (!CollectionUtil.isEmpty(bean.getGuess_you_like_it())) {
                        recommendGoods.addAll(bean.getGuess_you_like_it());
                        tv.setVisibility(View.VISIBLE);
                    } else {
                        tv.setVisibility(View.GONE);
                    }
                    recommendAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    recommendAdapter.notifyDataSetChanged();
                }

                break;
            case DELETE:
                try {
                    toast("删除成功");
                    // After a delete, page goes back to 1, so the reload replaces the valid list
                    // instead of appending to it; the invalid list is not reloaded.
                    page = 1;
                    presenter.getCollect(EFFTICY_GOODS, 1, page);
                } catch (Exception e) {
                }
                break;
            case EMPTY_UNEFFIECT:
                try {
                    toast("清空成功");
                    // Clearing reloads only the invalid list. It passes the current page, but the
                    // UNEFFTICY_GOODS branch clears its list whatever the page.
                    presenter.getCollect(UNEFFTICY_GOODS, 0, page);
                } catch (Exception e) {
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on first show and on every return to this screen, so each return reloads
        // everything from page 1.
        page = 1;
        presenter.getCollect(EFFTICY_GOODS, 1, page);
        presenter.getCollect(UNEFFTICY_GOODS, 0, page);
        presenter.getRecommendGuess(GUESS_LIKE, 0);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Refresh reloads both collected lists using page as left by super.onRefresh; the
        // recommendations are not reloaded.
        presenter.getCollect(EFFTICY_GOODS, 1, page);
        presenter.getCollect(UNEFFTICY_GOODS, 0, page);

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Load more asks only for the valid list, the one onSuc pages, using page as left by
        // super.onLoadMore.
        presenter.getCollect(EFFTICY_GOODS, 1, page);

    }
}
