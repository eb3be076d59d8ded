/*
 * Sends taps on tv_back to ApproveSucActivity.onClick through a debouncing listener and removes
 * that listener in unbind; given only the activity, it binds against the window's decor view.
 */
package com.jalnotor.wan.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;

public class ApproveSucActivity_ViewBinding implements Unbinder {
  private ApproveSucActivity target;

  private View backView;

  public ApproveSucActivity_ViewBinding(ApproveSucActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApproveSucActivity_ViewBinding(final ApproveSucActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws; no activity fields are bound here, so only the listener and its view
    // reference are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
