package com.jalnotor.wan.order.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obridor.baselib.common.view.CommonItem;

/**
 * Connects three views in the activity's layout to its fields by id and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as the root to search.
 * findRequiredViewAsType uses the quoted field description in its error when a view is missing or
 * has the wrong type.
 */
public class PointShopActivity_ViewBinding implements Unbinder {
  private PointShopActivity target;

  @UiThread
  public PointShopActivity_ViewBinding(PointShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointShopActivity_ViewBinding(PointShopActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.itemPoint = Utils.findRequiredViewAsType(source, R.id.item_point, "field 'itemPoint'", CommonItem.class);
  }

  @Override
  public void unbind() {
    PointShopActivity target = this.target;
    // A second unbind is rejected; target is cleared before the fields, so the instance can't be
    // unbound twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv = null;
    target.itemPoint = null;
  }
}
