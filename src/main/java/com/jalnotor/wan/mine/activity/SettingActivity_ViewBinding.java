/*
 * Connects six rows of a SettingActivity to its onClick method and keeps each row view so that
 * unbind can detach it again. The constructor looks up each required view, stores it, and sets a
 * debouncing listener that forwards the clicked view to target.onClick. unbind reverses this once.
 */
package com.jalnotor.wan.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null means the bindings were already cleared.
   */
  private SettingActivity target;

  /**
   * There is one field per bound row, filled in the same order as the constructor. unbind uses
   * them to remove the listeners.
   */
  private View view7f0801b9;

  private View view7f0801c2;

  private View view7f0801a6;

  private View view7f0801c1;

  private View view7f0801b0;

  private View view7f0801a5;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;


    View view;
    // findRequiredView throws if the id is missing from source. The string names the binding in
    // that error message.
    view = Utils.findRequiredView(source, R.id.item_privacy, "method 'onClick'");
    view7f0801b9 = view;
    // Every row gets its own listener, but all of them call the same target.onClick. That method
    // tells the rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_xieyi, "method 'onClick'");
    view7f0801c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_clear, "method 'onClick'");
    view7f0801a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_update, "method 'onClick'");
    view7f0801c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_logout, "method 'onClick'");
    view7f0801b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_cancel_account, "method 'onClick'");
    view7f0801a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws here. target is nulled before the listeners are removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Removing each listener drops the reference its anonymous class holds to the activity.
    view7f0801b9.setOnClickListener(null);
    view7f0801b9 = null;
    view7f0801c2.setOnClickListener(null);
    view7f0801c2 = null;
    view7f0801a6.setOnClickListener(null);
    view7f0801a6 = null;
    view7f0801c1.setOnClickListener(null);
    view7f0801c1 = null;
    view7f0801b0.setOnClickListener(null);
    view7f0801b0 = null;
    view7f0801a5.setOnClickListener(null);
    view7f0801a5 = null;
  }
}
