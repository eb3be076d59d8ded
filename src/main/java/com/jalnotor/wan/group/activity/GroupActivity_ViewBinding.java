/*
 * Butter Knife binding for GroupActivity that finds the view with id xbanner, stores it in the
 * activity's xbanner field, and clears it again on unbind.
 */
package com.jalnotor.wan.group.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;
import com.stx.xhb.androidx.XBanner;

public class GroupActivity_ViewBinding implements Unbinder {
  private GroupActivity target;

  @UiThread
  public GroupActivity_ViewBinding(GroupActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupActivity_ViewBinding(GroupActivity target, View source) {
    this.target = target;

    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xbanner = null;
  }
}
