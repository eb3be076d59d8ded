/*
 * Binds the tab and vp fields of GroupMainFragment from a layout and routes clicks on tv_my_group
 * to its onClick; unbind clears the fields and removes the listener.
 */
package com.jalnotor.wan.main.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalnotor.wan.R;

public class GroupMainFragment_ViewBinding implements Unbinder {
  private GroupMainFragment target;

  /**
   * Kept so unbind can remove the click listener set on this view.
   */
  private View tvMyGroupView;

  public GroupMainFragment_ViewBinding(final GroupMainFragment target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_my_group, "method 'onClick'");
    tvMyGroupView = view;
    // DebouncingOnClickListener forwards a click to doClick and drops further clicks that follow
    // too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupMainFragment target = this.target;
    // Throws if called twice, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.vp = null;

    // Removing the listener stops the view from calling into the fragment after unbind.
    tvMyGroupView.setOnClickListener(null);
    tvMyGroupView = null;
  }
}
