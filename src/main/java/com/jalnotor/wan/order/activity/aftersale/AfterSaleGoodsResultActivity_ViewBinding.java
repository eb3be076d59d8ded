/*
 * Binds AfterSaleGoodsResultActivity's two tip views, its product image and its eight detail text
 * views from a root view, and clears them in unbind. No click listeners are set, so unbind only
 * nulls the fields.
 */
package com.jalnotor.wan.order.activity.aftersale;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;

public class AfterSaleGoodsResultActivity_ViewBinding implements Unbinder {
  private AfterSaleGoodsResultActivity target;

  public AfterSaleGoodsResultActivity_ViewBinding(AfterSaleGoodsResultActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public AfterSaleGoodsResultActivity_ViewBinding(AfterSaleGoodsResultActivity target, View source) {
    this.target = target;

    target.tvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'tvTip1'", TextView.class);
    target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip2, "field 'tvTip2'", TextView.class);
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgProduct'", ImageView.class);
    // Required lookups throw on a missing id instead of returning null. The filtered array
    // therefore keeps all eight views in the listed order, which matches the indices onSuc uses.
    target.tvs = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_sku_name, "field 'tvs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvs'", TextView.class));
  }

  @Override
  public void unbind() {
    AfterSaleGoodsResultActivity target = this.target;
    // Throws on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip1 = null;
    target.tvTip2 = null;
    target.imgProduct = null;
    target.tvs = null;
  }
}
