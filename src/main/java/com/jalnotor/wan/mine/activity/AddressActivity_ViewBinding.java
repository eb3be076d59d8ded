/*
 * Binds AddressActivity's add button and list from a root view, sends add-button taps to onClick
 * through a debouncing listener, and clears them in unbind.
 */
package com.jalnotor.wan.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View tvAddView;

  public AddressActivity_ViewBinding(AddressActivity target) {
    // The activity's decor view serves as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    // tv_add is found once and used both as the tvAdd field, cast to TextView, and as the click
    // target.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddressActivity target = this.target;
    // A repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls both fields and detaches the listener, releasing the activity's views.
    target.tvAdd = null;
    target.rv = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
