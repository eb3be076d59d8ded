/*
 * Binds BankManageActivity's add button, refresh layout and list to views found under a root view,
 * and sends add-button clicks through a debounced listener to onClick. unbind nulls those fields
 * and removes the listener, and it throws if called a second time.
 */
package com.jalnotor.wan.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BankManageActivity_ViewBinding implements Unbinder {
  private BankManageActivity target;

  /**
   * Kept only so unbind can clear the listener on tv_add.
   */
  private View view7f0803c1;

  public BankManageActivity_ViewBinding(BankManageActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BankManageActivity_ViewBinding(final BankManageActivity target, View source) {
    this.target = target;

    View view;
    // tv_add is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view7f0803c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BankManageActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAdd = null;
    target.refreshLayout = null;
    target.rv = null;

    view7f0803c1.setOnClickListener(null);
    view7f0803c1 = null;
  }
}
