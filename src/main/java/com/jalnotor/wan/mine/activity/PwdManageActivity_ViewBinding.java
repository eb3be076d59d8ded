/*
 * Sends clicks on tv_pay_psd and tv_login_psd to PwdManageActivity.onClick, and binds tv_pay_psd
 * to tvPayPsd so onResume can set its label. Both clicked views are kept in fields so unbind can
 * remove their listeners. unbind throws if it is called twice.
 */
package com.jalnotor.wan.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;

public class PwdManageActivity_ViewBinding implements Unbinder {
  private PwdManageActivity target;

  private View tvPayPsdClick;

  private View tvLoginPsdClick;

  @UiThread
  public PwdManageActivity_ViewBinding(PwdManageActivity target) {
    // Binds against the window decor view, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PwdManageActivity_ViewBinding(final PwdManageActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the tvPayPsd field and the click listener. The description names both
    // uses so an error for a missing id mentions each.
    view = Utils.findRequiredView(source, R.id.tv_pay_psd, "field 'tvPayPsd' and method 'onClick'");
    target.tvPayPsd = Utils.castView(view, R.id.tv_pay_psd, "field 'tvPayPsd'", TextView.class);
    tvPayPsdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_login_psd has no field in the activity, so it is found only to attach the handler.
    view = Utils.findRequiredView(source, R.id.tv_login_psd, "method 'onClick'");
    tvLoginPsdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PwdManageActivity target = this.target;
    // target is nulled next, so any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayPsd = null;

    // Listeners are removed before the references are nulled, because the views cannot be reached
    // afterward.
    tvPayPsdClick.setOnClickListener(null);
    tvPayPsdClick = null;
    tvLoginPsdClick.setOnClickListener(null);
    tvLoginPsdClick = null;
  }
}
