/*
 * Fills HelpDetailActivity.tvs with the title and content views found under source, in that order,
 * and clears it in unbind; a second unbind throws.
 */
package com.jalnotor.wan.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;

public class HelpDetailActivity_ViewBinding implements Unbinder {
  private HelpDetailActivity target;

  @UiThread
  public HelpDetailActivity_ViewBinding(HelpDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpDetailActivity_ViewBinding(HelpDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required and fails if its id is missing, so the filtered array holds both
    // views.
    target.tvs = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvs'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvs = null;
  }
}
