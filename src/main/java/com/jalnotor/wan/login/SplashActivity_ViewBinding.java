/*
 * Binds the splash screen's tv_pass view to SplashActivity.tvPass and sends its clicks, through a
 * DebouncingOnClickListener, to the activity's no-argument onClick(); unbind() later drops the
 * field and the listener.
 */
package com.jalnotor.wan.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View tvPassView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // The window's decor view is the root for the lookup, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_pass, "field 'tvPass' and method 'onClick'");
    target.tvPass = Utils.castView(view, R.id.tv_pass, "field 'tvPass'", TextView.class);
    tvPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // target is nulled on the first call, so a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPass = null;

    tvPassView.setOnClickListener(null);
    tvPassView = null;
  }
}
