/*
 * Binds CustomSaleOrderListActivity's refresh layout, list and amount text to views found under a
 * root view. Clicks on img_sort are routed through a debounced listener to the activity's onClick.
 * The img_sort view is kept only so that unbind can remove its listener. unbind clears all three
 * fields and may run only once.
 */
package com.jalnotor.wan.order.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CustomSaleOrderListActivity_ViewBinding implements Unbinder {
  private CustomSaleOrderListActivity target;

  private View view2131231124;

  /**
   * The decor view root means every id is looked up across the whole activity window.
   */
  public CustomSaleOrderListActivity_ViewBinding(CustomSaleOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomSaleOrderListActivity_ViewBinding(final CustomSaleOrderListActivity target,
      View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tvMoney'", TextView.class);
    // img_sort gets no field in the activity; it is found only to attach the click listener, and
    // lookup fails if it is missing.
    view = Utils.findRequiredView(source, R.id.img_sort, "method 'onClick'");
    view2131231124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomSaleOrderListActivity target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv = null;
    target.tvMoney = null;

    view2131231124.setOnClickListener(null);
    view2131231124 = null;
  }
}
