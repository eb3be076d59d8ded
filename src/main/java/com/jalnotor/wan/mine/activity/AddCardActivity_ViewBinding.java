/*
 * Binds AddCardActivity's five inputs and default switch item from a root view, sends taps on the
 * sure button to onClick through a debouncing listener, and clears it all in unbind.
 */
package com.jalnotor.wan.mine.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;
import com.obridor.baselib.common.view.CommonItem;

public class AddCardActivity_ViewBinding implements Unbinder {
  private AddCardActivity target;

  private View tvSureView;

  public AddCardActivity_ViewBinding(AddCardActivity target) {
    // Uses the activity's decor view as the root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  public AddCardActivity_ViewBinding(final AddCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if an id is missing from the layout or has a different view
    // type, so act_add_card must provide all six.
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edId = Utils.findRequiredViewAsType(source, R.id.ed_id, "field 'edId'", EditText.class);
    target.edOpenBank = Utils.findRequiredViewAsType(source, R.id.ed_open_bank, "field 'edOpenBank'", EditText.class);
    target.edBankBranch = Utils.findRequiredViewAsType(source, R.id.ed_open_bank_branch, "field 'edBankBranch'", EditText.class);
    target.edCard = Utils.findRequiredViewAsType(source, R.id.ed_card_id, "field 'edCard'", EditText.class);
    target.itemDefault = Utils.findRequiredViewAsType(source, R.id.item_default, "field 'itemDefault'", CommonItem.class);
    // The sure button is kept only as a local listener target, since the activity has no field for
    // it.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AddCardActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edName = null;
    target.edId = null;
    target.edOpenBank = null;
    target.edBankBranch = null;
    target.edCard = null;
    // Nulls every bound field and then detaches the click listener, so nothing here keeps the
    // activity alive.
    target.itemDefault = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
