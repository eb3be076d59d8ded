/*
 * Connects ExpressListFragment's order-number text, address text and RecyclerView to views in the
 * inflated layout by id. Each lookup is required and throws on a missing view or one of the wrong
 * type. unbind then sets all three fields back to null.
 */
package com.jalnotor.wan.order.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;

public class ExpressListFragment_ViewBinding implements Unbinder {
  private ExpressListFragment target;

  public ExpressListFragment_ViewBinding(ExpressListFragment target, View source) {
    this.target = target;

    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExpressListFragment target = this.target;
    // target is nulled before the fields are cleared, so unbinding twice throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderName = null;
    target.tvAddress = null;
    target.rv = null;
  }
}
