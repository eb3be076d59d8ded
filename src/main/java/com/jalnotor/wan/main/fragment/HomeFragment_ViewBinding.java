/*
 * Connects a HomeFragment to the views of its inflated layout and disconnects them again. The
 * constructor looks up each view by id under the source view and assigns it to a field of the
 * target. It attaches debounced click listeners to four views, and all four forward to
 * target.onClick. unbind reverses this by clearing the target's view fields and removing those
 * listeners. It may run only once per binding, because a second call finds the target already
 * cleared and throws.
 */
package com.jalnotor.wan.main.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; a null value marks the binding as cleared.
   */
  private HomeFragment target;

  /**
   * The four views below are kept only so that unbind can remove the click listeners set on them.
   * Two of them, img_msg and tv_zhongcao_more, have no matching field in the fragment.
   */
  private View edSearchView;

  private View imgGroupView;

  private View imgMsgView;

  private View tvZhongcaoMoreView;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // A required lookup throws, with the quoted field in the message, when the id is missing from
    // the layout or the view has another type. So a layout edit that drops one of these ids fails
    // at bind time instead of leaving a null field.
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ed_search, "field 'edSearch' and method 'onClick'");
    target.edSearch = Utils.castView(view, R.id.ed_search, "field 'edSearch'", EditText.class);
    edSearchView = view;
    // The debouncing listener ignores a click that follows another too closely. The clicked view
    // is passed on, so onClick can tell the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgBac = Utils.findRequiredViewAsType(source, R.id.img1, "field 'imgBac'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_group, "field 'imgGroup' and method 'onClick'");
    target.imgGroup = Utils.castView(view, R.id.img_group, "field 'imgGroup'", ImageView.class);
    imgGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llBag = Utils.findRequiredView(source, R.id.ll_bag, "field 'llBag'");
    target.rvBagGood = Utils.findRequiredViewAsType(source, R.id.rv_bag_good, "field 'rvBagGood'", RecyclerView.class);
    target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
    target.rvClassifyGood = Utils.findRequiredViewAsType(source, R.id.rv_classify_good, "field 'rvClassifyGood'", RecyclerView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", NestedScrollView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_unread_count, "field 'tvCount'", TextView.class);
    target.rvRecommendClassify = Utils.findRequiredViewAsType(source, R.id.rv_recommend_classify, "field 'rvRecommendClassify'", RecyclerView.class);
    target.rlRecommend = Utils.findRequiredViewAsType(source, R.id.rl_recommend, "field 'rlRecommend'", RelativeLayout.class);
    target.rvReCommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvReCommend'", RecyclerView.class);
    target.tvRecommendTip = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tvRecommendTip'", TextView.class);
    // Only a listener is bound here and no target field is set, so the description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.img_msg, "method 'onClick'");
    imgMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhongcao_more, "method 'onClick'");
    tvZhongcaoMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // The target is read and nulled first, so a second unbind throws instead of touching the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xbanner = null;
    target.edSearch = null;
    target.imgBac = null;
    target.imgGroup = null;
    target.refreshLayout = null;
    target.llBag = null;
    target.rvBagGood = null;
    target.tvFlag = null;
    target.rvClassifyGood = null;
    target.sv = null;
    target.tvCount = null;
    target.rvRecommendClassify = null;
    target.rlRecommend = null;
    target.rvReCommend = null;
    target.tvRecommendTip = null;

    // Clearing the listeners drops the anonymous classes that captured target, so these views no
    // longer reference the fragment.
    edSearchView.setOnClickListener(null);
    edSearchView = null;
    imgGroupView.setOnClickListener(null);
    imgGroupView = null;
    imgMsgView.setOnClickListener(null);
    imgMsgView = null;
    tvZhongcaoMoreView.setOnClickListener(null);
    tvZhongcaoMoreView = null;
  }
}
