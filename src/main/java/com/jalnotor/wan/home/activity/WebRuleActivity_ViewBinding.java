/*
 * Binds WebRuleActivity's webView field to the web_view view and clears it on unbind; a second
 * unbind throws IllegalStateException.
 */
package com.jalnotor.wan.home.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;

public class WebRuleActivity_ViewBinding implements Unbinder {
  private WebRuleActivity target;

  public WebRuleActivity_ViewBinding(WebRuleActivity target) {
    // With no source given, the search covers the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WebRuleActivity_ViewBinding(WebRuleActivity target, View source) {
    this.target = target;

    // Throws if web_view is missing or is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
