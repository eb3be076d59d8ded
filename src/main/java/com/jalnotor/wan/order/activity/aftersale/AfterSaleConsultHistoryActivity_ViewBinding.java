/*
 * Connects the consult-history screen's refresh layout and list fields to views looked up by id
 * inside a source view, and clears those fields on unbind. The one-argument constructor uses the
 * activity window's decor view as that source, so it must run after the content view is set.
 */
package com.jalnotor.wan.order.activity.aftersale;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AfterSaleConsultHistoryActivity_ViewBinding implements Unbinder {
  private AfterSaleConsultHistoryActivity target;

  public AfterSaleConsultHistoryActivity_ViewBinding(AfterSaleConsultHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AfterSaleConsultHistoryActivity_ViewBinding(AfterSaleConsultHistoryActivity target,
      View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AfterSaleConsultHistoryActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv = null;
  }
}
