package com.jalnotor.wan.order.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;

/**
 * Connects the list view and the send button in the evaluation screen's layout to the activity.
 * The send button's click goes through a debouncing listener to the activity's onClick. A
 * reference to the button is kept so unbind can remove that listener, and unbind also clears the
 * list field. A second unbind throws, because target is already null by then.
 */
public class SendEvaluateActivity_ViewBinding implements Unbinder {
  private SendEvaluateActivity target;

  private View tvSendView;

  @UiThread
  public SendEvaluateActivity_ViewBinding(SendEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendEvaluateActivity_ViewBinding(final SendEvaluateActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    tvSendView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick, which also
    // checks isClickFast itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    // Removing the listener stops a late click from calling onClick on an activity whose bindings
    // have already been cleared.
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
