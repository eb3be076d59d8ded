/*
 * Attaches the express form's three input fields and its remaining-count tip to views found by id
 * in a source view. It sends clicks on the commit button to the activity's onClick, whose id check
 * then matches. unbind nulls the fields, removes the click listener and throws if repeated.
 */
package com.jalnotor.wan.order.activity.aftersale;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;

public class AfterSaleGoodsExpressActivity_ViewBinding implements Unbinder {
  private AfterSaleGoodsExpressActivity target;

  /**
   * Retained only so unbind can clear its listener.
   */
  private View commitView;

  public AfterSaleGoodsExpressActivity_ViewBinding(AfterSaleGoodsExpressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AfterSaleGoodsExpressActivity_ViewBinding(final AfterSaleGoodsExpressActivity target,
      View source) {
    this.target = target;

    View view;
    target.edCompony = Utils.findRequiredViewAsType(source, R.id.ed_compony, "field 'edCompony'", EditText.class);
    target.edNum = Utils.findRequiredViewAsType(source, R.id.ed_num, "field 'edNum'", EditText.class);
    target.edRemark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'edRemark'", EditText.class);
    // The tip field maps to tv4, the view the remark watcher writes the remaining count into.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    commitView = view;
    // Debounces repeat taps before they reach onClick, which also applies isClickFast.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AfterSaleGoodsExpressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edCompony = null;
    target.edNum = null;
    target.edRemark = null;
    target.tvTip = null;

    // Removing the listener stops a late click from calling onClick on an activity whose fields
    // are already null.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
