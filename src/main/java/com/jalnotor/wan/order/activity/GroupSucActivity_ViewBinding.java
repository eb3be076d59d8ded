/*
 * Binds the group-purchase success screen's views and click handlers into a GroupSucActivity
 * through ButterKnife's view-binding helpers, then releases them in unbind. The constructor fills
 * the activity's fields from a root view and routes the invite, order and continue buttons to the
 * activity's single onClick. The three clickable views are also kept in this object so unbind can
 * detach their listeners. Construct it on the UI thread after the content view is set, and call
 * unbind at most once.
 */
package com.jalnotor.wan.order.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;

public class GroupSucActivity_ViewBinding implements Unbinder {
  private GroupSucActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener; tvOrderView and tvContinueView
   * exist for the same reason.
   */
  private View tvInviteView;

  private View tvOrderView;

  private View tvContinueView;

  @UiThread
  public GroupSucActivity_ViewBinding(GroupSucActivity target) {
    // With no explicit root, lookups search the whole window through its decor view, so this needs
    // the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupSucActivity_ViewBinding(final GroupSucActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is not found in the source view or the view has the
    // wrong type; the quoted text names the field in that error.
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvRecommend'", RecyclerView.class);
    target.tvSuc = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvSuc'", TextView.class);
    target.llUnDone = Utils.findRequiredView(source, R.id.ll_undone, "field 'llUnDone'");
    target.llDone = Utils.findRequiredView(source, R.id.ll_done, "field 'llDone'");
    target.tvP = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvP'", TextView.class);
    // One lookup serves both the tvInvite field and the click listener, and castView then checks
    // that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onClick'");
    target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    tvInviteView = view;
    // The debouncing listener drops rapid repeat taps and passes the tapped view to onClick, which
    // has to tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlImgs = Utils.findRequiredViewAsType(source, R.id.rl_imgs, "field 'rlImgs'", RelativeLayout.class);
    target.vTimer = Utils.findRequiredView(source, R.id.v_timer, "field 'vTimer'");
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onClick'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_continue is bound only for clicks and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_continue, "method 'onClick'");
    tvContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Array order follows the argument order, so tvTimer[0] is the tv_h view, [1] tv_min and [2]
    // tv_second.
    target.tvTimer = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_h, "field 'tvTimer'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvTimer'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvTimer'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupSucActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecommend = null;
    target.tvSuc = null;
    target.llUnDone = null;
    target.llDone = null;
    target.tvP = null;
    target.tvInvite = null;
    target.rlImgs = null;
    target.vTimer = null;
    target.tvError = null;
    target.tvOrder = null;
    target.tvTimer = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // click handlers.
    tvInviteView.setOnClickListener(null);
    tvInviteView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    tvContinueView.setOnClickListener(null);
    tvContinueView = null;
  }
}
