/*
 * Connects RankFragment to its root view: finds every required view, casts it and assigns the
 * matching field. It routes clicks on the three ranking tabs to onClick and packs the three podium
 * rows into arrays. The tab views are kept so that unbind can remove their listeners before
 * clearing every field it assigned.
 */
package com.jalnotor.wan.rank.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RankFragment_ViewBinding implements Unbinder {
  private RankFragment target;

  private View tvHotView;

  private View tvFinancialView;

  private View tvCharmView;

  /**
   * source is the root to search; each lookup throws if its id is missing or has the wrong view
   * type, so a layout change fails here.
   */
  public RankFragment_ViewBinding(final RankFragment target, View source) {
    this.target = target;

    View view;
    // The tab views are both fields and click targets: each is found once, cast for the field and
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'onClick'");
    target.tvHot = Utils.castView(view, R.id.tv_hot, "field 'tvHot'", TextView.class);
    tvHotView = view;
    // A second click before the listener re-enables is ignored, so a fast double tap triggers only
    // one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_financial, "field 'tvFinancial' and method 'onClick'");
    target.tvFinancial = Utils.castView(view, R.id.tv_financial, "field 'tvFinancial'", TextView.class);
    tvFinancialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_charm, "field 'tvCharm' and method 'onClick'");
    target.tvCharm = Utils.castView(view, R.id.tv_charm, "field 'tvCharm'", TextView.class);
    tvCharmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    // vSelf is kept as a plain View, so no cast is done.
    target.vSelf = Utils.findRequiredView(source, R.id.v_self, "field 'vSelf'");
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // The order avatar1, avatar2, avatar3 is what makes index 0 the first podium place in initTop.
    // Because all three lookups are required, no null is filtered and each array has length 3.
    target.imgAvatars = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.img_avatar1, "field 'imgAvatars'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.img_avatar2, "field 'imgAvatars'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.img_avatar3, "field 'imgAvatars'", ImageView.class));
    target.tvNicknames = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_nickname1, "field 'tvNicknames'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_nickname2, "field 'tvNicknames'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_nickname3, "field 'tvNicknames'", TextView.class));
    target.tvMoneys = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'tvMoneys'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tvMoneys'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_money3, "field 'tvMoneys'", TextView.class));
  }

  @Override
  public void unbind() {
    RankFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHot = null;
    target.tvFinancial = null;
    target.tvCharm = null;
    target.rv = null;
    target.refreshLayout = null;
    target.vSelf = null;
    target.tvTip = null;
    target.imgAvatars = null;
    target.tvNicknames = null;
    target.tvMoneys = null;

    tvHotView.setOnClickListener(null);
    tvHotView = null;
    tvFinancialView.setOnClickListener(null);
    tvFinancialView = null;
    tvCharmView.setOnClickListener(null);
    tvCharmView = null;
  }
}
