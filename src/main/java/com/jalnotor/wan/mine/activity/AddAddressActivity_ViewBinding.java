/*
 * Binds AddAddressActivity's views: it finds the five form items and two click targets under a
 * root view, routes their clicks to onclick through debouncing listeners, and unbind releases
 * them.
 */
package com.jalnotor.wan.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;
import com.obridor.baselib.common.view.CommonEditTextItem;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View tvSureView;
  private View itemAreaView;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // With no root given, lookups search the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onclick'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    // item_area is looked up twice, once as a click target here and once as items[3] below, so
    // tapping the area row opens the picker.
    view = Utils.findRequiredView(source, R.id.item_area, "method 'onclick'");
    itemAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    // The order of the arguments sets the array indexes the activity depends on, from item_name at
    // 0 to item_address at 4.
    target.items = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.item_name, "field 'items'", CommonEditTextItem.class), 
        Utils.findRequiredViewAsType(source, R.id.item_phone, "field 'items'", CommonEditTextItem.class), 
        Utils.findRequiredViewAsType(source, R.id.item_postal_code, "field 'items'", CommonEditTextItem.class), 
        Utils.findRequiredViewAsType(source, R.id.item_area, "field 'items'", CommonEditTextItem.class), 
        Utils.findRequiredViewAsType(source, R.id.item_address, "field 'items'", CommonEditTextItem.class));
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // unbind may run only once. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the field and detaches both listeners so the view tree no longer holds the activity.
    target.items = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
    itemAreaView.setOnClickListener(null);
    itemAreaView = null;
  }
}
