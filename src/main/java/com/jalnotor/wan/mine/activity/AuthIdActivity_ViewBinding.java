/*
 * Binds the four EditText fields of AuthIdActivity and sends taps on tv_sure to its onClick;
 * unbind nulls those fields and removes the listener.
 */
package com.jalnotor.wan.mine.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;

public class AuthIdActivity_ViewBinding implements Unbinder {
  private AuthIdActivity target;

  private View sureView;

  public AuthIdActivity_ViewBinding(AuthIdActivity target) {
    // Uses the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AuthIdActivity_ViewBinding(final AuthIdActivity target, View source) {
    this.target = target;

    View view;
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edId = Utils.findRequiredViewAsType(source, R.id.ed_id, "field 'edId'", EditText.class);
    target.edCardId = Utils.findRequiredViewAsType(source, R.id.ed_card_id, "field 'edCardId'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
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
  public void unbind() {
    AuthIdActivity target = this.target;
    // Throws on a second call, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edName = null;
    target.edId = null;
    target.edCardId = null;
    target.edPhone = null;

    // Detaching the listener stops the button from holding the activity.
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
