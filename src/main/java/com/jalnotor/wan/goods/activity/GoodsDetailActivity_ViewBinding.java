/*
 * Binds the views of GoodsDetailActivity's layout into its fields and routes sixteen clickable
 * views to its single onClick. The constructor looks up each id in the source view. Some views are
 * stored as plain View, others are cast to a widget type, and a missing id or wrong type makes the
 * Utils helpers throw. Eight clickable views also fill activity fields, and the other eight are
 * kept here only so their listeners can be removed later. unbind can run once: it nulls every
 * bound field on the activity, then clears and drops the sixteen listener views.
 */
package com.jalnotor.wan.goods.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;
import com.obridor.baselib.common.view.TagTextView;
import com.obridor.baselib.widget.Xbanner;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  /**
   * One field for each view that gets a click listener, sixteen in all; unbind uses exactly this
   * set to detach listeners.
   */
  private View tvCollectView;
  private View guaranteeView;
  private View commentNewView;
  private View commentPicView;
  private View commentAddView;
  private View paramView;
  private View groupBuyView;
  private View saleView;
  private View moreCommentsView;
  private View shareView;
  private View toBuyView;
  private View addCartView;
  private View cartView;
  private View cart2View;
  private View toBuyPointView;
  private View toBuyBagView;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Without an explicit root, lookups start from the window's decor view, so the activity must
    // have set its content first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    // target is stored so that unbind can reach the activity's fields; it is also the null marker
    // that shows bindings were cleared.
    this.target = target;

    View view;
    // Lookups that only fill a field use findRequiredViewAsType, which finds the view and casts it
    // to the given class in one call.
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xBanner'", Xbanner.class);
    target.rlGroup = Utils.findRequiredViewAsType(source, R.id.rl_group, "field 'rlGroup'", RelativeLayout.class);
    // Plain findRequiredView returns an uncast View, which matches fields declared as View rather
    // than as a widget type.
    target.rlPriceNormal = Utils.findRequiredView(source, R.id.rl_price_normal, "field 'rlPriceNormal'");
    target.tvPriceNormal = Utils.findRequiredViewAsType(source, R.id.tv_price_normal, "field 'tvPriceNormal'", TextView.class);
    target.tvPriceOrg = Utils.findRequiredViewAsType(source, R.id.tv_price_org, "field 'tvPriceOrg'", TextView.class);
    // The id is used exactly as spelled; renaming it in the layout alone would make this lookup
    // throw at runtime.
    target.rlBottomNoral = Utils.findRequiredViewAsType(source, R.id.rl_bottom_narmal, "field 'rlBottomNoral'", RelativeLayout.class);
    target.rlBottomGroup = Utils.findRequiredView(source, R.id.rl_bottom_group, "field 'rlBottomGroup'");
    target.rlPricePoint = Utils.findRequiredView(source, R.id.rl_price_point, "field 'rlPricePoint'");
    target.rlBottomPoint = Utils.findRequiredView(source, R.id.rl_bottom_point, "field 'rlBottomPoint'");
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TagTextView.class);
    target.tvSaleCount = Utils.findRequiredViewAsType(source, R.id.tv_sale_count, "field 'tvSaleCount'", TextView.class);
    // For views that are both a field and click targets, the looked-up view is cast into the
    // field, kept for unbind, and given a listener, in that order.
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onClick'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    tvCollectView = view;
    // Every listener forwards the clicked view to the same target.onClick, so that method receives
    // all sixteen click sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_guarantee, "field 'rlGuaranteeItem' and method 'onClick'");
    target.rlGuaranteeItem = Utils.castView(view, R.id.rl_guarantee, "field 'rlGuaranteeItem'", RelativeLayout.class);
    guaranteeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGuaranteeTip = Utils.findRequiredViewAsType(source, R.id.tv_guarantee, "field 'tvGuaranteeTip'", TextView.class);
    target.rvDetails = Utils.findRequiredViewAsType(source, R.id.rv_details, "field 'rvDetails'", RecyclerView.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'rvComment'", RecyclerView.class);
    target.llComments = Utils.findRequiredViewAsType(source, R.id.ll_comments, "field 'llComments'", LinearLayout.class);
    target.tvCommentsNum = Utils.findRequiredViewAsType(source, R.id.tv_comments_num, "field 'tvCommentsNum'", TextView.class);
    // The three comment-tab ids are the same ids EvaluateActivity binds, but here they fill
    // separate fields rather than an array.
    view = Utils.findRequiredView(source, R.id.tv_comment_new, "field 'tvCommentsNew' and method 'onClick'");
    target.tvCommentsNew = Utils.castView(view, R.id.tv_comment_new, "field 'tvCommentsNew'", TextView.class);
    commentNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comments_pic, "field 'tvCommentsPic' and method 'onClick'");
    target.tvCommentsPic = Utils.castView(view, R.id.tv_comments_pic, "field 'tvCommentsPic'", TextView.class);
    commentPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comments_add, "field 'tvCommentsAdd' and method 'onClick'");
    target.tvCommentsAdd = Utils.castView(view, R.id.tv_comments_add, "field 'tvCommentsAdd'", TextView.class);
    commentAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPriceGroup = Utils.findRequiredViewAsType(source, R.id.tv_price_group, "field 'tvPriceGroup'", TextView.class);
    target.tvPriceGroupOrg = Utils.findRequiredViewAsType(source, R.id.tv_price_group_org, "field 'tvPriceGroupOrg'", TextView.class);
    target.llTeam = Utils.findRequiredView(source, R.id.ll_team, "field 'llTeam'");
    target.tvTeamTip = Utils.findRequiredViewAsType(source, R.id.tv_team_tip, "field 'tvTeamTip'", TextView.class);
    target.tvTeamMore = Utils.findRequiredViewAsType(source, R.id.tv_more_team, "field 'tvTeamMore'", TextView.class);
    target.rvTeam = Utils.findRequiredViewAsType(source, R.id.rv_team, "field 'rvTeam'", RecyclerView.class);
    // rlParam receives the view without a cast, so its field holds a plain View even though it is
    // clickable.
    view = Utils.findRequiredView(source, R.id.rl_param, "field 'rlParam' and method 'onClick'");
    target.rlParam = view;
    paramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvParam = Utils.findRequiredViewAsType(source, R.id.tv_param, "field 'tvParam'", TextView.class);
    target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tvCartCount'", TextView.class);
    // The field tvGroupBuy is bound to the id to_buy_group2, so a search by field name alone will
    // not find the layout entry.
    view = Utils.findRequiredView(source, R.id.to_buy_group2, "field 'tvGroupBuy' and method 'onClick'");
    target.tvGroupBuy = Utils.castView(view, R.id.to_buy_group2, "field 'tvGroupBuy'", TextView.class);
    groupBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sale, "field 'rlSaleItem' and method 'onClick'");
    target.rlSaleItem = Utils.castView(view, R.id.rl_sale, "field 'rlSaleItem'", RelativeLayout.class);
    saleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSaleTip = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSaleTip'", TextView.class);
    // The id is used as spelled, and it differs from the field name.
    target.llRecommend = Utils.findRequiredView(source, R.id.ll_reommend, "field 'llRecommend'");
    target.rlBottomBag = Utils.findRequiredView(source, R.id.rl_bottom_bag, "field 'rlBottomBag'");
    target.tvCartCount2 = Utils.findRequiredViewAsType(source, R.id.tv_cart_count2, "field 'tvCartCount2'", TextView.class);
    target.vTimer = Utils.findRequiredView(source, R.id.v_timer, "field 'vTimer'");
    target.tvTimerTip = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'tvTimerTip'", TextView.class);
    target.tvPricePoint = Utils.findRequiredViewAsType(source, R.id.tv_price_point, "field 'tvPricePoint'", TextView.class);
    target.mainLl = Utils.findRequiredView(source, R.id.main_ll, "field 'mainLl'");
    target.imgKefu = Utils.findRequiredViewAsType(source, R.id.img_kefu, "field 'imgKefu'", ImageView.class);
    // From here on, views are bound only for clicks: no activity field is set, and the stored view
    // exists only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_more_comments, "method 'onClick'");
    moreCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_buy, "method 'onClick'");
    toBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_cart, "method 'onClick'");
    addCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cart, "method 'onClick'");
    cartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cart2, "method 'onClick'");
    cart2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_buy_point, "method 'onClick'");
    toBuyPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_buy_bag, "method 'onClick'");
    toBuyBagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Array order is tv_h, tv_min, tv_second, so index 0 is the first of the three timer views;
    // reordering the ids would shift every index the activity uses.
    target.tvTimer = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_h, "field 'tvTimer'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvTimer'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvTimer'", TextView.class));
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields below, so a failure partway through still leaves the
    // binding marked as used.
    this.target = null;

    // Only the fields assigned in the constructor are nulled; the eight click-only views never had
    // activity fields.
    target.xBanner = null;
    target.rlGroup = null;
    target.rlPriceNormal = null;
    target.tvPriceNormal = null;
    target.tvPriceOrg = null;
    target.rlBottomNoral = null;
    target.rlBottomGroup = null;
    target.rlPricePoint = null;
    target.rlBottomPoint = null;
    target.tvGoodsName = null;
    target.tvSaleCount = null;
    target.tvCollect = null;
    target.rlGuaranteeItem = null;
    target.tvGuaranteeTip = null;
    target.rvDetails = null;
    target.rvRecommend = null;
    target.rvComment = null;
    target.llComments = null;
    target.tvCommentsNum = null;
    target.tvCommentsNew = null;
    target.tvCommentsPic = null;
    target.tvCommentsAdd = null;
    target.tvPriceGroup = null;
    target.tvPriceGroupOrg = null;
    target.llTeam = null;
    target.tvTeamTip = null;
    target.tvTeamMore = null;
    target.rvTeam = null;
    target.rlParam = null;
    target.tvParam = null;
    target.tvCartCount = null;
    target.tvGroupBuy = null;
    target.rlSaleItem = null;
    target.tvSaleTip = null;
    target.llRecommend = null;
    target.rlBottomBag = null;
    target.tvCartCount2 = null;
    target.vTimer = null;
    target.tvTimerTip = null;
    target.tvPricePoint = null;
    target.mainLl = null;
    target.imgKefu = null;
    // The timer array reference is dropped as a whole; its elements are not cleared one by one.
    target.tvTimer = null;

    // Listeners are detached from the same sixteen views that received them in the constructor, so
    // none of them keeps a reference to the activity.
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
    guaranteeView.setOnClickListener(null);
    guaranteeView = null;
    commentNewView.setOnClickListener(null);
    commentNewView = null;
    commentPicView.setOnClickListener(null);
    commentPicView = null;
    commentAddView.setOnClickListener(null);
    commentAddView = null;
    paramView.setOnClickListener(null);
    paramView = null;
    groupBuyView.setOnClickListener(null);
    groupBuyView = null;
    saleView.setOnClickListener(null);
    saleView = null;
    moreCommentsView.setOnClickListener(null);
    moreCommentsView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    toBuyView.setOnClickListener(null);
    toBuyView = null;
    addCartView.setOnClickListener(null);
    addCartView = null;
    cartView.setOnClickListener(null);
    cartView = null;
    cart2View.setOnClickListener(null);
    cart2View = null;
    toBuyPointView.setOnClickListener(null);
    toBuyPointView = null;
    toBuyBagView.setOnClickListener(null);
    toBuyBagView = null;
  }
}
