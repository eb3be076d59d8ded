/*
 * Connects a WithdrawalActivity to its layout. The constructor finds the title, amount, card and
 * four tip views, storing each in the activity, and sets debouncing click listeners on the
 * withdraw button and card row that forward to onClick. Those two views are kept here only so
 * unbind can detach their listeners; unbind nulls the bound fields and may run once.
 */
package com.jalnotor.wan.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  private View tvWithdrawView;

  private View rlCardView;

  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    target.tvTit = Utils.findRequiredViewAsType(source, R.id.tvtitle1, "field 'tvTit'", TextView.class);
    target.edMoney = Utils.findRequiredViewAsType(source, R.id.ed_money, "field 'edMoney'", EditText.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    // The activity has no field for this view, only the click method, so just the listener is
    // attached.
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onClick'");
    tvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_card, "method 'onClick'");
    rlCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup throws if its view is missing, so the array always holds four entries in tv1 to
    // tv4 order.
    target.tvTips = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tvTips'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tvTips'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tvTips'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tvTips'", TextView.class));
  }

  @Override
  public void unbind() {
    WithdrawalActivity target = this.target;
    // A second unbind finds target null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTit = null;
    target.edMoney = null;
    target.tvCard = null;
    target.tvTips = null;

    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
    rlCardView.setOnClickListener(null);
    rlCardView = null;
  }
}
