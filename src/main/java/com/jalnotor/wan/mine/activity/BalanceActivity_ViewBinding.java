/*
 * Connects BalanceActivity's annotated fields to views found under a root view, and sends clicks
 * on four views to the activity's single onClick(View). The constructor looks up each required
 * view by id, which fails if the view is missing or of the wrong type. It also wraps every click
 * handler in DebouncingOnClickListener. The four clickable views are kept in fields so that unbind
 * can detach their listeners. unbind then nulls the activity's fields, and it can succeed only
 * once.
 */
package com.jalnotor.wan.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BalanceActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  private BalanceActivity target;

  /**
   * Kept only so unbind can remove the listener from tv_has_paied.
   */
  private View view7f080423;

  /**
   * Kept only so unbind can remove the listener from tv_unpay.
   */
  private View view7f0804d3;

  /**
   * Kept only so unbind can remove the listener from img_sort.
   */
  private View view7f080194;

  /**
   * Kept only so unbind can remove the listener from tv_do.
   */
  private View view7f080409;

  public BalanceActivity_ViewBinding(BalanceActivity target) {
    // Searches from the window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvtip = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tvtip'", TextView.class);
    target.tvNow = Utils.findRequiredViewAsType(source, R.id.tv_now, "field 'tvNow'", TextView.class);
    target.ll = Utils.findRequiredView(source, R.id.ll, "field 'll'");
    // tv_has_paied is both a field and a click target, so it is looked up once, cast for the
    // field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_has_paied, "field 'tvHas' and method 'onClick'");
    target.tvHas = Utils.castView(view, R.id.tv_has_paied, "field 'tvHas'", TextView.class);
    view7f080423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unpay, "field 'tvUnpay' and method 'onClick'");
    target.tvUnpay = Utils.castView(view, R.id.tv_unpay, "field 'tvUnpay'", TextView.class);
    view7f0804d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    // img_sort and tv_do only take clicks; no activity field is assigned from them.
    view = Utils.findRequiredView(source, R.id.img_sort, "method 'onClick'");
    view7f080194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_do, "method 'onClick'");
    view7f080409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BalanceActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv = null;
    target.tvtip = null;
    target.tvNow = null;
    target.ll = null;
    target.tvHas = null;
    target.tvUnpay = null;
    target.tv2 = null;

    // Each listener captures the activity, so it is removed to drop that reference from the view.
    view7f080423.setOnClickListener(null);
    view7f080423 = null;
    view7f0804d3.setOnClickListener(null);
    view7f0804d3 = null;
    view7f080194.setOnClickListener(null);
    view7f080194 = null;
    view7f080409.setOnClickListener(null);
    view7f080409 = null;
  }
}
