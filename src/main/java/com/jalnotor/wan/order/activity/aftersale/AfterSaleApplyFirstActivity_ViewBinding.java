/*
 * Finds AfterSaleApplyFirstActivity's views by id under a root view, assigns them to its fields,
 * and sends taps on the return and refund items to its onClick. Both clickable views are kept so
 * that unbind can clear their listeners as well as the fields. unbind may run only once.
 */
package com.jalnotor.wan.order.activity.aftersale;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;
import com.obridor.baselib.common.view.CommonItem;

public class AfterSaleApplyFirstActivity_ViewBinding implements Unbinder {
  private AfterSaleApplyFirstActivity target;

  private View itemSaleReturnView;

  private View itemRefundView;

  public AfterSaleApplyFirstActivity_ViewBinding(AfterSaleApplyFirstActivity target) {
    // The window's decor view is the lookup root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public AfterSaleApplyFirstActivity_ViewBinding(final AfterSaleApplyFirstActivity target,
      View source) {
    this.target = target;

    View view;
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvSkuName = Utils.findRequiredViewAsType(source, R.id.tv_sku_name, "field 'tvSkuName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvPrice'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    // The return item is found once, cast for the itemSaleReturn field, and also used as a click
    // source.
    view = Utils.findRequiredView(source, R.id.item_sale_return, "field 'itemSaleReturn' and method 'onClick'");
    target.itemSaleReturn = Utils.castView(view, R.id.item_sale_return, "field 'itemSaleReturn'", CommonItem.class);
    itemSaleReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The refund item has no field in the activity, so itemRefundView is its only reference here.
    view = Utils.findRequiredView(source, R.id.item_refund, "method 'onClick'");
    itemRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AfterSaleApplyFirstActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGoods = null;
    target.tvGoodsName = null;
    target.tvSkuName = null;
    target.tvPrice = null;
    target.tvQuantity = null;
    target.itemSaleReturn = null;

    // Clearing the listeners stops these views from calling into the activity after unbinding.
    itemSaleReturnView.setOnClickListener(null);
    itemSaleReturnView = null;
    itemRefundView.setOnClickListener(null);
    itemRefundView = null;
  }
}
