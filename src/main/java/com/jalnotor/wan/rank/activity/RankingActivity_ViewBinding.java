/*
 * Connects RankingActivity to its layout: assigns the tab and vp fields and routes clicks on the
 * back and introduce views to its onClick. It keeps those views so that unbind can detach the
 * listeners and clear the fields.
 */
package com.jalnotor.wan.rank.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalnotor.wan.R;

public class RankingActivity_ViewBinding implements Unbinder {
  private RankingActivity target;

  private View imgBackView;

  private View tvIntroduceView;

  public RankingActivity_ViewBinding(RankingActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RankingActivity_ViewBinding(final RankingActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or has another view type, so a layout change
    // fails here instead of at first use.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    // The debouncing listener drops clicks that arrive before it re-enables, so a double tap does
    // not open two pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_introduce, "method 'onClick'");
    tvIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RankingActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.vp = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvIntroduceView.setOnClickListener(null);
    tvIntroduceView = null;
  }
}
