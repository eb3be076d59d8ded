/*
 * Shows rich text content chosen by the "name" intent extra in a WebView. onCreate picks one of
 * three presenter requests by name, each tagged with its own request code. onSuc uses that code to
 * pull HTML text out of the result and hands it to addDataToWeb, which wraps it in a page and
 * loads it. Once the page finishes loading, a script caps image width at the view width.
 */
package com.jalnotor.wan.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;

import java.util.Map;

public class WebRuleActivity extends BaseActivity<IBaseLoadView, AppImpl> {
    @BindView(R.id.web_view)
    WebView webView;
    /**
     * Content key from the intent; it selects the request and, for request code 1, the map key
     * read from the response.
     */
    String name;
    String title;


    @Override
    protected int attachLayoutRes() {
        return R.layout.act_notice_detail;
    }

    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        name = getIntent().getStringExtra("name");
        title = getIntent().getStringExtra("title");
        initGoBack();
        // A non-empty title extra wins; otherwise the key name is shown as the title.
        if (TextUtils.isEmpty(title)) {
            settitle(name);
        } else {
            settitle(title);
        }


        // The request code decides how onSuc reads the result: 1 for these four config keys, 2 for
        // RANKING, 0 for any other name.
        if (name.equals("ABOUT_US") || name.equals("AGREEMENT") || name.equals("PRIVACY_POLICY") || name.equals("AGENT_POLICY")) {
            presenter.getAdminConfig(1, name);
        } else if (name.equals("RANKING")) {
            presenter.getConfig(2, name);
        } else {
            presenter.getRules(0, name);
        }


    }

    @Override
    public void onSuc(int id, final Object result) {
        super.onSuc(id, result);
        if (result == null) {
            return;
        }
        if (id == 0) {
            // Code 0 results are used directly as the HTML string.
            String des = (String) result;
            addDataToWeb(des);
        } else if (id == 1) {
            Map<String, String> map = (Map<String, String>) ToolUtils.returnObj(result, new TypeToken<Map<String, String>>() {
            }.getType());
            // Code 1 responses are maps keyed by content name; for example, name "AGREEMENT" reads
            // the entry "AGREEMENT".
            String des = map.get(name);
            addDataToWeb(des);

        } else if (id == 2) {
            Map<String, String> map = (Map<String, String>) ToolUtils.returnObj(result, new TypeToken<Map<String, String>>() {
            }.getType());
            // Code 2 always reads the fixed "desc" entry, whatever the name.
            String des = map.get("desc");
            addDataToWeb(des);
        }

    }

    private void addDataToWeb(String des) {
        //获取webView的设置
        WebSettings settings = webView.getSettings();
        // JavaScript must be on for imgReset's injected script to run.
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        //页面加载完成后限制图片宽度
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                imgReset();
            }
        });
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        // Loads the wrapped markup straight from the string instead of fetching a URL.
        webView.loadDataWithBaseURL(null, getHtmlData(des), "text/html", "utf-8", null);


    }

    //处理webView中显示内容的格式
    private String getHtmlData(String bodyHTML) {
        // The viewport meta sets page width to device width with user scaling off, matching the
        // disabled zoom settings so content fits without zooming.
        return "<html>"
                + "<head>"
                + "<meta name=" + "\"viewport\"" + " content=" + "\"width=device-width, initial-scale=1.0, user-scalable=no"
                + "\"> "
                + "</head>"
                + "<body>"
                + bodyHTML
                + "</body>"
                + "</html>";
    }

    private void imgReset() {
        // Runs a script on the loaded page that gives every img a max width of 100% and automatic
        // height, so wide images shrink to fit and keep their aspect ratio.
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++) " +
                " {"
                + "var img = objs[i]; " +
                "      img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }
}
