/*
 * Connects AfterSaleListFragment's two view fields to views in the inflated layout by id. The
 * constructor fills them, and unbind clears them. Both lookups are required: a missing view or one
 * of the wrong type throws during binding.
 */
package com.jalnotor.wan.order.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AfterSaleListFragment_ViewBinding implements Unbinder {
  private AfterSaleListFragment target;

  public AfterSaleListFragment_ViewBinding(AfterSaleListFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AfterSaleListFragment target = this.target;
    // Clearing target first makes a second unbind fail loudly instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv = null;
  }
}
