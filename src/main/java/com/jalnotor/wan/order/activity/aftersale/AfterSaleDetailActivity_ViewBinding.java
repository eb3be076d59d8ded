/*
 * Wires the after-sale detail screen to its layout. It looks up the product image, the money row
 * and eleven text views by id inside a source view, and routes clicks on the history row to the
 * activity's onClick. unbind nulls those fields and detaches the click listener, and may run only
 * once.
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

public class AfterSaleDetailActivity_ViewBinding implements Unbinder {
  private AfterSaleDetailActivity target;

  /**
   * Kept so unbind can remove the listener it set.
   */
  private View itemHistoryView;

  public AfterSaleDetailActivity_ViewBinding(AfterSaleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AfterSaleDetailActivity_ViewBinding(final AfterSaleDetailActivity target, View source) {
    this.target = target;

    View view;
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgProduct'", ImageView.class);
    target.itemMoney = Utils.findRequiredViewAsType(source, R.id.item_money, "field 'itemMoney'", CommonItem.class);
    view = Utils.findRequiredView(source, R.id.item_history, "method 'onClick'");
    itemHistoryView = view;
    // DebouncingOnClickListener drops further clicks until a reset posted to the main thread runs,
    // on top of the activity's own isClickFast check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The array order here fixes the indices the activity uses, from tv_tip1 at 0 to tv2 at 10.
    // Each lookup is required, so a missing id throws instead of leaving a gap, and the array
    // always holds eleven views.
    target.tvs = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sku_name, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tvs'", TextView.class));
  }

  @Override
  public void unbind() {
    AfterSaleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProduct = null;
    target.itemMoney = null;
    target.tvs = null;

    itemHistoryView.setOnClickListener(null);
    itemHistoryView = null;
  }
}
