/*
 * Connects GroupOrderSucActivity to its layout. The constructor looks up each view by id, stores
 * it in the activity's fields, and wires three clickable views to the activity's onClick through
 * debouncing listeners. unbind later clears those fields and listeners. The activity's tvTimer
 * array is filled here in hour, minute, second order, which the countdown relies on.
 */
package com.jalnotor.wan.order.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;

public class GroupOrderSucActivity_ViewBinding implements Unbinder {
  private GroupOrderSucActivity target;

  private View tvInviteView;
  private View tvContinueView;
  private View tvOrderView;

  public GroupOrderSucActivity_ViewBinding(GroupOrderSucActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public GroupOrderSucActivity_ViewBinding(final GroupOrderSucActivity target, View source) {
    this.target = target;

    target.tvSuc = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvSuc'", TextView.class);
    target.llUnDone = Utils.findRequiredView(source, R.id.ll_doing, "field 'llUnDone'");
    target.llDone = Utils.findRequiredView(source, R.id.ll_done, "field 'llDone'");
    target.tvP = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvP'", TextView.class);
    View view;
    // tv_invite is both a bound field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onClick'");
    target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    // Click views are kept here so unbind can detach their listeners; tv_continue and tv_order
    // have no field on the activity.
    tvInviteView = view;
    // All three click views forward to the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vTimer = Utils.findRequiredView(source, R.id.v_timer, "field 'vTimer'");
    target.tvTimeTip = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'tvTimeTip'", TextView.class);
    target.rlImgs = Utils.findRequiredViewAsType(source, R.id.rl_imgs, "field 'rlImgs'", RelativeLayout.class);
    target.rlWinnings = Utils.findRequiredViewAsType(source, R.id.rl_winning, "field 'rlWinnings'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_continue, "method 'onClick'");
    tvContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onClick'");
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The order of ids sets array indexes 0, 1 and 2 for hours, minutes and seconds.
    target.tvTimer = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_h, "field 'tvTimer'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvTimer'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvTimer'", TextView.class));
  }

  @Override
  public void unbind() {
    GroupOrderSucActivity target = this.target;
    // unbind may run only once; a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSuc = null;
    target.llUnDone = null;
    target.llDone = null;
    target.tvP = null;
    target.tvInvite = null;
    target.vTimer = null;
    target.tvTimeTip = null;
    target.rlImgs = null;
    target.rlWinnings = null;
    target.tvTimer = null;

    // Removing the listeners stops these views from forwarding clicks to the released activity.
    tvInviteView.setOnClickListener(null);
    tvInviteView = null;
    tvContinueView.setOnClickListener(null);
    tvContinueView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
  }
}
