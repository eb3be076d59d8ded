/*
 * Assigns ChangeLoginPwdActivity's three password fields from views under a root view, and
 * forwards tv_sure clicks, debounced, to onClick. unbind nulls the fields, removes the listener,
 * and throws on a second call.
 */
package com.jalnotor.wan.mine.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;

public class ChangeLoginPwdActivity_ViewBinding implements Unbinder {
  private ChangeLoginPwdActivity target;

  /**
   * Kept only so unbind can remove the listener from tv_sure.
   */
  private View view7f0804b5;

  public ChangeLoginPwdActivity_ViewBinding(ChangeLoginPwdActivity target) {
    // Searches from the window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeLoginPwdActivity_ViewBinding(final ChangeLoginPwdActivity target, View source) {
    this.target = target;

    View view;
    target.edPwd1 = Utils.findRequiredViewAsType(source, R.id.ed_old_pwd, "field 'edPwd1'", EditText.class);
    target.edPwd2 = Utils.findRequiredViewAsType(source, R.id.ed_new_pwd, "field 'edPwd2'", EditText.class);
    target.edPwd3 = Utils.findRequiredViewAsType(source, R.id.ed_confirm_pwd, "field 'edPwd3'", EditText.class);
    // tv_sure has no activity field; it only carries the click handler.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    view7f0804b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeLoginPwdActivity target = this.target;
    // Throws if the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPwd1 = null;
    target.edPwd2 = null;
    target.edPwd3 = null;

    view7f0804b5.setOnClickListener(null);
    view7f0804b5 = null;
  }
}
