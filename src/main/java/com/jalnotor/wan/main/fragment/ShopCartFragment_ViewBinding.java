/*
 * Assigns ShopCartFragment's bound fields from views looked up by id in source. Taps on
 * tv_settlement, tv_collect and tv_delete are routed to the fragment's onClick through
 * DebouncingOnClickListener. unbind clears those fields and listeners, and may run only once per
 * binding.
 */
package com.jalnotor.wan.main.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopCartFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; once it is null, the binding counts as cleared.
   */
  private ShopCartFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View view7f0804a0;

  private View view7f0803e2;

  private View view7f080405;

  public ShopCartFragment_ViewBinding(final ShopCartFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, when the id is missing from the layout, so the
    // layout must contain every bound id.
    target.rvEffect = Utils.findRequiredViewAsType(source, R.id.rv_effect_goods, "field 'rvEffect'", RecyclerView.class);
    target.rvUnEffect = Utils.findRequiredViewAsType(source, R.id.rv_uneffect_goods, "field 'rvUnEffect'", RecyclerView.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    target.tv = Utils.findRequiredView(source, R.id.tv, "field 'tv'");
    target.chAll = Utils.findRequiredViewAsType(source, R.id.cd_all, "field 'chAll'", CheckBox.class);
    target.rlSettlement = Utils.findRequiredView(source, R.id.rl_settlement, "field 'rlSettlement'");
    target.rlEdit = Utils.findRequiredView(source, R.id.rl_edit, "field 'rlEdit'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    // tv_settlement is both a field and a click target, so one lookup is cast to TextView and is
    // also given the listener.
    view = Utils.findRequiredView(source, R.id.tv_settlement, "field 'tvSettlement' and method 'onClick'");
    target.tvSettlement = Utils.castView(view, R.id.tv_settlement, "field 'tvSettlement'", TextView.class);
    view7f0804a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottom = Utils.findRequiredView(source, R.id.bottom, "field 'bottom'");
    // tv_collect and tv_delete are click targets only and have no field in the fragment.
    view = Utils.findRequiredView(source, R.id.tv_collect, "method 'onClick'");
    view7f0803e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    view7f080405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopCartFragment target = this.target;
    // A second call throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEffect = null;
    target.rvUnEffect = null;
    target.rvRecommend = null;
    target.tv = null;
    target.chAll = null;
    target.rlSettlement = null;
    target.rlEdit = null;
    target.refreshLayout = null;
    target.tvSum = null;
    target.tvSettlement = null;
    target.bottom = null;

    // Removing the listeners stops these views from keeping a reference to the fragment.
    view7f0804a0.setOnClickListener(null);
    view7f0804a0 = null;
    view7f0803e2.setOnClickListener(null);
    view7f0803e2 = null;
    view7f080405.setOnClickListener(null);
    view7f080405 = null;
  }
}
