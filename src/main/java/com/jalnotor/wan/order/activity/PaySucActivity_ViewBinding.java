/*
 * Connects PaySucActivity's fields and its onClick to the payment-success layout through
 * ButterKnife helpers, and undoes this in unbind. The comment and continue buttons both get
 * debounced listeners that call the same onClick. Their views are stored here so unbind can remove
 * those listeners afterwards.
 */
package com.jalnotor.wan.order.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;

public class PaySucActivity_ViewBinding implements Unbinder {
  private PaySucActivity target;

  /**
   * Stored only so unbind can detach the listener; tvContinueView is kept for the same purpose.
   */
  private View tvCommentView;

  private View tvContinueView;

  @UiThread
  public PaySucActivity_ViewBinding(PaySucActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySucActivity_ViewBinding(final PaySucActivity target, View source) {
    this.target = target;

    View view;
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvRecommend'", RecyclerView.class);
    // This one view becomes both the tvComment field and a click source, and castView checks that
    // it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onClick'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvTipTitle = Utils.findRequiredViewAsType(source, R.id.tv_tip0, "field 'tvTipTitle'", TextView.class);
    // tv_continue is wired for clicks only and has no field, but it is still required in the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_continue, "method 'onClick'");
    tvContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySucActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecommend = null;
    target.tvComment = null;
    target.tvTip = null;
    target.tvTipTitle = null;

    // Removing the listeners drops the handlers' references to the activity; this runs after the
    // fields are nulled and only while target was still set.
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    tvContinueView.setOnClickListener(null);
    tvContinueView = null;
  }
}
