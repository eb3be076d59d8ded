/*
 * Fills the home tab from eight kinds of request sent through the AppImpl presenter. Each call
 * carries one of the codes declared below, and onSuc receives that code back to route the reply.
 * For each list section the fragment owns the list and its adapter reads it; onSuc clears or
 * appends in place and then notifies. loadData resets page and reloads all content,
 * pull-to-refresh calls it again, and load-more asks only for more recommended goods. The unread
 * badge is refreshed whenever the tab becomes visible. Customer-service settings are fetched once
 * in init, stored in preferences and passed to onChangeListener.
 */
package com.jalnotor.wan.main.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.classify.activity.SearchHistoryActivity;
import com.jalnotor.wan.goods.adapter.BagGoodsIndexAdapter;
import com.jalnotor.wan.goods.bean.GoodsBean;
import com.jalnotor.wan.home.adapter.GoodsHorAdapter;
import com.jalnotor.wan.home.adapter.GoodsVerAdapter;
import com.jalnotor.wan.home.adapter.HomeCateAdapter;
import com.jalnotor.wan.home.bean.BannerBean;
import com.jalnotor.wan.home.bean.CateBean;
import com.jalnotor.wan.home.bean.MsgCountBean;
import com.jalnotor.wan.login.LoginActivity;
import com.jalnotor.wan.main.inter.OnChangeListener;
import com.jalnotor.wan.mine.bean.HelpServiceBean;
import com.jalnotor.wan.mine.bean.InviteCodeBean;
import com.jalnotor.wan.msg.activity.MsgCenterActivity;
import com.jalnotor.wan.post.acitivity.PostListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.stx.xhb.androidx.XBanner;
import com.obridor.baselib.common.bean.PageBean;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.common.utils.UserManager;
import com.obridor.baselib.mvp.fragment.BaseFragment;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.CollectionUtil;
import com.obridor.baselib.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab: banner, recommended categories, bag goods, hot goods, the paged recommended goods
 * and the unread badge. It also reads the customer-service settings for the other screens.
 */
public class HomeFragment extends BaseFragment<IBaseLoadView, AppImpl> {
    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.img1)
    ImageView imgBac;
    @BindView(R.id.img_group)
    ImageView imgGroup;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_bag)
    View llBag;
    @BindView(R.id.rv_bag_good)
    RecyclerView rvBagGood;
    @BindView(R.id.tv_flag)
    TextView tvFlag;
    @BindView(R.id.rv_classify_good)
    RecyclerView rvClassifyGood;
    @BindView(R.id.sv)
    NestedScrollView sv;
    @BindView(R.id.tv_unread_count)
    TextView tvCount;
    @BindView(R.id.rv_recommend_classify)
    RecyclerView rvRecommendClassify;
    @BindView(R.id.rl_recommend)
    RelativeLayout rlRecommend;
    @BindView(R.id.rv_recommend)
    RecyclerView rvReCommend;
    @BindView(R.id.tv)
    TextView tvRecommendTip;

    /**
     * Request codes paired with each presenter call; onSuc switches on them, so each must stay
     * distinct.
     */
    private static final int BANNER = 1;
    private static final int CATE = 2;
    private static final int BAG = 3;
    private static final int HOT_GOODS = 4;
    private static final int GOODS = 5;
    private static final int UNREAD_COUNT = 6;
    private static final int SERVICE = 7;
    private static final int SERVICE_PHONE = 8;

    /**
     * Each list is created once and shared with its adapter; onSuc only clears, fills and
     * notifies. Assigning a new list object would leave the adapter showing the old one.
     */
    List<CateBean> cateBeans;
    HomeCateAdapter cateAdapter;
    List<GoodsBean> bagGoods;
    BagGoodsIndexAdapter bagAdapter;
    List<GoodsBean> hotGoods;
    GoodsHorAdapter hotAdapter;
    List<GoodsBean> goods;
    GoodsVerAdapter goodsAdapter;

    /**
     * Set by the host and possibly never set, so every use checks for null first.
     */
    OnChangeListener onChangeListener;

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.frag_home;
    }

    @Override
    protected void init() {
        // initAdapter runs before loadData so the lists exist before any reply reaches onSuc and
        // writes into them.
        initSmartRefresh(refreshLayout);
        initAdapter();
        loadData();
        // These two settings requests are sent only here and are not part of loadData, so
        // pull-to-refresh does not fetch them again.
        presenter.getConfig(SERVICE, "QR_CODE");
        presenter.getHelpService(SERVICE_PHONE);
    }

    private void initAdapter() {
        cateBeans = new ArrayList<>();
        cateAdapter = new HomeCateAdapter(getActivity(), cateBeans);
        // Categories fill a five-column grid.
        rvRecommendClassify.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        rvRecommendClassify.setAdapter(cateAdapter);

        bagGoods = new ArrayList<>();
        bagAdapter = new BagGoodsIndexAdapter(getActivity(), bagGoods);
        rvBagGood.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvBagGood.setAdapter(bagAdapter);

        hotGoods = new ArrayList<>();
        hotAdapter = new GoodsHorAdapter(getActivity(), hotGoods);
        rvClassifyGood.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With nested scrolling off, this list and the recommended grid move with the enclosing
        // NestedScrollView instead of scrolling on their own.
        rvClassifyGood.setNestedScrollingEnabled(false);
        rvClassifyGood.setAdapter(hotAdapter);

        goods = new ArrayList<>();
        goodsAdapter = new GoodsVerAdapter(getActivity(), goods);
        // Recommended goods use a two-column grid.
        rvReCommend.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvReCommend.setNestedScrollingEnabled(false);
        rvReCommend.setAdapter(goodsAdapter);
    }

    /**
     * Reloads every part of the page from its first page.
     */
    private void loadData() {
        // page goes back to 1 before the GOODS request, so its reply clears the old list instead
        // of appending to it.
        page = 1;
        presenter.getHomeBanner(BANNER, null);
        presenter.getRecommendCate(CATE);
        presenter.getBagList(BAG);
        // The third argument goes out as the list limit.
        presenter.getRecommedGoods(HOT_GOODS, 1, 6);
        presenter.getHomeGoodsIndex(GOODS, page);
        loadUnreadCount();
    }

    private void loadUnreadCount() {
        // When logged out, the badge is hidden and no request is sent.
        if (UserManager.sharedInstance(getActivity()).getCurrentLoginUser() != null) {
            presenter.getUnreadCount(UNREAD_COUNT);
        } else {
            tvCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs while this fragment is hidden behind another tab, so only a visible
        // tab refreshes its badge.
        if (!isHidden()) {
            canShowProgress = false;
            loadUnreadCount();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Switching back to this tab calls onHiddenChanged rather than onResume, so the badge is
        // refreshed here as well.
        if (!hidden) {
            canShowProgress = false;
            loadUnreadCount();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Reloads every section, banner included, after the base class handles the refresh.
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Only the recommended goods are requested, at the current value of page; the other
        // sections keep what they show.
        presenter.getHomeGoodsIndex(GOODS, page);
    }

    @OnClick({R.id.ed_search, R.id.img_group, R.id.img_msg, R.id.tv_zhongcao_more})
    public void onClick(View view) {
        if (isClickFast(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.ed_search:
                startActivity(new Intent(getActivity(), SearchHistoryActivity.class));
                break;
            case R.id.img_group:
                if (onChangeListener != null) {
                    // Asks the host to switch with the value 2; nothing happens when no listener
                    // is set.
                    onChangeListener.changeListener(2);
                }
                break;
            case R.id.img_msg:
                // Logged-out users go to the login screen instead of the message center.
                if (UserManager.sharedInstance(getActivity()).getCurrentLoginUser() == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), MsgCenterActivity.class));
                break;
            case R.id.tv_zhongcao_more:
                startActivity(new Intent(getActivity(), PostListActivity.class));
                break;
        }
    }

    private void initBanner(final List<BannerBean> banners) {
        // banners is final so the loader below can index the same list by position.
        xbanner.setBannerData(banners);
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // path is a server url, or the placeholder's drawable id.
                Glide.with(HomeFragment.this).load(banners.get(position).getPath()).into((ImageView) view);
            }
        });
    }

    @Override
    public void onSuc(int code, Object object) {
        super.onSuc(code, object);
        // A reply that cannot be read leaves its part of the page as it was.
        try {
            switch (code) {
                case BANNER:
                    List<BannerBean> banners = (List<BannerBean>) ToolUtils.returnObj(object, new TypeToken<List<BannerBean>>() {
                    }.getType());
                    // A null or empty reply is replaced by one placeholder whose path is a
                    // drawable id. For example, [] becomes a single-item list, so the banner never
                    // ends up with no slides.
                    if (CollectionUtil.isEmpty(banners)) {
                        banners = new ArrayList<>();
                        BannerBean bb = new BannerBean();
                        bb.setPath(R.mipmap.haipin_banner);
                        banners.add(bb);
                    }
                    initBanner(banners);
                    break;
                case CATE:
                    List<CateBean> cates = (List<CateBean>) ToolUtils.returnObj(object, new TypeToken<List<CateBean>>() {
                    }.getType());
                    // Cleared before adding, so a refresh replaces the old categories, and a null
                    // or empty reply leaves the grid empty and hidden.
                    cateBeans.clear();
                    if (!CollectionUtil.isEmpty(cates)) {
                        cateBeans.addAll(cates);
                    }
                    rvRecommendClassify.setVisibility(cateBeans.isEmpty() ? View.GONE : View.VISIBLE);
                    cateAdapter.notifyDataSetChanged();
                    break;
                case BAG:
                    List<GoodsBean> bags = (List<GoodsBean>) ToolUtils.returnObj(object, new TypeToken<List<GoodsBean>>() {
                    }.getType());
                    bagGoods.clear();
                    if (!CollectionUtil.isEmpty(bags)) {
                        bagGoods.addAll(bags);
                    }
                    // The whole bag block hides when there are no bag goods, not just its list.
                    llBag.setVisibility(bagGoods.isEmpty() ? View.GONE : View.VISIBLE);
                    bagAdapter.notifyDataSetChanged();
                    break;
                case HOT_GOODS:
                    PageBean<GoodsBean> hot = (PageBean<GoodsBean>) ToolUtils.returnObj(object, new TypeToken<PageBean<GoodsBean>>() {
                    }.getType());
                    hotGoods.clear();
                    if (hot != null && !CollectionUtil.isEmpty(hot.getList())) {
                        hotGoods.addAll(hot.getList());
                    }
                    // The label and the list hide and show together, based on the same emptiness
                    // check.
                    tvFlag.setVisibility(hotGoods.isEmpty() ? View.GONE : View.VISIBLE);
                    rvClassifyGood.setVisibility(hotGoods.isEmpty() ? View.GONE : View.VISIBLE);
                    hotAdapter.notifyDataSetChanged();
                    break;
                case GOODS:
                    PageBean<GoodsBean> data = (PageBean<GoodsBean>) ToolUtils.returnObj(object, new TypeToken<PageBean<GoodsBean>>() {
                    }.getType());
                    // Page 1 replaces the list and later pages append to it.
                    if (page == 1) {
                        goods.clear();
                    }
                    // A null or empty page tells the refresh layout there is nothing more to load.
                    // For example, if page 3 returns no items, the items from pages 1 and 2 stay
                    // and load-more stops.
                    if (data != null && !CollectionUtil.isEmpty(data.getList())) {
                        goods.addAll(data.getList());
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    // The section hides only when nothing is loaded at all, so a short last page
                    // keeps it visible.
                    rlRecommend.setVisibility(goods.isEmpty() ? View.GONE : View.VISIBLE);
                    goodsAdapter.notifyDataSetChanged();
                    break;
                case UNREAD_COUNT:
                    MsgCountBean countBean = (MsgCountBean) ToolUtils.returnObj(object, MsgCountBean.class);
                    // A null bean leaves the badge as it was. Otherwise 5 shows "5", 120 shows
                    // "99+", and 0 hides the badge.
                    if (countBean != null) {
                        if (countBean.getUnread_total() != 0) {
                            tvCount.setText(countBean.getUnread_total() > 99 ? "99+" : countBean.getUnread_total() + "");
                            tvCount.setVisibility(View.VISIBLE);
                        } else {
                            tvCount.setVisibility(View.GONE);
                        }
                    }
                    break;
                case SERVICE:
                    InviteCodeBean bean = (InviteCodeBean) ToolUtils.returnObj(object, InviteCodeBean.class);
                    if (bean != null) {
                        // Read by the goods detail page ("2" shows its service button).
                        PreferenceUtil.getIntance(getActivity()).putString("KEFU_SERVICE_SHOW", bean.getCustomer_service_show());
                        PreferenceUtil.getIntance(getActivity()).putString("KEFU_SERVICE_IMG", bean.getCustomer_service_img());
                    }
                    // Also called when the reply could not be read, in which case the listener
                    // receives null.
                    if (onChangeListener != null) {
                        onChangeListener.refreshService(bean);
                    }
                    break;
                case SERVICE_PHONE:
                    HelpServiceBean help = (HelpServiceBean) ToolUtils.returnObj(object, HelpServiceBean.class);
                    // The hotline number is read by the after-sale detail and invite-code screens.
                    if (help != null && help.getCustomer_service() != null && help.getCustomer_service().getHotline() != null) {
                        // Each level is null-checked, and only the hotline phone is stored; a
                        // reply missing any level stores nothing.
                        PreferenceUtil.getIntance(getActivity()).putString("PHONE_SERVICE", help.getCustomer_service().getHotline().getPhone());
                    }
                    break;
            }
        } catch (Exception e) {
            // The error is only logged, so a failed reply leaves the page as it was without
            // stopping later replies.
            Log.e("---", e.toString());
        }
    }
}
