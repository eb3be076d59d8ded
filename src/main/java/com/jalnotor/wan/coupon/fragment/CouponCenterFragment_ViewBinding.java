/*
 * ButterKnife binding for CouponCenterFragment. The constructor finds the refresh layout and the
 * list by id and writes them into the fragment's package-visible fields, throwing if either view
 * is missing. unbind clears both fields.
 */
package com.jalnotor.wan.coupon.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CouponCenterFragment_ViewBinding implements Unbinder {
  private CouponCenterFragment target;

  public CouponCenterFragment_ViewBinding(CouponCenterFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CouponCenterFragment target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv = null;
  }
}
