/*
 * Connects ChangePhoneActivity's annotated fields to views in its layout and routes taps on the
 * code and confirm buttons to its onClick method. The constructor fills all four fields and
 * attaches two listeners. unbind may run only once; it nulls the fields and detaches the
 * listeners, so the views stop referencing the activity.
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

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  private View tvGetCodeView;
  private View sureView;

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.edOldPhone = Utils.findRequiredViewAsType(source, R.id.ed_old_phone, "field 'edOldPhone'", EditText.class);
    target.edNewPhone = Utils.findRequiredViewAsType(source, R.id.ed_new_phone, "field 'edNewPhone'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // Debounced listener: rapid repeat taps are dropped before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    sureView = view;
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
    ChangePhoneActivity target = this.target;
    // A second unbind throws here instead of failing on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edOldPhone = null;
    target.edNewPhone = null;
    target.edCode = null;
    target.tvGetCode = null;

    // Detaching the listeners releases the anonymous classes that hold the activity.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
