/*
 * Butter Knife binding for GoodsListFragment: the constructor finds the view with id refresh under
 * the given root and stores it in refreshLayout, and unbind clears that field.
 */
package com.jalnotor.wan.goods.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsListFragment_ViewBinding implements Unbinder {
  private GoodsListFragment target;

  @UiThread
  public GoodsListFragment_ViewBinding(GoodsListFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListFragment target = this.target;
    // Unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
  }
}
