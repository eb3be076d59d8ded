/*
 * Fills the activity's tab and vp fields by finding R.id.tab and R.id.vp in the given view,
 * falling back to the window's decor view. A missing view or one of the wrong type makes binding
 * fail.
 */
package com.jalnotor.wan.coupon.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalnotor.wan.R;

public class CouponManagerActivity_ViewBinding implements Unbinder {
  private CouponManagerActivity target;

  public CouponManagerActivity_ViewBinding(CouponManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponManagerActivity_ViewBinding(CouponManagerActivity target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CouponManagerActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.vp = null;
  }
}
