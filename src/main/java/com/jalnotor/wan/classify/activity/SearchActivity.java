/*
 * Shows goods search results with a sort bar and a side drawer of brand, category, label and price
 * filters. onCreate reads the intent extras, fills searchMap with the starting query, then asks
 * the presenter for the drawer options (SEARCH_DRAW) and the first result page (SEARCH_DATA). Both
 * answers come back through onSuc, told apart by request code. Each sort tap, drawer confirm and
 * text search edits searchMap, sets page back to 1 and sends it again. Load-more and refresh
 * resend the same map with only the page changed. Each filter group keeps a full option list and a
 * shown list of at most 6 entries that share the same ValuesBean objects.
 */
package com.jalnotor.wan.classify.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.base.bean.ValuesBean;
import com.jalnotor.wan.classify.adapter.SearchTagAdapter;
import com.jalnotor.wan.classify.bean.SearchDrawBean;
import com.jalnotor.wan.goods.bean.GoodsBean;
import com.jalnotor.wan.home.adapter.GoodsHorAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obridor.baselib.common.adapter.HeaderRecyclerAndFooterWrapperAdapter;
import com.obridor.baselib.common.adapter.ViewHolder;
import com.obridor.baselib.common.bean.PageBean;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SearchActivity extends BaseActivity<IBaseLoadView, AppImpl> {
    /**
     * Request codes passed to the presenter and switched on in onSuc to tell the drawer-options
     * response from the goods-page response.
     */
    private static final int SEARCH_DRAW = 1001, SEARCH_DATA = 1002;
    @BindView(R.id.ed_search)
    EditText edSearch;

    @BindView(R.id.tv_composite)
    TextView tvComposite;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.ll_draw)
    RelativeLayout rlDraw;
    @BindView(R.id.draw)
    DrawerLayout draw;
    /**
     * Backing list of goodsAdapter: onSuc clears it for page 1 and appends to it for later pages.
     */
    List<GoodsBean> goods;
    GoodsHorAdapter goodsAdapter;
    /**
     * content is the keyword when type is 4, otherwise the category name used as the title.
     * searchContent holds the "cateId" extra.
     */
    private String content, searchContent;
    /**
     * Comes from the "searchType" extra and defaults to 4, which this class treats as a keyword
     * search. Type 3 also hides the category group in the drawer.
     */
    private int type;
    /**
     * Each adapter gets a group code as its third argument (0 brand, 1 category, 2 label), the
     * same codes getSelectId uses to choose which id field to join.
     */
    SearchTagAdapter brandAdapter, labelAdapter, cateAdapter;
    HeaderRecyclerAndFooterWrapperAdapter brandHeadAdapter, labelHeadAdapter, cateHeadAdapter;
    /**
     * The xxxList lists are what the grids show (at most 6 when collapsed). The xxxAllList lists
     * hold every option. Both hold the same objects, so a chip selected in the grid is seen as
     * selected in the full list that getSelectId and resetList walk.
     */
    List<ValuesBean> brandList, cateList, labelList, brandAllList, cateAllList, labelAllList;
    @BindView(R.id.rv_brand)
    RecyclerView rvBand;
    @BindView(R.id.rv_cate)
    RecyclerView rvCate;
    @BindView(R.id.rv_label)
    RecyclerView rvLabel;
    @BindView(R.id.ed_price_high)
    EditText edPriceHigh;
    @BindView(R.id.ed_price_low)
    EditText edPriceLow;
    /**
     * Raw TreeMap holding every request parameter. It lives for the whole activity, so sort and
     * filter keys stay in effect across requests until a handler removes them.
     */
    Map searchMap;

    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_search_goods;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra falls back to 4, so an intent without "searchType" runs as a keyword
        // search.
        type = getIntent().getIntExtra("searchType", 4);
        content = getIntent().getStringExtra("searchContent");
        searchContent = getIntent().getStringExtra("cateId");
        settitle(type == 4 ? "搜索" : content);
        initSmartRefresh(refreshLayout);
        initGoBack();
        // Must run before the presenter calls below, since onSuc writes into the lists and
        // adapters created here.
        initAdapter();
        searchMap = new TreeMap();

        // Keyword searches send "content". Category searches send both the id ("cate_id") and the
        // name ("cate"). The drawer request is keyed by keyword or by category id to match.
        if (type == 4) {
            searchMap.put("content", content);
            edSearch.setText(content);
            presenter.getSearchDraw(SEARCH_DRAW, type, content);
        } else {
            searchMap.put("cate_id", searchContent);
            searchMap.put("cate", content);
            presenter.getSearchDraw(SEARCH_DRAW, type, searchContent);
        }
        // Starts with the composite sort chosen, which matches a map that has neither "saleCounts"
        // nor "price".
        tvPrice.setActivated(false);
        tvComposite.setSelected(true);
        tvSale.setSelected(false);
        // page is the base class's field, so the first request uses whatever value it holds at
        // this point.
        searchMap.put("page", page);
        presenter.searchData(SEARCH_DATA, searchMap);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // super.onLoadMore runs first, and the page value read after it is sent with the unchanged
        // filters.
        super.onLoadMore(refreshLayout);
        searchMap.put("page", page);
        presenter.searchData(SEARCH_DATA, searchMap);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh likewise resends the current filters with the page value the base handler leaves
        // in place.
        super.onRefresh(refreshLayout);
        searchMap.put("page", page);
        presenter.searchData(SEARCH_DATA, searchMap);
    }

    /**
     * Sets up the vertical goods list and three 3-column filter grids. Each grid is wrapped in a
     * header adapter that shows the group title and the expand/collapse button.
     */
    private void initAdapter() {
        goods = new ArrayList<>();
        goodsAdapter = new GoodsHorAdapter(this, goods);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        rvGoods.setAdapter(goodsAdapter);

        brandList = new ArrayList<>();
        cateList = new ArrayList<>();
        labelList = new ArrayList<>();
        brandAllList = new ArrayList<>();
        cateAllList = new ArrayList<>();
        labelAllList = new ArrayList<>();
        // The callback notifies the header wrapper rather than the inner adapter, because the
        // wrapper is what is attached to the RecyclerView. The null check covers calls made before
        // brandHeadAdapter is assigned a few lines below.
        brandAdapter = new SearchTagAdapter(SearchActivity.this, brandList, 0, new SearchTagAdapter.OnNotifyListener() {
            @Override
            public void toNotify() {
                if (brandHeadAdapter != null) {
                    brandHeadAdapter.notifyDataSetChanged();
                }
            }
        });
        rvBand.setLayoutManager(new GridLayoutManager(SearchActivity.this, 3));
        rvBand.addItemDecoration(new GridSpacingItemDecoration(1, 20, true));
        // The header's data object (orr) is set later in onSuc via setHeaderView, so no header is
        // bound until drawer options have arrived.
        brandHeadAdapter = new HeaderRecyclerAndFooterWrapperAdapter(brandAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object orr) {
                holder.setText(R.id.tv_title, "品牌");
                View view = holder.getView(R.id.tv_all);
                // the header data is the total item count; "all" toggles between the first 6 and the full list
                if ((int) orr > 6) {
                    view.setVisibility(View.VISIBLE);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Selected means expanded. The collapse branch copies indices 0 to 5
                            // and relies on this button only being visible when the group has more
                            // than 6 entries.
                            view.setSelected(!view.isSelected());
                            brandList.clear();
                            if (view.isSelected()) {
                                brandList.addAll(brandAllList);
                            } else {
                                for (int i = 0; i < 6; i++) {
                                    brandList.add(brandAllList.get(i));
                                }
                            }
                            brandHeadAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    view.setVisibility(View.GONE);
                }
            }
        };
        rvBand.setAdapter(brandHeadAdapter);


        // Category group, code 1. Same collapse-to-6 header behaviour as the brand grid.
        cateAdapter = new SearchTagAdapter(SearchActivity.this, cateList, 1, new SearchTagAdapter.OnNotifyListener() {
            @Override
            public void toNotify() {
                if (cateHeadAdapter != null) {
                    cateHeadAdapter.notifyDataSetChanged();
                }

            }
        });
        rvCate.setLayoutManager(new GridLayoutManager(SearchActivity.this, 3));
        rvCate.addItemDecoration(new GridSpacingItemDecoration(1, 20, true));
        // Header titled "分类" (category). Its expand button follows the same rule as the brand
        // header: shown only above 6 entries.
        cateHeadAdapter = new HeaderRecyclerAndFooterWrapperAdapter(cateAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object orr) {
                holder.setText(R.id.tv_title, "分类");
                View view = holder.getView(R.id.tv_all);
                if ((int) orr > 6) {
                    view.setVisibility(View.VISIBLE);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            view.setSelected(!view.isSelected());
                            cateList.clear();
                            if (view.isSelected()) {
                                cateList.addAll(cateAllList);
                            } else {
                                for (int i = 0; i < 6; i++) {
                                    cateList.add(cateAllList.get(i));
                                }
                            }
                            cateHeadAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    view.setVisibility(View.GONE);
                }
            }
        };
        rvCate.setAdapter(cateHeadAdapter);


        // Label group, code 2. Same collapse-to-6 header behaviour as the other two grids.
        labelAdapter = new SearchTagAdapter(SearchActivity.this, labelList, 2, new SearchTagAdapter.OnNotifyListener() {
            @Override
            public void toNotify() {
                if (labelHeadAdapter != null) {
                    labelHeadAdapter.notifyDataSetChanged();
                }
            }
        });
        rvLabel.setLayoutManager(new GridLayoutManager(SearchActivity.this, 3));
        rvLabel.addItemDecoration(new GridSpacingItemDecoration(1, 20, true));
        labelHeadAdapter = new HeaderRecyclerAndFooterWrapperAdapter(labelAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object orr) {
                holder.setText(R.id.tv_title, "标签");
                View view = holder.getView(R.id.tv_all);
                if ((int) orr > 6) {
                    view.setVisibility(View.VISIBLE);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            view.setSelected(!view.isSelected());
                            labelList.clear();
                            if (view.isSelected()) {
                                labelList.addAll(labelAllList);
                            } else {
                                for (int i = 0; i < 6; i++) {
                                    labelList.add(labelAllList.get(i));
                                }
                            }
                            labelHeadAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    view.setVisibility(View.GONE);
                }
            }
        };
        rvLabel.setAdapter(labelHeadAdapter);

    }

    /**
     * Handles the three sort tabs, the drawer open, reset and confirm buttons, and the search
     * button. Every branch that sends a request first sets page to 1.
     */
    @OnClick({R.id.ll_composite, R.id.ll_sale, R.id.ll_price, R.id.ll_sort, R.id.tv_reset, R.id.tv_search, R.id.tv_confirm})
    public void onClick(View v) {
        if (isClickFast(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_composite:
                // Tapping the sort that is already active sends nothing.
                if (tvComposite.isSelected()) {
                    return;
                }
                tvPrice.setActivated(false);
                tvComposite.setSelected(true);
                tvSale.setSelected(false);
                tvPrice.setSelected(false);
                // Composite sort means no sort keys at all, so both are removed.
                searchMap.remove("saleCounts");
                searchMap.remove("price");
                page = 1;
                searchMap.put("page", page);
                // resetNoMoreData is needed because an earlier last page may have called
                // finishLoadMoreWithNoMoreData. Without it, load-more would stay disabled for the
                // new query.
                refreshLayout.resetNoMoreData();
                presenter.searchData(SEARCH_DATA, searchMap);
                break;
            case R.id.ll_sale:
                // The sale sort always sends "saleCounts" = 0 and drops "price". A repeated tap is
                // ignored rather than toggled.
                if (tvSale.isSelected()) {
                    return;
                }
                page = 1;
                searchMap.put("page", page);
                tvSale.setSelected(true);
                if (tvSale.isSelected()) {
                    searchMap.put("saleCounts", 0);
                    tvPrice.setSelected(false);
                    searchMap.remove("price");
                }
                tvPrice.setActivated(false);
                tvComposite.setSelected(false);
                refreshLayout.resetNoMoreData();
                presenter.searchData(SEARCH_DATA, searchMap);
                break;
            case R.id.ll_price:
                // Price is the only toggling sort: activated marks it as the current tab, and each
                // tap flips its selected state. For example, the first tap sends price=1 and drops
                // saleCounts, the second sends price=0, and the third sends price=1 again.
                tvPrice.setActivated(true);
                page = 1;
                tvComposite.setSelected(false);
                searchMap.put("page", page);
                tvPrice.setSelected(!tvPrice.isSelected());
                if (tvPrice.isSelected()) {
                    searchMap.put("price", 1);
                    tvSale.setSelected(false);
                    searchMap.remove("saleCounts");
                } else {
                    searchMap.put("price", 0);
                }
                page = 1;
                searchMap.put("page", page);
                refreshLayout.resetNoMoreData();
                presenter.searchData(SEARCH_DATA, searchMap);
                break;
            case R.id.ll_sort:
                draw.openDrawer(rlDraw);
                break;
            // Reset only clears the selection flags and price inputs on screen. It sends no
            // request, and searchMap keeps the old filters until confirm is tapped.
            case R.id.tv_reset:
                resetList(brandAllList);
                resetList(cateAllList);
                resetList(labelAllList);
                brandHeadAdapter.notifyDataSetChanged();
                cateHeadAdapter.notifyDataSetChanged();
                labelHeadAdapter.notifyDataSetChanged();
                edPriceLow.setText("");
                edPriceHigh.setText("");
                break;
            case R.id.tv_confirm:
                draw.closeDrawer(rlDraw);
                // getSelectId scans each group's full list, so selections beyond the sixth are
                // sent even when a group is collapsed to 6 items.
                String brandId = getSelectId(brandAllList, 0);
                if (!TextUtils.isEmpty(brandId)) {
                    searchMap.put("brand_id", brandId);
                } else {
                    searchMap.remove("brand_id");
                }
                String labelId = getSelectId(labelAllList, 2);
                if (!TextUtils.isEmpty(labelId)) {
                    searchMap.put("label_id", labelId);
                } else {
                    searchMap.remove("label_id");
                }
                // If no category is chosen, a keyword search drops the category. A category search
                // restores the starting id instead, so the results stay scoped to the category the
                // screen was opened with.
                String cateId = getSelectId(cateAllList, 1);
                if (!TextUtils.isEmpty(cateId)) {
                    searchMap.put("cate_id", cateId);
                } else {
                    if (type == 4) {
                        searchMap.remove("cate_id");
                    } else {
                        searchMap.put("cate_id", searchContent);
                    }
                }
                // Price bounds are sent as the raw typed strings. An empty field removes its key
                // so an earlier bound does not linger.
                String highPrice = edPriceHigh.getText().toString();
                if (TextUtils.isEmpty(highPrice)) {
                    searchMap.remove("highest_price");
                } else {
                    searchMap.put("highest_price", highPrice);
                }
                String lowPrice = edPriceLow.getText().toString();
                if (TextUtils.isEmpty(lowPrice)) {
                    searchMap.remove("minimum_price");
                } else {
                    searchMap.put("minimum_price", lowPrice);
                }
                page = 1;
                searchMap.put("page", page);
                refreshLayout.resetNoMoreData();
                presenter.searchData(SEARCH_DATA, searchMap);
                break;
            case R.id.tv_search:
                // A new keyword replaces only "content". Sort and drawer filters already in
                // searchMap stay in force, and on a category screen the category keys are kept
                // alongside it.
                String editStr = edSearch.getText().toString();
                if (TextUtils.isEmpty(editStr)) {
                    toast("请输入要搜索的商品");
                    return;
                }
                searchMap.put("content", editStr);
                page = 1;
                searchMap.put("page", page);
                refreshLayout.resetNoMoreData();
                presenter.searchData(SEARCH_DATA, searchMap);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuc(int requestCode, Object obj) {
        super.onSuc(requestCode, obj);
        switch (requestCode) {
            case SEARCH_DRAW:
                // Clears all six lists, then refills each group that has data. For example, 10
                // brands give brandList 6 entries, brandAllList 10, and a header count of 10, so
                // the expand button appears. A group with no data is left empty and gets no
                // header.
                SearchDrawBean searchDrawBean = (SearchDrawBean) ToolUtils.returnObj(obj, SearchDrawBean.class);
                if (searchDrawBean != null) {
                    brandList.clear();
                    cateList.clear();
                    labelList.clear();
                    brandAllList.clear();
                    cateAllList.clear();
                    labelAllList.clear();
                    if (!CollectionUtil.isEmpty(searchDrawBean.getBrand())) {
                        if (searchDrawBean.getBrand().size() > 6) {
                            for (int i = 0; i < 6; i++) {
                                brandList.add(searchDrawBean.getBrand().get(i));
                            }
                        } else {
                            brandList.addAll(searchDrawBean.getBrand());
                        }
                        brandAllList.addAll(searchDrawBean.getBrand());
                        brandHeadAdapter.setHeaderView(R.layout.item_label_title, brandAllList.size());
                        brandHeadAdapter.notifyDataSetChanged();
                    }
                    // When type is 3, the category group is left empty and its header is never
                    // set.
                    if (!CollectionUtil.isEmpty(searchDrawBean.getCateName()) && type != 3) {
                        if (searchDrawBean.getCateName().size() > 6) {
                            for (int i = 0; i < 6; i++) {
                                cateList.add(searchDrawBean.getCateName().get(i));
                            }
                        } else {
                            cateList.addAll(searchDrawBean.getCateName());
                        }
                        cateAllList.addAll(searchDrawBean.getCateName());
                        cateHeadAdapter.setHeaderView(R.layout.item_label_title, cateAllList.size());
                        cateHeadAdapter.notifyDataSetChanged();
                    }
                    if (!CollectionUtil.isEmpty(searchDrawBean.getLabel())) {
                        // The label group fills its full list before the shown list, but the
                        // result is the same as for the other groups.
                        labelAllList.addAll(searchDrawBean.getLabel());
                        if (searchDrawBean.getLabel().size() > 6) {
                            for (int i = 0; i < 6; i++) {
                                labelList.add(searchDrawBean.getLabel().get(i));
                            }
                        } else {
                            labelList.addAll(searchDrawBean.getLabel());
                        }
                        labelHeadAdapter.setHeaderView(R.layout.item_label_title, labelAllList.size());
                        labelHeadAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case SEARCH_DATA:
                // The response is parsed as a page of GoodsBean through a TypeToken so the generic
                // element type survives Gson deserialisation.
                PageBean<GoodsBean> data = (PageBean<GoodsBean>) ToolUtils.returnObj(obj, new TypeToken<PageBean<GoodsBean>>() {
                }.getType());
                // Page 1 replaces the list and later pages append to it, which is why every new
                // query sets page to 1 first.
                if (page == 1) {
                    goods.clear();
                }
                if (!CollectionUtil.isEmpty(data.getList())) {
                    goods.addAll(data.getList());
                    rvGoods.setVisibility(View.VISIBLE);
                } else {
                    // An empty first page shows the empty-result layout and hides the list. Any
                    // empty page also ends load-more until resetNoMoreData is called.
                    if (page == 1) {
                        showNullMessageLayout("暂无符合条件的商品~", R.mipmap.sousuo_img_wu, null);
                        rvGoods.setVisibility(View.GONE);
                    }
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                goodsAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadAllFinish() {
        super.onLoadAllFinish();
        if (CollectionUtil.isEmpty(goods)) {
            showNullMessageLayout("暂无符合条件的商品~", R.mipmap.sousuo_img_wu, null);
        } else {
            rvGoods.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Joins the ids of the selected items with commas.
     * isBrand: 0 = brand id, 2 = label id, otherwise cate id.
     */
    private String getSelectId(List<ValuesBean> list, int isBrand) {
        // Example: if the options with ids 3 and 8 are selected, the buffer becomes "3,8," and the
        // trailing comma is trimmed to "3,8". An empty list gives null and no selection gives "".
        // Callers treat both as "no filter" through TextUtils.isEmpty.
        StringBuffer stringBuffer = new StringBuffer();
        if (CollectionUtil.isEmpty(list)) {
            return null;
        }
        for (ValuesBean b : list) {
            if (b.isSelected()) {
                if (isBrand == 0) {
                    stringBuffer.append(b.getId() + ",");
                } else if (isBrand == 2) {
                    stringBuffer.append(b.getLabel_id() + ",");
                } else {
                    stringBuffer.append(b.getCate_id() + ",");
                }
            }
        }
        if (!TextUtils.isEmpty(stringBuffer.toString())) {
            stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
        }
        return stringBuffer.toString();
    }

    /**
     * Only clears the flags. Because the shown lists hold the same objects, the caller's
     * notifyDataSetChanged on the header adapters is enough to update the visible chips.
     */
    private void resetList(List<ValuesBean> list) {
        if (CollectionUtil.isEmpty(list)) {
            return;
        }
        for (ValuesBean b : list) {
            b.setSelected(false);
        }
    }
}
