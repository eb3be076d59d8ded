/*
 * Binds the cancel-result screen's five text views, tv1 to tv5 in that order, into the activity's
 * tvs array, and sends clicks on the history row to its onClick. unbind clears the array, removes
 * the listener and throws if called a second time.
 */
package com.jalnotor.wan.order.activity.aftersale;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;

public class AfterSaleGoodsCancelActivity_ViewBinding implements Unbinder {
  private AfterSaleGoodsCancelActivity target;

  /**
   * Held so unbind can detach the listener.
   */
  private View itemHistoryView;

  public AfterSaleGoodsCancelActivity_ViewBinding(AfterSaleGoodsCancelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AfterSaleGoodsCancelActivity_ViewBinding(final AfterSaleGoodsCancelActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_history, "method 'onClick'");
    itemHistoryView = view;
    // Repeat taps are filtered here before reaching onClick, which applies isClickFast as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Each id is required, so a layout without one throws IllegalStateException, and the array
    // always has five entries in the index order the activity reads.
    target.tvs = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tvs'", TextView.class));
  }

  @Override
  public void unbind() {
    AfterSaleGoodsCancelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvs = null;

    itemHistoryView.setOnClickListener(null);
    itemHistoryView = null;
  }
}
