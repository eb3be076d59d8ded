/*
 * Binds ChooseCardActivity's add button and card list to their views, and sends debounced taps on
 * the add button to onClick; the list gets no listener. unbind may run only once, and it clears
 * both fields and the listener.
 */
package com.jalnotor.wan.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;

public class ChooseCardActivity_ViewBinding implements Unbinder {
  private ChooseCardActivity target;

  private View addView;

  @UiThread
  public ChooseCardActivity_ViewBinding(ChooseCardActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCardActivity_ViewBinding(final ChooseCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Throws if no RecyclerView has this id.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCardActivity target = this.target;
    // A second unbind throws here instead of touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAdd = null;
    target.rv = null;

    addView.setOnClickListener(null);
    addView = null;
  }
}
