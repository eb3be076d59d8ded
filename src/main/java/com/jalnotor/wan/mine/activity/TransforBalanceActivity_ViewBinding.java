/*
 * Binds TransforBalanceActivity's two text views and amount field from its window, and gives
 * tv_transfor a debounced listener that calls the activity's onClick. unbind nulls those fields
 * and detaches the listener, and throws if called again.
 */
package com.jalnotor.wan.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;

public class TransforBalanceActivity_ViewBinding implements Unbinder {
  private TransforBalanceActivity target;

  /**
   * Kept only so that unbind can remove the listener.
   */
  private View tvTransforView;

  public TransforBalanceActivity_ViewBinding(TransforBalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransforBalanceActivity_ViewBinding(final TransforBalanceActivity target, View source) {
    this.target = target;

    View view;
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.edMoney = Utils.findRequiredViewAsType(source, R.id.ed_money, "field 'edMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_transfor, "method 'onClick'");
    tvTransforView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on, though onClick does not read it.
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TransforBalanceActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.edMoney = null;

    tvTransforView.setOnClickListener(null);
    tvTransforView = null;
  }
}
