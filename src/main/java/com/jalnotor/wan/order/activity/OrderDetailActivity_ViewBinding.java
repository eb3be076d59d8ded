/*
 * Fills an OrderDetailActivity's fields with the order-detail layout's views through ButterKnife's
 * lookup helpers, and nulls them again in unbind. Single views go into named fields, and two
 * groups go into arrays in a fixed order. No click handlers are set here, so unbind only clears
 * fields. Construct it on the UI thread once the layout is inflated, and call unbind at most once.
 */
package com.jalnotor.wan.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;
import com.obridor.baselib.common.view.CommonItem;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The one-argument form binds against the activity window's decor view, so setContentView must
    // have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong class throws, and the quoted
    // field name goes into that message.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.itemAddress = Utils.findRequiredViewAsType(source, R.id.item_address, "field 'itemAddress'", CommonItem.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    // llBtn, title and llTeam are looked up without a type check, so the activity fields receive a
    // plain View.
    target.llBtn = Utils.findRequiredView(source, R.id.ll_btn, "field 'llBtn'");
    // The ids btn1 to btn4 land in tvBtn1 to tvBtn4 in that order, and each must be a TextView.
    target.tvBtn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'tvBtn1'", TextView.class);
    target.tvBtn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'tvBtn2'", TextView.class);
    target.tvBtn3 = Utils.findRequiredViewAsType(source, R.id.btn3, "field 'tvBtn3'", TextView.class);
    target.tvBtn4 = Utils.findRequiredViewAsType(source, R.id.btn4, "field 'tvBtn4'", TextView.class);
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    target.llTeam = Utils.findRequiredView(source, R.id.ll_team, "field 'llTeam'");
    target.tvTeamTitle = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tvTeamTitle'", TextView.class);
    target.rlImgs = Utils.findRequiredViewAsType(source, R.id.rl_imgs, "field 'rlImgs'", RelativeLayout.class);
    // Index follows argument order: items[0] is the goods-money item, [1] freight, [2] real money
    // and [3] coupon; all four are required, so the array always has four entries.
    target.items = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.item_goods_money, "field 'items'", CommonItem.class), 
        Utils.findRequiredViewAsType(source, R.id.item_freight, "field 'items'", CommonItem.class), 
        Utils.findRequiredViewAsType(source, R.id.item_real_money, "field 'items'", CommonItem.class), 
        Utils.findRequiredViewAsType(source, R.id.item_coupon, "field 'items'", CommonItem.class));
    // Eight entries in argument order, for example tvs[1] is tv_order_num and tvs[7] is tv_remark;
    // code that indexes this array depends on that order.
    target.tvs = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_receive_time, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvs'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Throws when the bindings were already cleared, so unbind must not be called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the view tree be collected even if the activity object stays
    // alive.
    target.tvState = null;
    target.tvPayment = null;
    target.imgIcon = null;
    target.itemAddress = null;
    target.rvGoods = null;
    target.llBtn = null;
    target.tvBtn1 = null;
    target.tvBtn2 = null;
    target.tvBtn3 = null;
    target.tvBtn4 = null;
    target.title = null;
    target.llTeam = null;
    target.tvTeamTitle = null;
    target.rlImgs = null;
    target.items = null;
    target.tvs = null;
  }
}
