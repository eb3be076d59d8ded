/*
 * Finds AfterSaleApplyActivity's views by id under a root view and assigns them to its fields. It
 * also routes taps on the reason item and the confirm button to the activity's onClick. Both
 * clickable views are kept in fields so that unbind can remove their listeners after nulling every
 * bound field. unbind may run only once per instance.
 */
package com.jalnotor.wan.order.activity.aftersale;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;
import com.obridor.baselib.common.view.CommonEditTextItem;
import com.obridor.baselib.common.view.CommonItem;
import com.obridor.baselib.widget.NoScrollGridView;

public class AfterSaleApplyActivity_ViewBinding implements Unbinder {
  private AfterSaleApplyActivity target;

  private View itemReasonView;

  private View tvSureView;

  public AfterSaleApplyActivity_ViewBinding(AfterSaleApplyActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public AfterSaleApplyActivity_ViewBinding(final AfterSaleApplyActivity target, View source) {
    this.target = target;

    View view;
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvSkuName = Utils.findRequiredViewAsType(source, R.id.tv_sku_name, "field 'tvSkuName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvPrice'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    // The reason item is both a field and a click source. It is found once as a plain View, cast
    // for the field, and kept for removing its listener later.
    view = Utils.findRequiredView(source, R.id.item_reason, "field 'itemReason' and method 'onClick'");
    target.itemReason = Utils.castView(view, R.id.item_reason, "field 'itemReason'", CommonItem.class);
    itemReasonView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling onClick. The
    // activity's own isClickFast check adds a second filter on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.itemMoney = Utils.findRequiredViewAsType(source, R.id.item_money, "field 'itemMoney'", CommonItem.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.edDesc = Utils.findRequiredViewAsType(source, R.id.item_des, "field 'edDesc'", CommonEditTextItem.class);
    target.gvPic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'gvPic'", NoScrollGridView.class);
    // The confirm button has a click handler but no field in the activity, so tvSureView is the
    // only reference to it.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AfterSaleApplyActivity target = this.target;
    // Throws on a repeated call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGoods = null;
    target.tvGoodsName = null;
    target.tvSkuName = null;
    target.tvPrice = null;
    target.tvQuantity = null;
    target.itemReason = null;
    target.itemMoney = null;
    target.tvTip = null;
    target.edDesc = null;
    target.gvPic = null;

    // Removing the listeners stops these views from reaching the activity through the anonymous
    // listeners after unbinding.
    itemReasonView.setOnClickListener(null);
    itemReasonView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
