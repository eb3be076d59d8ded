/*
 * Connects ChangePayPsdActivity's annotated fields to views in its layout and routes taps on the
 * code and confirm buttons to its OnClick method. The constructor fills every field and attaches
 * the listeners. unbind undoes this once: it nulls the fields and detaches the listeners, so the
 * views no longer reference the activity.
 */
package com.jalnotor.wan.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;

public class ChangePayPsdActivity_ViewBinding implements Unbinder {
  private ChangePayPsdActivity target;

  private View tvGetCodeView;
  private View sureView;

  @UiThread
  public ChangePayPsdActivity_ViewBinding(ChangePayPsdActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePayPsdActivity_ViewBinding(final ChangePayPsdActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type; the quoted text names
    // the field in that error.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'OnClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // Debounced listener: rapid repeat taps are dropped before they reach OnClick and its own
    // isClickFast check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.edPwd1 = Utils.findRequiredViewAsType(source, R.id.ed_old_pwd, "field 'edPwd1'", EditText.class);
    target.edPwd2 = Utils.findRequiredViewAsType(source, R.id.ed_pwd, "field 'edPwd2'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'OnClick'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePayPsdActivity target = this.target;
    // A second unbind throws here instead of failing later on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.tvGetCode = null;
    target.edPwd1 = null;
    target.edPwd2 = null;
    target.edCode = null;

    // Detaching the listeners releases the anonymous classes that hold the activity.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
