/*
 * Connects AfterSaleGoodsPassActivity to its layout. The two-argument constructor fills tvAddress
 * and routes taps on the return, fill-in and copy views through debouncing listeners to the
 * activity's single onClick. The three clickable views are kept in fields so unbind can detach
 * their listeners.
 */
package com.jalnotor.wan.order.activity.aftersale;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;

public class AfterSaleGoodsPassActivity_ViewBinding implements Unbinder {
  private AfterSaleGoodsPassActivity target;

  private View viewTvReturn;

  private View viewTvFillIn;

  private View viewTvCopy;

  public AfterSaleGoodsPassActivity_ViewBinding(AfterSaleGoodsPassActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public AfterSaleGoodsPassActivity_ViewBinding(final AfterSaleGoodsPassActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing or has the wrong type, rather than leaving a null
    // field.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_return, "method 'onClick'");
    viewTvReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fill_in, "method 'onClick'");
    viewTvFillIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    viewTvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AfterSaleGoodsPassActivity target = this.target;
    // A second unbind fails fast, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;

    viewTvReturn.setOnClickListener(null);
    viewTvReturn = null;
    viewTvFillIn.setOnClickListener(null);
    viewTvFillIn = null;
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
  }
}
