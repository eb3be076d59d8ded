/*
 * Shows a single notice. onCreate sends the id extra to the presenter. onSuc takes the first
 * returned item, uses its title as the screen title and renders its introduction HTML in the
 * WebView after wrapping it in a page shell.
 */
package com.jalnotor.wan.msg.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.msg.bean.MsgDetailBean;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;

import java.util.List;

public class NoticeDetailActivity extends BaseActivity<IBaseLoadView, AppImpl> {
    @BindView(R.id.web_view)
    WebView webView;

    int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing id extra falls back to 0, which is still sent to the presenter.
        id = getIntent().getIntExtra("id", 0);
        initGoBack();
        presenter.getNoticeDetail(0, id);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_notice_detail;
    }

    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @Override
    public void onSuc(int type, Object result) {
        super.onSuc(type, result);
        List<MsgDetailBean> beans = ToolUtils.returnObj(result, new TypeToken<List<MsgDetailBean>>() {
        }.getType());
        // Only the first element is shown; a null or empty list shows nothing.
        if (beans == null || beans.isEmpty()) {
            return;
        }
        MsgDetailBean bean = beans.get(0);
        settitle(bean.getTitle());
        String data = bean.getIntroduction();

        WebSettings webSettings = webView.getSettings();
        //设置WebView属性，能够执行Javascript脚本
        webSettings.setJavaScriptEnabled(true);
        //不支持缩放
        webSettings.setSupportZoom(false);
        //设置出现缩放工具 否
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);

        // With a null base URL, WebView uses about:blank as the page's base.
        webView.loadDataWithBaseURL(null, getHtmlData(data), "text/html", "utf-8", null);
    }

    /**
     * Wraps bodyHTML in a full document. Its viewport meta sets the width to the device and turns
     * off user scaling, and its CSS stretches every img to full width with proportional height and
     * removes all margins. For example, "<p>Hi</p>" becomes the head string, then <p>Hi</p>, then
     * </body></html>.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }
}
