/*
 * Wires CustomerManageActivity's four @BindView fields and the tv_search click to views in a
 * layout, and reverses this in unbind. Views are found by id under source and written straight
 * into the activity's fields; a missing one fails the binding. The search view is kept in
 * view7f08049a only so unbind can remove its listener. unbind clears target first, so it runs
 * once; a second call throws IllegalStateException.
 */
package com.jalnotor.wan.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CustomerManageActivity_ViewBinding implements Unbinder {
  private CustomerManageActivity target;

  private View view7f08049a;

  @UiThread
  public CustomerManageActivity_ViewBinding(CustomerManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerManageActivity_ViewBinding(final CustomerManageActivity target, View source) {
    this.target = target;

    View view;
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view7f08049a = view;
    // Rapid repeat taps are filtered here. This listener is set only on tv_search, which is the id
    // that onClick checks.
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
    CustomerManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSum = null;
    target.refreshLayout = null;
    target.rv = null;
    target.edSearch = null;

    view7f08049a.setOnClickListener(null);
    view7f08049a = null;
  }
}
