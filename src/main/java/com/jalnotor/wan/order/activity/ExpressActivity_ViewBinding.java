/*
 * Looks up ExpressActivity's tab layout and view pager under a root view and stores them in the
 * activity's fields. unbind clears both fields and throws if it is called again.
 */
package com.jalnotor.wan.order.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalnotor.wan.R;

public class ExpressActivity_ViewBinding implements Unbinder {
  private ExpressActivity target;

  /**
   * Uses the window's decor view as the root for both lookups, and fails if either id is missing
   * or has another type.
   */
  public ExpressActivity_ViewBinding(ExpressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExpressActivity_ViewBinding(ExpressActivity target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ExpressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.vp = null;
  }
}
