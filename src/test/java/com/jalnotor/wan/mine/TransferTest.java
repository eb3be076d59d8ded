/*
 * Robolectric tests of two money flows for a freshly seeded, logged-in user. The first flow moves
 * part of the cocoon amount, passed to the screen as the "award" extra, into the balance. The
 * second sends balance to another user whose invite code is filled in by a scanned QR. Each test
 * builds its activities directly and drives them through the Screens and AccountScreens helpers.
 * It waits with Shop.until for asynchronous work to settle, then checks the toast and the user
 * records kept by ShopServer. The scan helper replaces the camera step by building ScanActivity
 * from the requested intent and routing its result back to the form.
 */
package com.jalnotor.wan.mine;

import static com.jalnotor.wan.Screens.click;
import static com.jalnotor.wan.Screens.next;
import static com.jalnotor.wan.mine.AccountScreens.me;
import static com.jalnotor.wan.Screens.pause;
import static com.jalnotor.wan.Screens.shown;
import static com.jalnotor.wan.Screens.toast;
import static com.jalnotor.wan.mine.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import com.jalnotor.wan.R;
import com.jalnotor.wan.Shop;
import com.jalnotor.wan.mine.activity.AiyeTransforActivity;
import com.jalnotor.wan.mine.activity.BalanceActivity;
import com.jalnotor.wan.mine.activity.ScanActivity;
import com.jalnotor.wan.mine.activity.TransforBalanceActivity;
import com.obridor.baselib.common.base.BaseConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

/** Cocoons moved to the balance, and a transfer from the balance screen to another user whose invite code comes from a scanned QR. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {

    /**
     * Each test starts from fresh shop state with the seeded user logged in, so the balance
     * figures asserted below (1000.00 before any change) come from that seed.
     */
    @Before
    public void setUp() {
        Shop.fresh();
        Shop.logIn();
    }

    /** Scans the text through the scanner screen the transfer opens and hands the result back. */
    private static void scan(AiyeTransforActivity form, String qr) {
        pause();
        click(form, R.id.img_scan);
        // The form opens the scanner for a result. The recorded request intent is used twice: once
        // to build the scanner and once to match the result back to the form.
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, asked.intent).setup().get();
        // Hands the scanner the text as if the camera had decoded it, so the scanner sets its own
        // result code and result intent.
        scanner.onResultCallback(qr);
        // Delivers the scanner's result to the form's result handler, which is where the invite
        // code gets extracted into the code field.
        shadowOf(form).receiveResult(asked.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    @Test
    public void movesCocoonsToTheBalanceAfterThePayPassword() {
        // The "award" extra is the amount that can be moved. Here it is 88.50, shown back on the
        // screen as the available amount.
        TransforBalanceActivity move = Robolectric.buildActivity(TransforBalanceActivity.class,
                new Intent().putExtra("award", "88.50")).setup().get();
        assertEquals("可转账金额：¥88.50", shown(move, R.id.tv1));
        type(move, R.id.ed_money, "50");
        // The typed amount is echoed as entered with a ¥ prefix, so "50" shows as ¥50 with no
        // decimals.
        assertEquals("¥50", shown(move, R.id.tv2));

        pause();
        // Tapping the button opens the pay-password dialog. Setting six digits in it is enough to
        // send the move; no confirm tap follows, so the test just waits for the screen to finish.
        click(move, R.id.tv_transfor);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.password)).setText("123456");
        Shop.until(move::isFinishing);

        assertEquals("转换成功", toast());
        // Worked numbers: the interest drops from 88.50 to 38.50 (minus 50), and the balance rises
        // from 1000.00 to 1050.00 (plus 50).
        assertEquals("38.50", me().get("interest").getAsString());
        assertEquals("1050.00", me().get("balance").getAsString());
    }

    @Test
    public void movingNothingOrMoreThanTheCocoonsIsRefused() {
        TransforBalanceActivity move = Robolectric.buildActivity(TransforBalanceActivity.class,
                new Intent().putExtra("award", "88.50")).setup().get();
        pause();
        click(move, R.id.tv_transfor);
        // An empty amount field counts as zero.
        assertEquals("转账金额不能为0", toast());
        type(move, R.id.ed_money, ".");
        pause();
        click(move, R.id.tv_transfor);
        // A lone "." is also read as zero rather than rejected as malformed.
        assertEquals("转账金额不能为0", toast());
        type(move, R.id.ed_money, "88.51");
        pause();
        click(move, R.id.tv_transfor);
        // 88.51 is one cent above the 88.50 award, so the amount is refused and the screen stays
        // open.
        assertEquals("您的可用佣金不足", toast());
        assertFalse(move.isFinishing());
    }

    @Test
    public void transfersFromTheBalanceToTheUserWhoseInviteQrWasScanned() {
        BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        // The balance screen's right-hand title button opens the transfer form. next() returns the
        // intent it started, which the form is then built from.
        click(balance, R.id.tv_common_right);
        AiyeTransforActivity form = Robolectric.buildActivity(AiyeTransforActivity.class,
                next(balance, AiyeTransforActivity.class)).setup().get();
        click(form, R.id.tv_sure);
        // The invite code is checked before phone and amount, so an untouched form fails on the
        // code first.
        assertEquals("请输入邀请码", toast());
        // The camera permission must be granted before scanning; without it the scan button only
        // asks for permission (see the last test).
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The QR text is the app's invite-link prefix followed by the code. Only the part after
        // the prefix, WS8801, lands in the code field.
        scan(form, BaseConfig.ROOT_SERVER_INVITE_CODE + "WS8801");
        assertEquals("WS8801", ((EditText) form.findViewById(R.id.ed_code)).getText().toString());

        type(form, R.id.ed_phone, "13800000001");
        type(form, R.id.ed_money, "20");
        pause();
        click(form, R.id.tv_sure);
        Shop.until(form::isFinishing);

        assertEquals("转账成功", toast());
        // The sender goes from 1000.00 to 980.00 after sending 20.
        assertEquals("980.00", me().get("balance").getAsString());
        // The second user in server state is the receiver. 540.00 after receiving 20 means that
        // user held 520.00 before.
        assertEquals("540.00", ShopServer.state().getAsJsonArray("users").get(1).getAsJsonObject().get("balance").getAsString());
    }

    @Test
    public void scanNeedsTheCameraAndTakesOnlyTheAppsInviteLinks() {
        // Built with no extras and without the camera permission.
        AiyeTransforActivity form = Robolectric.buildActivity(AiyeTransforActivity.class).setup().get();
        click(form, R.id.img_scan);
        assertEquals("请先开启相机权限", toast());
        // The refusal toast comes together with a runtime request for the camera permission.
        assertEquals(Manifest.permission.CAMERA, shadowOf(form).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // A link that does not start with the app's invite prefix is refused even though it
        // carries an invitedCode parameter, and the code field is left empty.
        scan(form, "https://elsewhere.example/?invitedCode=WS8801");
        assertEquals("二维码无效", toast());
        assertTrue(((EditText) form.findViewById(R.id.ed_code)).getText().toString().isEmpty());
    }
}
