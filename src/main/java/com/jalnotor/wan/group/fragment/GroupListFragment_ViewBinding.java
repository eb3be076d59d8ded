/*
 * Connects GroupListFragment's annotated fields to views in the given layout and routes taps on
 * the rule image to its onClick; unbind reverses this and may run only once.
 */
package com.jalnotor.wan.group.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupListFragment_ViewBinding implements Unbinder {
  private GroupListFragment target;

  /**
   * Kept so unbind can detach the click listener from the rule image.
   */
  private View view7f080191;

  public GroupListFragment_ViewBinding(final GroupListFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, naming the
    // field from the description string.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_rule, "field 'imgRule' and method 'onClick'");
    target.imgRule = Utils.castView(view, R.id.img_rule, "field 'imgRule'", ImageView.class);
    view7f080191 = view;
    // Debouncing listener drops rapid repeat clicks before forwarding to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupListFragment target = this.target;
    // A second unbind throws because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv = null;
    target.imgRule = null;
    target.tvTip = null;

    view7f080191.setOnClickListener(null);
    view7f080191 = null;
  }
}
