/*
 * Binds TopUpSucActivity's three text views from its window and routes tv_back's debounced click
 * to the activity's no-argument onClick. unbind nulls those fields and detaches the listener, and
 * it may run only once.
 */
package com.jalnotor.wan.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;

public class TopUpSucActivity_ViewBinding implements Unbinder {
  private TopUpSucActivity target;

  private View tvBackView;

  public TopUpSucActivity_ViewBinding(TopUpSucActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TopUpSucActivity_ViewBinding(final TopUpSucActivity target, View source) {
    this.target = target;

    View view;
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvMoreTip = Utils.findRequiredViewAsType(source, R.id.tv_more_tip, "field 'tvMoreTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    // Kept only so that unbind can detach the listener.
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // onClick takes no argument, so the clicked view is dropped.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    TopUpSucActivity target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.tvMoreTip = null;
    target.tvBack = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
