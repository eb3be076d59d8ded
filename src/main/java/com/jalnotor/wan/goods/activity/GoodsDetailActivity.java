/*
 * Shows one product's detail screen and sends the user's buy, cart, group, favourite and share
 * actions to the presenter or to dialogs. onCreate reads the product, point and team ids from the
 * intent, builds the banner and the three lists, then requests the detail. Every presenter request
 * carries one of the request-code constants, and onSuc switches on that code to update the screen.
 * The DETAIL response stores goodsBean, which the click handlers and dialogs later read.
 * initDetail picks the price block and bottom bar by product type, and for type 3 it also requests
 * the open-team list and starts the countdown.
 */
package com.jalnotor.wan.goods.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.pic.GlideEngine;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.base.ShareUtil;
import com.jalnotor.wan.base.bean.ValuesBean;
import com.jalnotor.wan.goods.adapter.GoodsDetailCommentAdapter;
import com.jalnotor.wan.goods.adapter.TeamListAdapter;
import com.jalnotor.wan.goods.bean.GoodsBean;
import com.jalnotor.wan.goods.bean.GoodsCommentBean;
import com.jalnotor.wan.goods.bean.GoodsItemBean;
import com.jalnotor.wan.goods.bean.RecommendGoodBean;
import com.jalnotor.wan.goods.bean.TeamListBean;
import com.jalnotor.wan.goods.dialog.InviteCodeDialog;
import com.jalnotor.wan.goods.dialog.NormalGoodsDialog;
import com.jalnotor.wan.goods.dialog.TeamGroupMoreDialog;
import com.jalnotor.wan.home.adapter.GoodsVerAdapter;
import com.jalnotor.wan.home.bean.BannerBean;
import com.jalnotor.wan.login.LoginActivity;
import com.jalnotor.wan.main.activity.MainActivity;
import com.jalnotor.wan.order.activity.GroupSucActivity;
import com.jalnotor.wan.order.bean.OrderBean;
import com.jalnotor.wan.util.ServiceListenerUtils;
import com.obridor.baselib.common.adapter.CommonAdapter;
import com.obridor.baselib.common.adapter.ViewHolder;
import com.obridor.baselib.common.bean.PageBean;
import com.obridor.baselib.common.bean.UserBean;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.common.utils.UserManager;
import com.obridor.baselib.common.view.CommonItem;
import com.obridor.baselib.common.view.TagTextView;
import com.obridor.baselib.loader.GlideImageLoader;
import com.obridor.baselib.loader.IjkVideoLoader;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.CollectionUtil;
import com.obridor.baselib.utils.DateUtil;
import com.obridor.baselib.utils.LogUtils;
import com.obridor.baselib.utils.PreferenceUtil;
import com.obridor.baselib.widget.Xbanner;
import com.zk.banner.Transformer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Uses AppImpl as its presenter, and every network result comes back to this instance through
 * onSuc.
 */
public class GoodsDetailActivity extends BaseActivity<IBaseLoadView, AppImpl> {
    /**
     * Request codes passed with every presenter call and switched on in onSuc. Each must stay
     * distinct, because a duplicate value would send one response into another request's branch.
     */
    private static final int DETAIL = 0;
    private static final int GUESS_LIKE = 1;
    private static final int COLLECT = 3;
    private static final int INVITE_CODE = 4;
    private static final int GROUP_TEAM = 5;
    private static final int ADD_CART = 6;
    private static final int START_GROUP = 7;

    /**
     * Read once from the intent in onCreate, defaulting to 0 when absent. productId and pointId go
     * with every detail request. A nonzero teamId makes the group button join that team instead of
     * starting a new one.
     */
    int productId, teamId, pointId;
    /**
     * Null when the screen was not opened for an existing group order. initDetail then labels the
     * group button for starting a group; otherwise it labels it for joining.
     */
    String teamOrderId;
    @BindView(R.id.xbanner)
    Xbanner xBanner;
    @BindView(R.id.tv_price_normal)
    TextView tvPriceNormal;
    @BindView(R.id.tv_price_org)
    TextView tvPriceOrg;
    @BindView(R.id.rl_bottom_narmal)
    RelativeLayout rlBottomNoral;
    @BindView(R.id.tv_goods_name)
    TagTextView tvGoodsName;
    @BindView(R.id.tv_sale_count)
    TextView tvSaleCount;
    @BindView(R.id.tv_sale)
    TextView tvSaleTip;
    /**
     * Bound in hour, minute, second order, so the countdown in initDetail writes index 0, 1 and 2
     * respectively.
     */
    @BindViews({R.id.tv_h, R.id.tv_min, R.id.tv_second})
    TextView[] tvTimer;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    @BindView(R.id.tv_cart_count2)
    TextView tvCartCount2;
    @BindView(R.id.tv_guarantee)
    TextView tvGuaranteeTip;
    @BindView(R.id.rl_guarantee)
    RelativeLayout rlGuaranteeItem;
    @BindView(R.id.rl_sale)
    RelativeLayout rlSaleItem;
    @BindView(R.id.tv_comments_num)
    TextView tvCommentsNum;
    @BindView(R.id.tv_comments_add)
    TextView tvCommentsAdd;
    @BindView(R.id.tv_comments_pic)
    TextView tvCommentsPic;
    @BindView(R.id.tv_param)
    TextView tvParam;
    @BindView(R.id.tv_tip1)
    TextView tvTimerTip;
    @BindView(R.id.tv_comment_new)
    TextView tvCommentsNew;
    @BindView(R.id.ll_comments)
    LinearLayout llComments;
    @BindView(R.id.ll_reommend)
    View llRecommend;

    @BindView(R.id.rv_details)
    RecyclerView rvDetails;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.rv_comments)
    RecyclerView rvComment;
    @BindView(R.id.tv_collect)
    TextView tvCollect;

    @BindView(R.id.rl_price_normal)
    View rlPriceNormal;
    @BindView(R.id.rl_price_point)
    View rlPricePoint;
    @BindView(R.id.tv_price_point)
    TextView tvPricePoint;
    @BindView(R.id.rl_bottom_point)
    View rlBottomPoint;
    @BindView(R.id.rl_bottom_bag)
    View rlBottomBag;

    //组团
    @BindView(R.id.tv_price_group)
    TextView tvPriceGroup;
    @BindView(R.id.tv_price_group_org)
    TextView tvPriceGroupOrg;
    @BindView(R.id.rl_bottom_group)
    View rlBottomGroup;
    @BindView(R.id.to_buy_group2)
    TextView tvGroupBuy;
    @BindView(R.id.v_timer)
    View vTimer;

    @BindView(R.id.rv_team)
    RecyclerView rvTeam;
    @BindView(R.id.ll_team)
    View llTeam;
    /**
     * Replaced on each GROUP_TEAM response; onDestroy calls cancelAllTimers on whichever instance
     * is current.
     */
    TeamListAdapter teamListAdapter;
    @BindView(R.id.tv_more_team)
    TextView tvTeamMore;
    @BindView(R.id.tv_team_tip)
    TextView tvTeamTip;
    @BindView(R.id.rl_param)
    View rlParam;
    @BindView(R.id.rl_group)
    RelativeLayout rlGroup;

    @BindView(R.id.img_kefu)
    ImageView imgKefu;
    @BindView(R.id.main_ll)
    View mainLl;

    /**
     * Banner sources for xBanner: the video path first when one is present, then the banner image
     * paths. Created in initBanner and refilled by every initDetail call.
     */
    List<String> images;
    /**
     * Backing list of imgAdapter. It is cleared and refilled in place on each detail load, so the
     * adapter keeps the same list reference.
     */
    List<BannerBean> detailImgs;
    CommonAdapter<BannerBean> imgAdapter;
    /**
     * Uses the same in-place clear-and-refill pattern as detailImgs, driven by the GUESS_LIKE
     * response.
     */
    List<GoodsBean> recommendGoods;
    GoodsVerAdapter recommendAdapter;
    /**
     * Newest comments from the detail response, shown through commentAdapter and refilled in
     * place.
     */
    List<GoodsCommentBean> comments;
    GoodsDetailCommentAdapter commentAdapter;
    /**
     * Set by the DETAIL response. The click handlers and the sale, guarantee and parameter dialogs
     * read it, so it stays null until the first detail arrives.
     */
    GoodsBean goodsBean;
    /**
     * timer drives the group-order countdown. It is cancelled before a replacement starts and
     * again in onDestroy.
     */
    CountDownTimer timer, timer1, timer2;
    int skuQuantity;
    /**
     * Refreshed from UserManager on every onResume, so a login completed in LoginActivity is seen
     * when the user returns. Null means no one is logged in.
     */
    UserBean userBean;
    IjkVideoLoader ijkVideoLoader;

    @Override
    protected void createPresenter() {
        // The presenter reports results back to this activity, where onSuc dispatches on the
        // request code.
        presenter = new AppImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras give 0 for the ids and null for teamOrderId.
        productId = getIntent().getIntExtra("productId", 0);
        pointId = getIntent().getIntExtra("pointId", 0);
        teamOrderId = getIntent().getStringExtra("teamOrderId");
        teamId = getIntent().getIntExtra("teamId", 0);
        settitle("商品详情");
        initGoBack();
        // These init calls must come before the detail request, because initDetail writes into
        // images, detailImgs and comments, which these methods create.
        initBanner();
        initImgDetail();
        initRecommend();
        initComment();
        tvCommentsNew.setSelected(true);
        // The response arrives in onSuc under DETAIL and drives initDetail.
        presenter.getGoodsDetail(DETAIL, productId, pointId, teamOrderId);
        String type = PreferenceUtil.getIntance(this).getString("KEFU_SERVICE_SHOW");
        // The floating image shows only when the stored preference string contains "2"; a missing
        // or empty value hides it.
        if (!TextUtils.isEmpty(type) && type.contains("2")) {
            //显示客服
            ServiceListenerUtils.getInstance().initListener(this, imgKefu, mainLl);
            imgKefu.setVisibility(View.VISIBLE);
            String img = PreferenceUtil.getIntance(this).getString("KEFU_SERVICE_IMG");
            Glide.with(this).load(img).transform(new CircleCrop()).into(imgKefu);
        } else
            imgKefu.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from login or another screen refreshes both the user
        // and the recommendations.
        userBean = UserManager.sharedInstance(this).getCurrentLoginUser();
        presenter.getRecommendGuess(GUESS_LIKE, productId);
    }

    private void initImgDetail() {
        detailImgs = new ArrayList<>();
        // Each row shows one detail image in a zoomable SubsamplingScaleImageView. Glide first
        // downloads the image to a file, and the view then loads that file by uri, which lets it
        // decode large images in tiles rather than as one bitmap.
        imgAdapter = new CommonAdapter<BannerBean>(this, R.layout.item_goods_detail_img, detailImgs) {
            @Override
            public void convert(ViewHolder holder, BannerBean goodsBean) {
                SubsamplingScaleImageView longImg = holder.getView(R.id.img_detail);
                longImg.setQuickScaleEnabled(true);
                longImg.setZoomEnabled(true);
                longImg.setDoubleTapZoomDuration(100);
                longImg.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                longImg.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                Glide.with(mContext).load(goodsBean.getPath()).downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, Transition<? super File> transition) {
                        Uri uri = Uri.fromFile(resource);
                        longImg.setImage(ImageSource.uri(uri), new ImageViewState(0, new PointF(0, 0), 0));
                    }
                });
                longImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ignores rapid repeat taps.
                        if (ToolUtils.isFastClick()) return;
                        // Builds the preview list from every detail image, not only this one. It
                        // opens the preview at this row's adapter position, so the user can swipe
                        // through all of them.
                        List<LocalMedia> selectList = new ArrayList<>();
                        for (BannerBean img : detailImgs) {
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath((String) img.getPath());
                            selectList.add(localMedia);
                        }
                        PictureSelector.create((Activity) mContext)
                                .themeStyle(R.style.picture_default_style)
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(getPosition(holder), selectList);
                    }
                });
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvDetails.setLayoutManager(manager);
        rvDetails.setAdapter(imgAdapter);
    }

    private void initRecommend() {
        recommendGoods = new ArrayList<>();
        recommendAdapter = new GoodsVerAdapter(this, recommendGoods);
        // Two-column grid.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rvRecommend.setLayoutManager(manager);
        rvRecommend.setAdapter(recommendAdapter);
    }

    private void initComment() {
        comments = new ArrayList<>();
        commentAdapter = new GoodsDetailCommentAdapter(this, comments);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvComment.setLayoutManager(manager);
        rvComment.setAdapter(commentAdapter);
    }

    //普通参团
    private void pinDialog(TeamListBean bean) {
        // Joins the chosen team using that team's own order id and team id. These override the
        // activity's intent values for this dialog only.
        toGroup(bean.getTeamOrderId(), bean.getTeamId());
    }

    /**
     * Shows the open-team section only when the GROUP_TEAM page has entries. The header uses the
     * page's total count, the More link opens a dialog with the full page list, and the inline
     * list keeps the first two teams at most.
     */
    private void initTeam(PageBean<TeamListBean> pageBean) {
        if (pageBean == null || CollectionUtil.isEmpty(pageBean.getList())) {
            llTeam.setVisibility(View.GONE);
            return;
        } else {
            llTeam.setVisibility(View.VISIBLE);
        }
        tvTeamTip.setText(pageBean.getCount() + "人在开团，可直接参与");
        tvTeamMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreTeamDialog(pageBean.getList(), new TeamListAdapter.OnPinClickListener() {
                    @Override
                    public void toPin(TeamListBean bean) {
                        pinDialog(bean);
                    }
                });
            }
        });
        List<TeamListBean> list = new ArrayList<>();
        // With a single team, get(1) throws after the first add and the exception is ignored,
        // leaving one row. With two or more entries, exactly the first two are kept.
        try {
            list.add(pageBean.getList().get(0));
            list.add(pageBean.getList().get(1));
        } catch (Exception e) {

        }
        // Taps in both the inline list and the More dialog go through pinDialog.
        teamListAdapter = new TeamListAdapter(this, list, new TeamListAdapter.OnPinClickListener() {
            @Override
            public void toPin(TeamListBean bean) {
                pinDialog(bean);
            }
        });
        rvTeam.setLayoutManager(new LinearLayoutManager(this));
        rvTeam.setAdapter(teamListAdapter);
    }

    private void showMoreTeamDialog(List<TeamListBean> list, TeamListAdapter.OnPinClickListener listener) {
        new TeamGroupMoreDialog(this, list, listener).show();
    }

    /**
     * ***********************************************************************点击事件
     */
    @OnClick(value = {R.id.img_cart2, R.id.to_buy_point, R.id.tv_add_cart, R.id.to_buy, R.id.tv_comments_add, R.id.tv_collect, R.id.img_cart, R.id.tv_comments_pic, R.id.tv_comment_new, R.id.to_buy_group2, R.id.tv_share, R.id.tv_more_comments, R.id.to_buy_bag, R.id.rl_sale, R.id.rl_guarantee, R.id.rl_param})
    public void onClick(View v) {
        // Debounces repeat taps before any branch runs.
        if (isClickFast(v)) return;
        switch (v.getId()) {
            case R.id.img_cart:
            case R.id.img_cart2:
                startActivity(new Intent(this, MainActivity.class).putExtra("index", 3));
                break;
            case R.id.rl_param:
                paramDialog();
                break;
            // to_buy_bag adds a grade check, requiring grade id 1. With no break, it then falls
            // through to the to_buy checks and the same buy dialog.
            case R.id.to_buy_bag:
                if (userBean == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                if (userBean.getGradeId() != 1) {
                    toast("目前等级不能购买此商品");
                    return;
                }
            case R.id.to_buy:
                if (userBean == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // A refer user id of 0 means no inviter is bound, so the invite-code dialog opens
                // instead. Its success sets the id to 1, so this check passes next time.
                if (userBean.getReferUserId() == 0) {
                    showInviteCodeDialog();
                    return;
                }
                new NormalGoodsDialog(this, goodsBean, 1, goodsBean.getProductType(), goodsBean.getProductName()).show();
                break;
            // Requires login only, without the refer-user check that the other buy paths apply.
            case R.id.to_buy_point:
                if (userBean == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                new NormalGoodsDialog(this, goodsBean, 1, goodsBean.getProductType(), goodsBean.getProductName()).show();
                break;
            case R.id.to_buy_group2:
                if (userBean == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                if (userBean.getReferUserId() == 0) {
                    showInviteCodeDialog();
                    return;
                }
                // Opens the SKU dialog for group buying with the intent's teamOrderId; it reads
                // goodsBean from the DETAIL response.
                final NormalGoodsDialog dialogTeam = new NormalGoodsDialog(this, goodsBean, teamOrderId, 3,
                        goodsBean.getProductName());
                // A team id from the intent means joining that team with its preselected option.
                // Otherwise the dialog lists the team options, and starting a group sends
                // START_GROUP through confirmOrder; success opens GroupSucActivity.
                if (teamId != 0) {
                    dialogTeam.setTeamId(teamId);
                    dialogTeam.setSelectTeam(goodsBean.getSelect_team());
                } else {//开团逻辑
                    dialogTeam.setJoin_explain(goodsBean.getJoin_explain());
                    dialogTeam.setTeamItems(goodsBean.getTeam());
                    dialogTeam.setListener(new NormalGoodsDialog.CartListener() {
                        @Override
                        public void addShopCart(int skuId, int quantity) {
                        }

                        @Override
                        public void startGroup(int teamId, String skuJson) {
                            // Only the SKU json and team id vary per call; the other arguments are
                            // fixed values.
                            presenter.confirmOrder(START_GROUP, skuJson, 0, "0", teamId, "", 0);
                        }
                    });
                }
                dialogTeam.show();
                break;
            case R.id.tv_add_cart:
                if (userBean == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                if (userBean.getReferUserId() == 0) {
                    showInviteCodeDialog();
                    return;
                }
                // The chosen SKU and quantity come back through addShopCart and are sent as
                // ADD_CART. That success reloads the detail so the cart badges show the new count.
                new NormalGoodsDialog(this, goodsBean, 0, new NormalGoodsDialog.CartListener() {
                    @Override
                    public void addShopCart(int skuId, int quantity) {
                        skuQuantity = quantity;
                        presenter.addShopCart(ADD_CART, productId, skuId, quantity);
                    }

                    @Override
                    public void startGroup(int teamId, String skuJson) {

                    }
                }).show();
                break;
            case R.id.rl_sale:
                saleDialog();
                break;
            case R.id.rl_guarantee:
                guaranteeDialog();
                break;
            case R.id.tv_collect://收藏
                if (userBean == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // Sends type 2 when the item is already marked as a favourite and 1 otherwise. The
                // mark itself flips only when COLLECT succeeds, so a failed request leaves it
                // unchanged.
                int type = tvCollect.isSelected() ? 2 : 1;
                presenter.collectGood(COLLECT, productId + "", type);
                break;
            case R.id.tv_more_comments:
                // The evaluation list opens unfiltered here; the three tabs below pass type 2, 1
                // and 0 with the same product id.
                startActivity(new Intent(this, EvaluateActivity.class).putExtra("productId", productId));
                break;
            case R.id.tv_comment_new:
                startActivity(new Intent(this, EvaluateActivity.class).putExtra("type", 2).putExtra("productId", productId));
                break;
            case R.id.tv_comments_add:
                startActivity(new Intent(this, EvaluateActivity.class).putExtra("type", 1).putExtra("productId", productId));
                break;
            case R.id.tv_comments_pic:
                startActivity(new Intent(this, EvaluateActivity.class).putExtra("type", 0).putExtra("productId", productId));
                break;
            case R.id.tv_share:
                if (userBean == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // Shares with the user's own invited code, which is why login is required first.
                ShareUtil.toShareNormal(this, productId, goodsBean.getProductImg(), goodsBean.getProductName(), userBean.getInvitedCode());
                break;
        }
    }

    /**
     * Kept so the INVITE_CODE success can dismiss the dialog that made the request; each
     * showInviteCodeDialog call replaces it.
     */
    Dialog inviteDialog;

    private void showInviteCodeDialog() {
        // A bind success returns as INVITE_CODE, which dismisses this dialog and records the
        // inviter locally.
        inviteDialog = new InviteCodeDialog(this, new InviteCodeDialog.OnClickListener() {
            @Override
            public void toBind(String code) {
                presenter.bindInviteCode(INVITE_CODE, code);
            }
        });
        inviteDialog.show();
    }

    /**
     * Applies the same login and inviter checks as the buy buttons, then opens the group SKU
     * dialog for the given team. Unlike the button path, it sets no preselected option or team
     * list.
     */
    private void toGroup(String teamOrderId, int teamId) {
        if (userBean == null) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        if (userBean.getReferUserId() == 0) {
            showInviteCodeDialog();
            return;
        }
        NormalGoodsDialog dialogTeam = new NormalGoodsDialog(this, goodsBean, teamOrderId, 3,
                goodsBean.getProductName());
        dialogTeam.setTeamId(teamId);
        dialogTeam.show();
    }

    @Override
    public void onSuc(int type, Object object) {
        // All branches sit in one try, so a malformed response or a failing step is logged instead
        // of crashing the screen.
        super.onSuc(type, object);
        try {
            switch (type) {
                case START_GROUP:
                    // The order response supplies the order id and team order id for the success
                    // screen; productId is passed there as a string.
                    OrderBean bean = ToolUtils.returnObj(object, OrderBean.class);
                    startActivity(new Intent(this, GroupSucActivity.class).putExtra("orderId", bean.getOrderId())
                            .putExtra("teamOrderId", bean.getTeamOrderId()).putExtra("type", 0)
                            .putExtra("productId", String.valueOf(productId))
                            .putExtra("imgPath", goodsBean.getProductImg())
                            .putExtra("productName", goodsBean.getProductName()));
                    break;
                case ADD_CART:
                    // Reloads the whole detail to refresh shopping_cart for the badges, rather
                    // than adding the quantity locally.
                    presenter.getGoodsDetail(DETAIL, productId, pointId, teamOrderId);
                    break;
                case GROUP_TEAM:
                    // The type token keeps the generic page type, so list entries become
                    // TeamListBean.
                    initTeam(ToolUtils.returnObj(object, new TypeToken<PageBean<TeamListBean>>() {
                    }.getType()));
                    break;
                case INVITE_CODE:
                    if (inviteDialog != null) inviteDialog.dismiss();
                    toast("邀请码绑定成功");
                    // userBean is non-null here, because the invite dialog opens only after the
                    // login check. Setting 1 makes every later refer-user check pass, and
                    // updateLoginUser stores the change.
                    userBean.setReferUserId(1);
                    UserManager.sharedInstance(this).updateLoginUser(userBean);
                    break;
                case COLLECT:
                    // Flips locally to match the type that was sent in onClick.
                    tvCollect.setSelected(!tvCollect.isSelected());
                    break;
                case GUESS_LIKE:
                    // A null payload leaves the previous recommendations in place; an empty list
                    // hides the section.
                    if (object == null) return;
                    RecommendGoodBean recommendGoodBean = ToolUtils.returnObj(object, RecommendGoodBean.class);
                    recommendGoods.clear();
                    if (!CollectionUtil.isEmpty(recommendGoodBean.getGuess_you_like_it())) {
                        recommendGoods.addAll(recommendGoodBean.getGuess_you_like_it());
                        llRecommend.setVisibility(View.VISIBLE);
                    } else {
                        llRecommend.setVisibility(View.GONE);
                    }
                    recommendAdapter.notifyDataSetChanged();
                    break;
                case DETAIL:
                    if (object == null) return;
                    // Replaces goodsBean, so later taps use the latest response.
                    goodsBean = ToolUtils.returnObj(object, GoodsBean.class);
                    initDetail(goodsBean);
                    break;
            }
        } catch (Exception e) {
            Log.e("obridor", e.toString());
        }
    }

    /**
     * Rebuilds the screen from one response and can run repeatedly: lists are cleared before
     * refilling, and the countdown is replaced. Each product-type branch sets every layout block's
     * visibility; types other than 5, 1, 6 and 3 leave those blocks as they were.
     */
    private void initDetail(GoodsBean goodsBean) {
        if (goodsBean == null) return;
        // With a video, it becomes the first banner item; otherwise the images start at index 0.
        images.clear();
        String vedio = goodsBean.getVideoPath();
        if (TextUtils.isEmpty(vedio)) { //如果没有视频的话，图片顶到前面
            images.clear();
        } else {
            images.add(vedio);
        }
        if (!CollectionUtil.isEmpty(goodsBean.getBanners()))
            for (BannerBean s : goodsBean.getBanners()) {
                images.add((String) s.getPath());
            }
        xBanner.setImages(images);
        xBanner.start();
        // Both cart badges hide at a count of 0 and show the number otherwise.
        tvCartCount.setVisibility(goodsBean.getShopping_cart() == 0 ? View.GONE : View.VISIBLE);
        tvCartCount.setText(goodsBean.getShopping_cart() + "");
        tvCartCount2.setVisibility(goodsBean.getShopping_cart() == 0 ? View.GONE : View.VISIBLE);
        tvCartCount2.setText(goodsBean.getShopping_cart() + "");
        switch (goodsBean.getProductType()) {
            // Type 5 shows only the point price and the point bottom bar.
            case 5:
                rlPriceNormal.setVisibility(View.GONE);
                rlBottomPoint.setVisibility(View.VISIBLE);
                rlPricePoint.setVisibility(View.VISIBLE);
                rlGroup.setVisibility(View.GONE);
                rlBottomBag.setVisibility(View.GONE);
                rlBottomGroup.setVisibility(View.GONE);
                rlBottomNoral.setVisibility(View.GONE);
                tvPricePoint.setText(goodsBean.getPoint() + "积分");
                break;
            case 1://普通商品
                rlPriceNormal.setVisibility(View.VISIBLE);
                rlBottomPoint.setVisibility(View.GONE);
                rlPricePoint.setVisibility(View.GONE);
                rlGroup.setVisibility(View.GONE);
                rlBottomBag.setVisibility(View.GONE);
                rlBottomGroup.setVisibility(View.GONE);
                rlBottomNoral.setVisibility(View.VISIBLE);
                tvPriceNormal.setText(getString(R.string.double_money_2, goodsBean.getSalePrice()));
                tvPriceOrg.setText(getString(R.string.str_money, goodsBean.getMarketPrice()));
                tvPriceOrg.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                break;
            // Type 6 shows the normal price with the bag bottom bar, whose button adds the grade
            // check in onClick.
            case 6:
                rlPriceNormal.setVisibility(View.VISIBLE);
                rlBottomPoint.setVisibility(View.GONE);
                rlPricePoint.setVisibility(View.GONE);
                rlGroup.setVisibility(View.GONE);
                rlBottomBag.setVisibility(View.VISIBLE);
                rlBottomGroup.setVisibility(View.GONE);
                rlBottomNoral.setVisibility(View.GONE);
                tvPriceNormal.setText(getString(R.string.double_money_2, goodsBean.getSalePrice()));
                tvPriceOrg.setText(getString(R.string.str_money, goodsBean.getMarketPrice()));
                tvPriceOrg.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                break;
            // Type 3 shows the group price and bottom bar and requests the open-team list, which
            // initTeam handles.
            case 3:
                rlBottomPoint.setVisibility(View.GONE);
                rlPricePoint.setVisibility(View.GONE);
                rlBottomBag.setVisibility(View.GONE);
                rlPriceNormal.setVisibility(View.GONE);
                rlGroup.setVisibility(View.VISIBLE);
                rlBottomGroup.setVisibility(View.VISIBLE);//显示组团购买的底部按钮
                rlBottomNoral.setVisibility(View.GONE);//隐藏普通商品购买位置
                tvPriceGroupOrg.setText(getString(R.string.str_money, goodsBean.getMarketPrice()));
                tvPriceGroupOrg.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                presenter.getGroupTeamList(GROUP_TEAM, productId); //查询拼团列表
                tvPriceGroup.setText(getString(R.string.double_money_2, goodsBean.getSalePrice()));
                // teamOrderId decides between the start and join labels; with no stock the button
                // is disabled.
                if (goodsBean.getStock() > 0) {
                    if (TextUtils.isEmpty(teamOrderId))
                        tvGroupBuy.setText("立即发团");
                    else
                        tvGroupBuy.setText("立即参团");
                    tvGroupBuy.setEnabled(true);
                } else {
                    tvGroupBuy.setText("已售罄");
                    tvGroupBuy.setEnabled(false);
                }

                // The countdown to the team order's end time appears only when the response
                // carries team order info.
                if (goodsBean.getTeamOrderInfo() != null) {//开团限购时间显示
                    vTimer.setVisibility(View.VISIBLE);
                    tvTimerTip.setVisibility(View.VISIBLE);
                    long endTime = DateUtil.timeToTimeMillis(goodsBean.getTeamOrderInfo().getEnd_time());
                    // Remaining milliseconds until the end time. At or below 0, no timer starts
                    // and the digits keep whatever they last showed.
                    long startCount = endTime - System.currentTimeMillis();
                    // Cancels the previous countdown, because this method also runs after ADD_CART
                    // and after onFinish, and two timers would write to the same views.
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    if (startCount > 0) {
                        tvGroupBuy.setEnabled(true);
                        timer = new CountDownTimer(startCount, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Splits the remaining time into hours, minutes and seconds. For
                                // 3,725,000 ms: hour is 1, min is (3,725,000 − 3,600,000) / 60,000
                                // = 2, and second is (125,000 − 120,000) / 1000 = 5, shown as 01,
                                // 02, 05. Hours are not wrapped at 24, so 30 hours shows 30.
                                if (millisUntilFinished > 0) {
                                    long hour = millisUntilFinished / (1000 * 60 * 60);
                                    long min = (millisUntilFinished - hour * 1000 * 60 * 60) / (1000 * 60);
                                    long second = (millisUntilFinished - hour * 1000 * 60 * 60 - min * 1000 * 60) / 1000;
                                    if (hour > 9) {
                                        tvTimer[0].setText(hour + "");
                                    } else {
                                        tvTimer[0].setText("0" + hour);
                                    }
                                    if (min > 9) {
                                        tvTimer[1].setText(min + "");
                                    } else {
                                        tvTimer[1].setText("0" + min);
                                    }
                                    if (second > 9) {
                                        tvTimer[2].setText(second + "");
                                    } else {
                                        tvTimer[2].setText("0" + second);
                                    }
                                }
                            }

                            @Override
                            public void onFinish() {
                                // At the end time the detail is reloaded, which re-evaluates stock
                                // and team order info. If the end time has passed, startCount is
                                // not positive and no new timer starts.
                                presenter.getGoodsDetail(DETAIL, productId, pointId, teamOrderId);
                            }
                        };
                        timer.start();
                    }
                }
                break;
        }
        // Runs after the type switch, so zero stock overrides the button state for any type: the
        // group button is disabled with the sold-out text, and the normal bottom bar is hidden.
        if (goodsBean.getStock() < 1) {
            tvGroupBuy.setEnabled(false);
            tvGroupBuy.setText("该商品已售罄");
            tvGroupBuy.setVisibility(View.VISIBLE);
            rlBottomNoral.setVisibility(View.GONE);
        }
        //优惠
        rlSaleItem.setVisibility(TextUtils.isEmpty(goodsBean.getPromotion()) || goodsBean.getProductType() == 5 ? View.GONE : View.VISIBLE);
        // The offer row above hides when the promotion text is empty, and always for type 5. The
        // text is set either way.
        tvSaleTip.setText(goodsBean.getPromotion());
        if (CollectionUtil.isEmpty(goodsBean.getTpl_list())) {
            rlParam.setVisibility(View.GONE);
        } else {
            rlParam.setVisibility(View.VISIBLE);
            // Joins the template names with full-width commas and drops the trailing one, so names
            // A and B give "A，B，" and then "A，B".
            SpannableStringBuilder builder = new SpannableStringBuilder();
            for (ValuesBean valuesBean : goodsBean.getTpl_list()) {
                builder.append(valuesBean.getName() + "，");
            }
            if (builder.toString().endsWith("，")) {
                builder.delete(builder.length() - 1, builder.length());
            }
            tvParam.setText(builder.toString());
        }
        List<String> tags = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        // A tag is added only when there is a tag name. Its color string goes through
        // Color.parseColor, which throws on an unparseable value; onSuc's catch then skips the
        // rest of this method.
        if (!TextUtils.isEmpty(goodsBean.getTagname())) {
            tags.add(goodsBean.getTagname());
            colors.add(Color.parseColor(goodsBean.getColor()));
        }
        tvGoodsName.setContentAndTag(goodsBean.getProductName(), tags, colors);
        tvSaleCount.setText("销量：" + goodsBean.getSaleCounts());
        // Any nonzero collection value marks the item as a favourite.
        tvCollect.setSelected(goodsBean.getCollection() == 0 ? false : true);
        rlGuaranteeItem.setVisibility(TextUtils.isEmpty(goodsBean.getGuarantee()) ? View.GONE : View.VISIBLE);
        tvGuaranteeTip.setText(goodsBean.getGuarantee());
        // Detail images, comment counts and newest comments are refilled in place, so the adapters
        // built in onCreate keep their lists.
        detailImgs.clear();
        if (!CollectionUtil.isEmpty(goodsBean.getContent()))
            detailImgs.addAll(goodsBean.getContent());//详情图
        imgAdapter.notifyDataSetChanged();
        tvCommentsNum.setText("宝贝评价（" + goodsBean.getTotal() + ")");
        tvCommentsAdd.setText("追加（" + goodsBean.getAppend_total() + ")");
        tvCommentsPic.setText("有图（" + goodsBean.getFigure_total() + ")");
        comments.clear();
        if (!CollectionUtil.isEmpty(goodsBean.getNewest()))
            comments.addAll(goodsBean.getNewest());
        commentAdapter.notifyDataSetChanged();
    }

    private void initBanner() {
        images = new ArrayList<>();
        // In portrait, where width is below height, the banner height is set to the screen width,
        // making it square; for 1080 × 2340 the height becomes 1080. Landscape keeps the layout's
        // height.
        int scWidth=ScreenUtils.getScreenWidth(this);
        int scHeight=ScreenUtils.getScreenHeight(this);
        if(scWidth<scHeight){
            ViewGroup.LayoutParams layoutParams=xBanner.getLayoutParams();
            layoutParams.height=scWidth;
            xBanner.setLayoutParams(layoutParams);
        }

        xBanner.setBannerStyle(2);
        xBanner.setImageLoader(new GlideImageLoader());
        ijkVideoLoader = new IjkVideoLoader();
        xBanner.setVideoLoader(ijkVideoLoader);
        xBanner.setBannerAnimation(Transformer.Default);
        xBanner.isAutoPlay(false);
        xBanner.setDelayTime(1500);
        xBanner.setIndicatorGravity(6);
    }

    private void saleDialog() {
        // Reads goodsBean from the detail response; with no promotion detail the tap does nothing.
        if (goodsBean.getPromotion_detail() == null) return;
        Dialog saleDialog = new Dialog(this, R.style.DialogStyle);
        saleDialog.setContentView(R.layout.dialog_detail_sale);
        saleDialog.getWindow().setGravity(Gravity.BOTTOM);
        saleDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        CommonItem commonItem = saleDialog.findViewById(R.id.title);
        RelativeLayout rlPoint = saleDialog.findViewById(R.id.rl_point);
        RelativeLayout rlTicket = saleDialog.findViewById(R.id.rl_ticket);
        RelativeLayout rlCoupon = saleDialog.findViewById(R.id.rl_coupon);
        TextView tvPoint = saleDialog.findViewById(R.id.tv_point);
        TextView tvTicket = saleDialog.findViewById(R.id.tv_ticket);
        RecyclerView rvCoupon = saleDialog.findViewById(R.id.rv_coupon);
        commonItem.rightImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saleDialog.dismiss();
            }
        });
        // Each section shows only when its value is nonzero or, for coupons, when the bonus list
        // is non-empty.
        if (goodsBean.getPromotion_detail().getPoint() == 0)
            rlPoint.setVisibility(View.GONE);
        else {
            rlPoint.setVisibility(View.VISIBLE);
            tvPoint.setText("购买可得" + goodsBean.getPromotion_detail().getPoint() + "积分");
        }
        if (goodsBean.getPromotion_detail().getGroup_ticket() == 0)
            rlTicket.setVisibility(View.GONE);
        else {
            rlTicket.setVisibility(View.VISIBLE);
            tvTicket.setText("购买可得" + goodsBean.getPromotion_detail().getGroup_ticket() + "张发团券");
        }
        if (CollectionUtil.isEmpty(goodsBean.getPromotion_detail().getBonus_list())) {
            rlCoupon.setVisibility(View.GONE);
            rvCoupon.setVisibility(View.GONE);
        } else {
            rlCoupon.setVisibility(View.VISIBLE);
            rvCoupon.setVisibility(View.VISIBLE);
        }
        saleDialog.show();
    }

    private void guaranteeDialog() {
        // With no guarantee detail the tap does nothing. Otherwise its list fills a bottom dialog
        // titled with its label.
        if (goodsBean.getGuarantee_detail() == null)
            return;
        Dialog guarenteeDialog = new Dialog(this, R.style.DialogStyle);
        guarenteeDialog.setContentView(R.layout.dialog_guarantee_detail);
        guarenteeDialog.getWindow().setGravity(Gravity.BOTTOM);
        guarenteeDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvTitle = guarenteeDialog.findViewById(R.id.title);
        ImageView imgClose = guarenteeDialog.findViewById(R.id.img_close);
        RecyclerView rvG = guarenteeDialog.findViewById(R.id.rv);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guarenteeDialog.dismiss();
            }
        });
        CommonAdapter<GoodsItemBean.ListBean> guranteeAdapter = new CommonAdapter<GoodsItemBean.ListBean>(this, R.layout.item_guarantee, goodsBean.getGuarantee_detail().getList()) {
            @Override
            public void convert(ViewHolder holder, GoodsItemBean.ListBean o) {
                holder.setText(R.id.tv_title, o.getTitle());
                holder.setText(R.id.tv_content, o.getContent());
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvG.setLayoutManager(manager);
        rvG.setAdapter(guranteeAdapter);
        tvTitle.setText(goodsBean.getGuarantee_detail().getLabel());
        guarenteeDialog.show();
    }

    //参数
    private void paramDialog() {
        // Reuses the guarantee dialog layout and lists each template entry as a name and value
        // with dividers. Any exception is logged, and no dialog appears.
        try {
            if (CollectionUtil.isEmpty(goodsBean.getTpl_list()))
                return;
            Dialog paramD = new Dialog(this, R.style.DialogStyle);
            paramD.setContentView(R.layout.dialog_guarantee_detail);
            paramD.getWindow().setGravity(Gravity.BOTTOM);
            paramD.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView tvTitle = paramD.findViewById(R.id.title);
            ImageView imgClose = paramD.findViewById(R.id.img_close);
            RecyclerView rvG = paramD.findViewById(R.id.rv);
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paramD.dismiss();
                }
            });
            CommonAdapter<ValuesBean> paramAdapter = new CommonAdapter<ValuesBean>(this, R.layout.item_param, goodsBean.getTpl_list()) {
                @Override
                public void convert(ViewHolder holder, ValuesBean o) {
                    holder.setText(R.id.tv_key, o.getName());
                    holder.setText(R.id.tv_value, o.getValue());
                }
            };
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(RecyclerView.VERTICAL);
            rvG.setLayoutManager(manager);
            rvG.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
            rvG.setAdapter(paramAdapter);
            tvTitle.setText("参数");
            paramD.show();
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown and the team list adapter's timers so none of them fire after the
        // activity is gone.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (teamListAdapter != null)
            teamListAdapter.cancelAllTimers();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_goods_detail;
    }
}
