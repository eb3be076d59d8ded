/*
 * Looks up GroupOrderListActivity's tab layout and view pager under a root view and stores them in
 * the activity's fields. Lookup fails if either id is missing or has another type.
 */
package com.jalnotor.wan.order.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalnotor.wan.R;

public class GroupOrderListActivity_ViewBinding implements Unbinder {
  private GroupOrderListActivity target;

  public GroupOrderListActivity_ViewBinding(GroupOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupOrderListActivity_ViewBinding(GroupOrderListActivity target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GroupOrderListActivity target = this.target;
    // unbind works only once: it clears target on the first call, so any repeated call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.vp = null;
  }
}
