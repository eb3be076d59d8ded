/*
 * Tests of three web screens, each started with intent extras. WebActivity shows the "tip" HTML as
 * plain text under a title. WebRuleActivity loads a rule by its "name" and hands the HTML to its
 * WebView through loadDataWithBaseURL. WebViewUrlActivity loads the "url" extra. The page helper
 * reads the HTML that was last handed to the WebView, and rule waits until that HTML is there.
 */
package com.jalnotor.wan.home;

import static com.jalnotor.wan.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.jalnotor.wan.R;
import com.jalnotor.wan.Screens;
import com.jalnotor.wan.Shop;
import com.jalnotor.wan.base.WebActivity;
import com.jalnotor.wan.home.activity.WebRuleActivity;
import com.jalnotor.wan.home.activity.WebViewUrlActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import shopserver.ShopServer;

/** The tip page, the rule texts by name, and a URL's page. */
@RunWith(RobolectricTestRunner.class)
public class WebTest {

    @Before
    public void setUp() {
        // Each test begins with this call, before reading the rule texts from ShopServer.state().
        Shop.fresh();
    }

    private static String page(Activity a) {
        ShadowWebView web = shadowOf((WebView) a.findViewById(R.id.web_view));
        // Robolectric's ShadowWebView returns null until loadDataWithBaseURL is called, so a null
        // result means no page has been loaded yet.
        return web.getLastLoadDataWithBaseURL() == null ? null : web.getLastLoadDataWithBaseURL().data;
    }

    /** Opens the rule page as its callers do and waits for the text the stand-in holds. */
    private static WebRuleActivity rule(String name, String title) {
        Intent intent = new Intent().putExtra("name", name);
        // The title extra is optional. The coupon rule is opened without one and shows its name as
        // the title.
        if (title != null) intent.putExtra("title", title);
        WebRuleActivity a = Robolectric.buildActivity(WebRuleActivity.class, intent).setup().get();
        Shop.until(() -> page(a) != null);
        return a;
    }

    @Test
    public void tipPageShowsTitleAndHtmlAsText() {
        WebActivity a = Robolectric.buildActivity(WebActivity.class,
                new Intent().putExtra("title", "拼团规则").putExtra("tip", "<p>发起拼团需消耗<b>发团券</b></p>")).setup().get();
        assertEquals("拼团规则", Screens.title(a));
        // The tags are dropped, and trim removes the line breaks the paragraph leaves behind.
        assertEquals("发起拼团需消耗发团券", Screens.shown(a, R.id.tv_content).trim());
    }

    @Test
    public void ruleTextsLoadByNameFromTheirThreeSources() {
        WebRuleActivity agreement = rule("AGREEMENT", "用户协议");
        assertEquals("用户协议", Screens.title(agreement));
        // The agreement text is the AGREEMENT value in the server's adminConfig, so the check
        // reads the expected text from there.
        assertTrue(page(agreement).contains(ShopServer.state().getAsJsonObject("adminConfig").get("AGREEMENT").getAsString()));

        WebRuleActivity ranking = rule("RANKING", "说明");
        assertTrue(page(ranking).contains("<h3>排行榜说明</h3>"));

        WebRuleActivity coupon = rule("优惠券使用说明", null);
        assertEquals("优惠券使用说明", Screens.title(coupon));
        assertTrue(page(coupon).contains("<p>3. 每笔订单限用一张优惠券。</p>"));
    }

    @Test
    public void unknownRuleShowsTheServersMessage() {
        // The name "NOPE" matches no rule: the server's message appears as a toast and no page is
        // loaded.
        WebRuleActivity a = Robolectric.buildActivity(WebRuleActivity.class, new Intent().putExtra("name", "NOPE")).setup().get();
        Shop.until(() -> toast() != null);
        assertEquals("未找到：NOPE", toast());
        assertEquals(null, page(a));
    }

    @Test
    public void urlPageLoadsTheUrlUnderItsTitle() {
        // start() returns the base URL that the image path is appended to.
        String url = ShopServer.start() + "img/notice_1.png";
        WebViewUrlActivity a = Robolectric.buildActivity(WebViewUrlActivity.class,
                new Intent().putExtra("title", "活动").putExtra("url", url)).setup().get();
        assertEquals("活动", Screens.title(a));
        assertEquals(url, shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadedUrl());
        // The page loads the URL exactly as given, with JavaScript enabled.
        assertTrue(((WebView) a.findViewById(R.id.web_view)).getSettings().getJavaScriptEnabled());
    }
}
