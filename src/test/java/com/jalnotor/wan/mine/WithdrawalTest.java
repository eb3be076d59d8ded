/*
 * Robolectric tests of the withdrawal screen for a freshly seeded, logged-in user with a 1000.00
 * balance. open() builds the screen with the extras the balance screen sends and waits until three
 * asynchronous loads have landed: the balance line, the tips and the default card. askPassword
 * types an amount, taps withdraw and returns the newest dialog. The tests cover a successful
 * withdrawal and the ledger line it writes, the order of the amount checks, a wrong pay password,
 * and the redirects used when a card or pay password is missing. Results are checked against the
 * user record and ledger kept by the shop server.
 */
package com.jalnotor.wan.mine;

import static com.jalnotor.wan.Screens.click;
import static com.jalnotor.wan.mine.AccountScreens.clickAgain;
import static com.jalnotor.wan.mine.AccountScreens.me;
import static com.jalnotor.wan.mine.AccountScreens.mine;
import static com.jalnotor.wan.Screens.next;
import static com.jalnotor.wan.Screens.shown;
import static com.jalnotor.wan.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jalnotor.wan.R;
import com.jalnotor.wan.Shop;
import com.jalnotor.wan.mine.activity.ChangePayPsdActivity;
import com.jalnotor.wan.mine.activity.ChooseCardActivity;
import com.jalnotor.wan.mine.activity.TopUpSucActivity;
import com.jalnotor.wan.mine.activity.WithdrawalActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A withdrawal with its tips, the default card, the amount checks and the pay password, recorded by the shop. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalTest {

    @Before
    public void setUp() {
        Shop.fresh();
        Shop.logIn();
    }

    /** The screen as the balance screen opens it, once its tips, card and balance have come. */
    private static WithdrawalActivity open() {
        WithdrawalActivity draw = Robolectric.buildActivity(WithdrawalActivity.class,
                new Intent().putExtra("award", "0").putExtra("type", 1)).setup().get();
        // Reads whether the user has any stored card, so the wait below expects the card field to
        // be filled exactly when a card exists and to stay empty otherwise.
        boolean card = mine("cards").size() > 0;
        // The balance line ending in 1000.00 and a non-empty first tip mark the two other loads as
        // done; tests that read these views would fail if they ran earlier.
        Shop.until(() -> shown(draw, R.id.tvtitle1).endsWith("1000.00") && !shown(draw, R.id.tv1).isEmpty()
                && card != shown(draw, R.id.tv_card).isEmpty());
        return draw;
    }

    private static Dialog askPassword(WithdrawalActivity draw, String amount) {
        ((EditText) draw.findViewById(R.id.ed_money)).setText(amount);
        click(draw, R.id.tv_withdraw);
        // Valid only when the tap actually opened the pay-password dialog; if a check refused the
        // amount, this returns whatever dialog was shown last.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void withdrawsToTheDefaultCardAfterThePayPassword() {
        WithdrawalActivity draw = open();
        assertEquals("可提现余额：¥1000.00", shown(draw, R.id.tvtitle1));
        assertEquals("6225880112345678", shown(draw, R.id.tv_card));
        assertEquals("1. 单笔提现金额10～5000元", shown(draw, R.id.tv1));
        assertEquals("3. 提现手续费0.6%", shown(draw, R.id.tv3));

        Dialog password = askPassword(draw, "100");
        // The dialog repeats the amount being withdrawn before the password is entered.
        assertEquals("¥100", shown(password.getWindow().getDecorView(), R.id.tv_money));
        ((EditText) password.findViewById(R.id.password)).setText("123456");
        Shop.until(draw::isFinishing);

        Intent result = next(draw, TopUpSucActivity.class);
        // The success screen is told with the DRAW type which message to show, as its tip text
        // checks below.
        assertEquals(WithdrawalActivity.DRAW, result.getIntExtra("type", 0));
        TopUpSucActivity done = Robolectric.buildActivity(TopUpSucActivity.class, result).setup().get();
        assertEquals("提现申请已提交，请耐心等待~", shown(done.getWindow().getDecorView(), R.id.tv_tip));
        // 1000.00 minus the 100 withdrawn leaves 900.00.
        assertEquals("900.00", me().get("balance").getAsString());
        // The newest ledger entry is the last one, and it records the withdrawal as a change of
        // -100.
        JsonObject line = mine("ledger").get(mine("ledger").size() - 1).getAsJsonObject();
        assertEquals(-100, line.get("change").getAsDouble(), 0.001);
    }

    @Test
    public void amountMustBeGivenCoveredByTheBalanceAndWithinTheLimits() {
        WithdrawalActivity draw = open();
        click(draw, R.id.tv_withdraw);
        // The checks run in this order: an empty amount first, then a lone "." (also treated as no
        // amount), then 2000 above the 1000.00 balance, then 5 below the minimum of 10.
        assertEquals("请输入要提现的金额", toast());
        ((EditText) draw.findViewById(R.id.ed_money)).setText(".");
        clickAgain(draw, R.id.tv_withdraw);
        assertEquals("请输入要提现的金额", toast());
        ((EditText) draw.findViewById(R.id.ed_money)).setText("2000");
        clickAgain(draw, R.id.tv_withdraw);
        assertEquals("您的提现金额不够", toast());
        ((EditText) draw.findViewById(R.id.ed_money)).setText("5");
        clickAgain(draw, R.id.tv_withdraw);
        assertEquals("最低提现金额为10", toast());
        // None of the refused attempts touches the balance.
        assertEquals("1000.00", me().get("balance").getAsString());
    }

    @Test
    public void aWrongPayPasswordIsNamedAndClearedForAnotherTry() {
        WithdrawalActivity draw = open();
        EditText password = askPassword(draw, "100").findViewById(R.id.password);
        password.setText("111111");
        // A wrong password only shows a toast, so the test waits for that toast rather than for
        // the screen to finish.
        Shop.until(() -> "支付密码错误".equals(toast()));

        // The password field is emptied for another try, while the screen stays open and the
        // balance is unchanged.
        assertEquals("", password.getText().toString());
        assertFalse(draw.isFinishing());
        assertEquals("1000.00", me().get("balance").getAsString());
    }

    @Test
    public void withoutACardOrAPayPasswordItSendsTheUserToSetThemUp() {
        // Takes the user's first stored card out and keeps it to put back later. With no card,
        // open() waits for an empty card field, and withdrawing asks for a card first.
        JsonObject card = mine("cards").remove(0).getAsJsonObject();
        WithdrawalActivity draw = open();
        click(draw, R.id.tv_withdraw);
        assertEquals("请选择银行卡", toast());
        assertEquals(ChooseCardActivity.class.getName(),
                shadowOf(draw).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // Restores the card, sets tradePassword to 0 and logs in again before reopening, so the
        // screen now has a card but no pay password.
        mine("cards").add(card);
        me().addProperty("tradePassword", 0);
        Shop.logIn();
        draw = open();
        ((EditText) draw.findViewById(R.id.ed_money)).setText("100");
        click(draw, R.id.tv_withdraw);
        // With a valid amount and no pay password, withdrawing leads to the screen for setting
        // one.
        next(draw, ChangePayPsdActivity.class);
    }
}
