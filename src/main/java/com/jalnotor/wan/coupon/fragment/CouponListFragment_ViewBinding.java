/*
 * ButterKnife binding for CouponListFragment. The constructor finds the refresh layout and the
 * list, and attaches the coupon-center button's click handler, which forwards to the fragment's
 * onClick. unbind clears the fields and detaches the handler.
 */
package com.jalnotor.wan.coupon.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CouponListFragment_ViewBinding implements Unbinder {
  private CouponListFragment target;

  /**
   * Kept so that unbind can remove the click listener it attached.
   */
  private View tvCouponCenterView;

  public CouponListFragment_ViewBinding(final CouponListFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_coupon_center, "method 'onClick'");
    tvCouponCenterView = view;
    // ButterKnife's debouncing listener drops clicks that follow another too closely, and onClick
    // then applies its own fast-click check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CouponListFragment target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv = null;

    // Removing the listener drops its reference to the fragment, so the button no longer calls
    // back into it.
    tvCouponCenterView.setOnClickListener(null);
    tvCouponCenterView = null;
  }
}
