/*
 * Connects ConfirmOrderActivity's view fields and click handling to its layout. The constructor
 * finds each required view under a root view, casts it into the matching activity field, and
 * attaches debounced click listeners. Every listener forwards to the activity's single onclick
 * method. Each clickable view is also kept in a field of this object so that unbind can later
 * detach its listener. unbind may run only once, and it clears both the activity fields and the
 * listeners.
 */
package com.jalnotor.wan.order.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;
import com.obridor.baselib.common.view.CommonItem;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  /**
   * Kept only so unbind can remove this view's listener; each of the four clickable views has one
   * such field.
   */
  private View view2131231053;

  private View view2131231041;

  private View view2131231014;

  private View view2131231486;

  /**
   * Uses the activity window's decor view as the search root, so every bound id must exist
   * somewhere in the activity's window hierarchy.
   */
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent, and the quoted text
    // names the field and method for that error message. castView then checks that the found view
    // really is a CommonItem before assigning it.
    view = Utils.findRequiredView(source, R.id.item_address, "field 'itemAddress' and method 'onclick'");
    target.itemAddress = Utils.castView(view, R.id.item_address, "field 'itemAddress'", CommonItem.class);
    view2131231053 = view;
    // The same target.onclick handles all four clickable views and receives the clicked view as
    // p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Views without a click handler go through findRequiredViewAsType, which does the lookup and
    // the type check in one call.
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.item_coupon, "field 'itemCoupon' and method 'onclick'");
    target.itemCoupon = Utils.castView(view, R.id.item_coupon, "field 'itemCoupon'", CommonItem.class);
    view2131231041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.itemGoodsMoney = Utils.findRequiredViewAsType(source, R.id.item_goods_money, "field 'itemGoodsMoney'", CommonItem.class);
    target.itemFreight = Utils.findRequiredViewAsType(source, R.id.item_freight, "field 'itemFreight'", CommonItem.class);
    target.itemAllMoney = Utils.findRequiredViewAsType(source, R.id.item_all, "field 'itemAllMoney'", CommonItem.class);
    target.edRemark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'edRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.item_pay_way, "field 'itemPayWay' and method 'onclick'");
    target.itemPayWay = Utils.castView(view, R.id.item_pay_way, "field 'itemPayWay'", CommonItem.class);
    view2131231014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'tvNeedPay'", TextView.class);
    target.itemPoint = Utils.findRequiredViewAsType(source, R.id.item_point, "field 'itemPoint'", CommonItem.class);
    // tv_commit is bound only for its click, so no activity field is set for it and unbind has
    // nothing of it to null.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onclick'");
    view2131231486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second unbind call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemAddress = null;
    target.rvGoods = null;
    target.itemCoupon = null;
    target.itemGoodsMoney = null;
    target.itemFreight = null;
    target.itemAllMoney = null;
    target.edRemark = null;
    target.itemPayWay = null;
    target.tvNeedPay = null;
    target.itemPoint = null;

    // Removing each listener drops the listener's reference to the activity, which it holds
    // through the final target parameter.
    view2131231053.setOnClickListener(null);
    view2131231053 = null;
    view2131231041.setOnClickListener(null);
    view2131231041 = null;
    view2131231014.setOnClickListener(null);
    view2131231014 = null;
    view2131231486.setOnClickListener(null);
    view2131231486 = null;
  }
}
