/*
 * Binds MyAwardActivity's views by id and sends clicks on tv_has_paied, tv_unpay, tv_do and
 * img_sort to its onClick. Each clickable view is kept in a private field so unbind can detach its
 * listener. unbind nulls both the activity's fields and these references, and throws if it is
 * called a second time. The one-argument constructor binds against the window decor view, so the
 * content view must already be set.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyAwardActivity_ViewBinding implements Unbinder {
  private MyAwardActivity target;

  /**
   * These four references exist only so unbind can reach the views and remove their listeners.
   */
  private View tvHasPaiedClick;
  private View tvUnpayClick;
  private View tvDoClick;
  private View imgSortClick;

  @UiThread
  public MyAwardActivity_ViewBinding(MyAwardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAwardActivity_ViewBinding(final MyAwardActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvtip = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tvtip'", TextView.class);
    target.tvNow = Utils.findRequiredViewAsType(source, R.id.tv_now, "field 'tvNow'", TextView.class);
    // ll is bound as a plain View with no cast, so the layout may use any view type for this id.
    target.ll = Utils.findRequiredView(source, R.id.ll, "field 'll'");
    View view;
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // then given the listener. The description names both uses so an error for a missing id
    // mentions each of them.
    view = Utils.findRequiredView(source, R.id.tv_has_paied, "field 'tvHas' and method 'onClick'");
    target.tvHas = Utils.castView(view, R.id.tv_has_paied, "field 'tvHas'", TextView.class);
    tvHasPaiedClick = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before the previous one has
    // been handled. The activity's onClick also runs its own isClickFast check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unpay, "field 'tvUnpay' and method 'onClick'");
    target.tvUnpay = Utils.castView(view, R.id.tv_unpay, "field 'tvUnpay'", TextView.class);
    tvUnpayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_do, "field 'tvDo' and method 'onClick'");
    target.tvDo = Utils.castView(view, R.id.tv_do, "field 'tvDo'", TextView.class);
    tvDoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    // img_sort has no field in the activity, so it is looked up only to attach the handler.
    view = Utils.findRequiredView(source, R.id.img_sort, "method 'onClick'");
    imgSortClick = view;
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
    MyAwardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv = null;
    target.tvtip = null;
    target.tvNow = null;
    target.ll = null;
    target.tvHas = null;
    target.tvUnpay = null;
    target.tvDo = null;
    target.tv2 = null;

    // Listeners are removed before the references are nulled, because once a reference is null its
    // view can no longer be reached.
    tvHasPaiedClick.setOnClickListener(null);
    tvHasPaiedClick = null;
    tvUnpayClick.setOnClickListener(null);
    tvUnpayClick = null;
    tvDoClick.setOnClickListener(null);
    tvDoClick = null;
    imgSortClick.setOnClickListener(null);
    imgSortClick = null;
  }
}
