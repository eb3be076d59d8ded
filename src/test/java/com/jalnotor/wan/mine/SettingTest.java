/*
 * Exercises the settings screen, built fresh for each test on a seeded shop with the user logged
 * in. tap clicks a row and sure confirms the latest CommonDialog, and each then calls Shop.until
 * before the test checks anything. The tests cover the rule pages and the WebView data loaded for
 * one, and cache clearing. They also cover the version check against the version entry in
 * ShopServer.state(), logging out, and cancelling the account. Results are judged by toasts, the
 * stored user and token, the push agent's flag and the shop record.
 */
package com.jalnotor.wan.mine;

import static com.jalnotor.wan.mine.AccountScreens.me;
import static com.jalnotor.wan.Screens.next;
import static com.jalnotor.wan.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.jalnotor.wan.R;
import com.jalnotor.wan.Screens;
import com.jalnotor.wan.Shop;
import com.jalnotor.wan.home.activity.WebRuleActivity;
import com.jalnotor.wan.main.activity.MainActivity;
import com.jalnotor.wan.mine.activity.SettingActivity;
import com.obridor.baselib.BaseApplication;
import com.obridor.baselib.common.utils.UserManager;
import com.obridor.baselib.utils.PreferenceUtil;
import com.umeng.message.PushAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

import shopserver.ShopServer;

/** Settings: rule pages, clear cache, version check, log out, cancel the account. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    private SettingActivity a;

    @Before
    public void setUp() {
        Shop.fresh();
        Shop.logIn();
        a = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private void tap(int id) {
        Screens.tap(a.findViewById(id));
        Shop.until(() -> true);
    }

    /** Taps the latest dialog's sure button (CommonDialog). */
    private void sure() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure).performClick();
        Shop.until(() -> true);
    }

    @Test
    public void rulePagesShowTheStandInsTexts() {
        tap(R.id.item_privacy);
        Intent privacy = next(a, WebRuleActivity.class);
        tap(R.id.item_xieyi);
        Intent agreement = next(a, WebRuleActivity.class);
        assertEquals("隐私政策", privacy.getStringExtra("title"));
        // The privacy page is told apart by its title extra and the agreement by its name extra.
        assertEquals("AGREEMENT", agreement.getStringExtra("name"));

        WebRuleActivity page = Robolectric.buildActivity(WebRuleActivity.class, privacy).setup().get();
        WebView web = Screens.find(page, WebView.class);
        // The page content arrives through loadDataWithBaseURL, so the test waits until the shadow
        // WebView has recorded a call.
        Shop.until(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("我们仅在提供服务所必需的范围内收集"));
    }

    @Test
    public void clearsTheCacheOnlyWhenThereIsOne() throws IOException {
        try (FileOutputStream out = new FileOutputStream(new File(a.getCacheDir(), "img.tmp"))) {
            // A 2048-byte file makes the confirm dialog offer 2KB.
            out.write(new byte[2048]);
        }
        tap(R.id.item_clear);
        String msg = Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(msg, msg.contains("可释放2KB缓存，是否清除？"));
        sure();
        assertEquals("清除成功", toast());
        // After clearing, the cache directory is empty, so the second tap finds nothing to clear.
        assertEquals(0, a.getCacheDir().list().length);

        tap(R.id.item_clear);
        assertEquals("暂无缓存", toast());
    }

    @Test
    public void versionCheckOffersANewerVersionOnlyAndDownloadsItOnceStorageIsGranted() {
        tap(R.id.item_update);
        Shop.until(() -> toast() != null);
        // The seeded version is current, so only a toast appears.
        assertEquals("当前已是最新版本，无需升级。", toast());

        // Setting the shop's version to 3 and marking it mandatory makes the next check open the
        // update dialog.
        ShopServer.state().getAsJsonObject("version").addProperty("version", "3");
        ShopServer.state().getAsJsonObject("version").addProperty("isMandatory", 1);
        tap(R.id.item_update);
        Shop.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(update.getWindow().getDecorView()).contains("1. 优化下单流程\n2. 修复已知问题|"));
        // A mandatory update hides the close button and cannot be cancelled.
        assertEquals(View.INVISIBLE, update.findViewById(R.id.img_close).getVisibility());
        assertFalse(shadowOf(update).isCancelable());

        update.findViewById(R.id.tv_update).performClick();
        // Without storage permission the tap only toasts; once it is granted, the next tap queues
        // exactly one download request.
        assertEquals("请开启相关权限后重试", toast());
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        update.findViewById(R.id.tv_update).performClick();
        assertEquals("下载中...", toast());
        assertEquals(1, shadowOf((DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }

    @Test
    public void logOutClearsUserAndTokenAndDisablesPush() throws ReflectiveOperationException {
        // PushAgent's private enabled field is set true by reflection so the test can see logout
        // turn it off.
        Field enabled = PushAgent.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(PushAgent.getInstance(a), true);
        tap(R.id.item_logout);
        sure();

        assertEquals("退出登录成功", toast());
        assertNull(UserManager.sharedInstance(a).getCurrentLoginUser());
        // The authorization preference is read with an empty default, so an empty result covers
        // both a removed and a blanked token.
        assertEquals("", PreferenceUtil.getIntance(BaseApplication.getIntance()).getString("authorization", ""));
        assertFalse(enabled.getBoolean(PushAgent.getInstance(a)));
        // Logout starts MainActivity with index 0; the -1 default makes a missing extra fail.
        assertEquals(0, next(a, MainActivity.class).getIntExtra("index", -1));
        assertTrue(a.isFinishing());
    }

    @Test
    public void cancellingTheAccountDisablesItOnTheServer() {
        tap(R.id.item_cancel_account);
        sure();
        Shop.until(a::isFinishing);

        assertEquals("账号注销成功", toast());
        // The shop marks the account disabled with 1, and the local user is cleared.
        assertEquals(1, me().get("disabled").getAsInt());
        assertNull(UserManager.sharedInstance(a).getCurrentLoginUser());
    }
}
