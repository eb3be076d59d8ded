/*
 * Needs no presenter, so createPresenter is empty. All the work happens in onCreate, which
 * configures the WebView before loading so that the settings apply to the first page.
 */
package com.jalnotor.wan.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.jalnotor.wan.R;
import com.obridor.baselib.mvp.activity.BaseActivity;

/**
 * Shows the page at the "url" extra under the "title" extra.
 */
public class WebViewUrlActivity extends BaseActivity {
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_webview_url;
    }

    @Override
    protected void createPresenter() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle(getIntent().getStringExtra("title"));
        initGoBack();
        WebSettings settings = webView.getSettings();
        // With the WebView defaults both settings are off, so pages that run scripts or use
        // localStorage would not work without these two lines.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open inside this view instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // A missing or empty url extra leaves the view blank instead of passing null to loadUrl.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

}
