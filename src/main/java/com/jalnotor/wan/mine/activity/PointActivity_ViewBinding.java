/*
 * Binds PointActivity's refresh layout, list, tv_account and tv1 fields, and sends img_sort clicks
 * to its onClick. The one-argument constructor looks these up in the window decor view, and a
 * missing id or wrong type fails the lookup. imgSortClick keeps the clicked view so unbind can
 * detach its listener after clearing the activity's fields. A second unbind throws.
 */
package com.jalnotor.wan.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PointActivity_ViewBinding implements Unbinder {
  private PointActivity target;

  /**
   * Kept only so unbind can reach the view and remove its listener.
   */
  private View imgSortClick;

  @UiThread
  public PointActivity_ViewBinding(PointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointActivity_ViewBinding(final PointActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvBalance'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    View view;
    // img_sort has no field in the activity, so it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.img_sort, "method 'onClick'");
    imgSortClick = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // before onClick applies its own isClickFast check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PointActivity target = this.target;
    // target is nulled just below, so only the first unbind gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv = null;
    target.tvBalance = null;
    target.tv1 = null;

    // The listener is cleared before the reference is dropped, because the view cannot be reached
    // once the field is null.
    imgSortClick.setOnClickListener(null);
    imgSortClick = null;
  }
}
