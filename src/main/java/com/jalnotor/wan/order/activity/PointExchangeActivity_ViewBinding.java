/*
 * Binds the refresh layout and the RecyclerView of PointExchangeActivity with ButterKnife lookups
 * and nulls both fields in unbind. Create it on the UI thread after the layout is set, and unbind
 * it only once.
 */
package com.jalnotor.wan.order.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PointExchangeActivity_ViewBinding implements Unbinder {
  private PointExchangeActivity target;

  @UiThread
  public PointExchangeActivity_ViewBinding(PointExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointExchangeActivity_ViewBinding(PointExchangeActivity target, View source) {
    this.target = target;

    // Required, type-checked lookups: a missing or wrongly typed view at refresh or rv throws
    // here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointExchangeActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv = null;
  }
}
