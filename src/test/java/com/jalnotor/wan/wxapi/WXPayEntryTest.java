/*
 * Feeds pay responses into WXPayEntryActivity through the WeChat SDK's own message channel and
 * checks where each result leads. deliver() packs a PayResp into a Bundle and sends it with
 * MMessageActV2. It then builds the activity from the intent that send started, so the screen
 * reads the response from the same kind of intent WeChat delivers. The extData query string picks
 * the next screen: type 5 opens pay success and type 4 opens group success with the team fields.
 * Codes -2 and -3 only show a toast and start nothing. A last test checks that WXEntryActivity is
 * exported in the manifest and closes itself once set up.
 */
package com.jalnotor.wan.wxapi;

import static com.jalnotor.wan.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.jalnotor.wan.Shop;
import com.jalnotor.wan.order.activity.GroupSucActivity;
import com.jalnotor.wan.order.activity.PaySucActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pay result WeChat hands back, and the share callback screen WeChat starts. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryTest {

    @Before
    public void setUp() {
        Shop.fresh();
    }

    /** Delivers a pay response the way the WeChat app does (its message channel) and returns the screen. */
    private static WXPayEntryActivity deliver(int errCode, String errStr, String extData) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.errStr = errStr;
        resp.extData = extData;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        args.content = "weixin://sendresp";
        // Asserting here makes a refused send fail at this step rather than later on a missing
        // intent.
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        // send starts the target through the application context, so the started intent is taken
        // from the application's shadow, not from an activity.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
    }

    @Test
    public void paidOrderOpensThePaySuccessScreen() {
        // The orderId from the extData string, 202412010009, must be passed on unchanged as the
        // orderId extra of the PaySucActivity intent.
        WXPayEntryActivity a = deliver(0, null, "type=5&orderId=202412010009");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PaySucActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("202412010009", next.getStringExtra("orderId"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void paidTeamOrderOpensGroupSuccessWithItsFields() {
        // The values include a URL containing ':' and '/' and a Chinese product name, and each
        // must reach its own extra unchanged.
        WXPayEntryActivity a = deliver(0, null,
                "type=4&orderId=O1&teamOrderId=T7&productId=12&imgPath=http://host/img/a.png&productName=脐橙");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GroupSucActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("O1", next.getStringExtra("orderId"));
        assertEquals("T7", next.getStringExtra("teamOrderId"));
        assertEquals("12", next.getStringExtra("productId"));
        assertEquals("http://host/img/a.png", next.getStringExtra("imgPath"));
        assertEquals("脐橙", next.getStringExtra("productName"));
    }

    @Test
    public void cancelAndFailureSayWhatHappenedAndOpenNothing() {
        // -2 is the SDK's user-cancel code, and even then the screen finishes without opening
        // anything.
        WXPayEntryActivity cancelled = deliver(-2, null, "type=5&orderId=1");
        assertEquals("支付被取消", toast());
        assertNull(shadowOf(cancelled).getNextStartedActivity());
        assertTrue(cancelled.isFinishing());

        // The failure toast appends errStr to its prefix, so the text WeChat sends back reaches
        // the user.
        WXPayEntryActivity failed = deliver(-3, "签名错误", "type=5&orderId=1");
        assertEquals("支付失败：签名错误", toast());
        assertNull(shadowOf(failed).getNextStartedActivity());
    }

    @Test
    public void shareCallbackScreenIsOpenToWeChat() throws PackageManager.NameNotFoundException {
        // Reads the manifest entry. exported must be true because WeChat, a separate app, starts
        // this screen.
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(
                new ComponentName(RuntimeEnvironment.getApplication(), WXEntryActivity.class), 0);
        assertTrue(info.exported);
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
    }
}
