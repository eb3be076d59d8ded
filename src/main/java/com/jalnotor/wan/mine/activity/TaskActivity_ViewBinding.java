/*
 * Connects TaskActivity's fields and click handling to views looked up in a given root view. The
 * first constructor passes the window's decor view as that root. The second constructor assigns
 * single views and three fixed-order view arrays to the activity. It also gives four views
 * debounced listeners, and each listener forwards the clicked view to the activity's one
 * onClick(View). unbind reverses all of this exactly once: it nulls the activity's fields and
 * detaches the listeners, and a repeated call throws.
 */
package com.jalnotor.wan.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TaskActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, which sets it to null so that a second unbind call can be
   * detected.
   */
  private TaskActivity target;

  /**
   * This field and the three below keep each click-bound view only so that unbind can remove the
   * listener installed on it.
   */
  private View tvToSignView;

  private View imgTreasureView;

  private View imgBtnTreasureView;

  private View tvTransforView;

  public TaskActivity_ViewBinding(TaskActivity target) {
    // Every id looked up below must exist somewhere in the activity's window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public TaskActivity_ViewBinding(final TaskActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the quoted field when the id is
    // absent, so a layout missing any of these ids fails at bind time instead of leaving a null
    // field.
    target.vSign = Utils.findRequiredView(source, R.id.ll_module_sign, "field 'vSign'");
    target.rlTreasure = Utils.findRequiredView(source, R.id.rl_treasure, "field 'rlTreasure'");
    target.tvSignDayTip = Utils.findRequiredViewAsType(source, R.id.tv_sign_day, "field 'tvSignDayTip'", TextView.class);
    // tv_tosign is both a field and a click source, so it is found once and then checked as a
    // TextView by castView.
    view = Utils.findRequiredView(source, R.id.tv_tosign, "field 'tvToSign' and method 'onClick'");
    target.tvToSign = Utils.castView(view, R.id.tv_tosign, "field 'tvToSign'", TextView.class);
    tvToSignView = view;
    // All four clickable views route to the same onClick(View), so the activity must tell them
    // apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
    target.rvOthers = Utils.findRequiredViewAsType(source, R.id.rv_week, "field 'rvOthers'", RecyclerView.class);
    target.tvMyPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvMyPoints'", TextView.class);
    target.tvGroupCoupons = Utils.findRequiredViewAsType(source, R.id.tv_group_coupon, "field 'tvGroupCoupons'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    // img_treasure gets only a listener here; it is looked up again below as the first element of
    // imgTreasure.
    view = Utils.findRequiredView(source, R.id.img_treasure, "method 'onClick'");
    imgTreasureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_treasure, "method 'onClick'");
    imgBtnTreasureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transfor, "method 'onClick'");
    tvTransforView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Array order follows ids 1 through 7, so tvSignPoints[0] is tv_sign_point1. Each lookup is
    // required and throws rather than returning null, so the filtered array keeps all seven.
    target.tvSignPoints = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_sign_point1, "field 'tvSignPoints'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sign_point2, "field 'tvSignPoints'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sign_point3, "field 'tvSignPoints'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sign_point4, "field 'tvSignPoints'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sign_point5, "field 'tvSignPoints'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sign_point6, "field 'tvSignPoints'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sign_point7, "field 'tvSignPoints'", TextView.class));
    target.tvSignDays = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_day1, "field 'tvSignDays'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_day2, "field 'tvSignDays'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_day3, "field 'tvSignDays'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_day4, "field 'tvSignDays'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_day5, "field 'tvSignDays'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_day6, "field 'tvSignDays'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_day7, "field 'tvSignDays'", TextView.class));
    // These are the same two views given click listeners above, in the order img_treasure,
    // img_btn_treasure.
    target.imgTreasure = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.img_treasure, "field 'imgTreasure'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img_btn_treasure, "field 'imgTreasure'", ImageView.class));
  }

  @Override
  public void unbind() {
    TaskActivity target = this.target;
    // Clearing target before anything else makes any later call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSign = null;
    target.rlTreasure = null;
    target.tvSignDayTip = null;
    target.tvToSign = null;
    target.rvNews = null;
    target.rvOthers = null;
    target.tvMyPoints = null;
    target.tvGroupCoupons = null;
    target.refreshLayout = null;
    target.tvSignPoints = null;
    target.tvSignDays = null;
    target.imgTreasure = null;

    // Removing each anonymous listener means the views no longer hold the activity through it.
    tvToSignView.setOnClickListener(null);
    tvToSignView = null;
    imgTreasureView.setOnClickListener(null);
    imgTreasureView = null;
    imgBtnTreasureView.setOnClickListener(null);
    imgBtnTreasureView = null;
    tvTransforView.setOnClickListener(null);
    tvTransforView = null;
  }
}
