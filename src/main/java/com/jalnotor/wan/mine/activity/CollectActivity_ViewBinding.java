/*
 * Wires CollectActivity's @BindView fields and its tv_delete click to the views of a layout, and
 * undoes this in unbind. The constructor finds each view by id under source and writes it straight
 * into the activity's fields, failing if any is absent. The delete view is kept so unbind can
 * detach its listener. unbind clears target first, so a second call throws.
 */
package com.jalnotor.wan.mine.activity;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectActivity_ViewBinding implements Unbinder {
  private CollectActivity target;

  /**
   * Held only so unbind can remove the click listener set on the delete view.
   */
  private View view7f080405;

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view, so the
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectActivity_ViewBinding(final CollectActivity target, View source) {
    this.target = target;

    View view;
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.rvUnEffect = Utils.findRequiredViewAsType(source, R.id.rv_uneffect_goods, "field 'rvUnEffect'", RecyclerView.class);
    target.rvEffect = Utils.findRequiredViewAsType(source, R.id.rv_effect_goods, "field 'rvEffect'", RecyclerView.class);
    target.bottom = Utils.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.chAll = Utils.findRequiredViewAsType(source, R.id.cd_all, "field 'chAll'", CheckBox.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    target.tv = Utils.findRequiredView(source, R.id.tv, "field 'tv'");
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    view7f080405 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to the activity's
    // onClick.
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
    CollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.rvUnEffect = null;
    target.rvEffect = null;
    target.bottom = null;
    target.chAll = null;
    target.rvRecommend = null;
    target.tv = null;

    view7f080405.setOnClickListener(null);
    view7f080405 = null;
  }
}
