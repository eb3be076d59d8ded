/*
 * Checks the balance, award and group-ticket ledger screens against the seeded shop. Each test
 * gets a screen's list through listed, given the row count it expects. change reads a row's signed
 * amount, and sort opens the filter dialog and can tap a kind chip. tv_unpay switches a screen
 * from issued to pending entries, and tv_do opens the follow-on screen. The dialog's confirm
 * reloads the list with the chosen date and kind.
 */
package com.jalnotor.wan.mine;

import static com.jalnotor.wan.Screens.click;
import static com.jalnotor.wan.mine.AccountScreens.date;
import static com.jalnotor.wan.mine.AccountScreens.listed;
import static com.jalnotor.wan.mine.AccountScreens.type;
import static com.jalnotor.wan.Screens.next;
import static com.jalnotor.wan.Screens.pause;
import static com.jalnotor.wan.Screens.row;
import static com.jalnotor.wan.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnotor.wan.R;
import com.jalnotor.wan.Shop;
import com.jalnotor.wan.login.LoginActivity;
import com.jalnotor.wan.mine.activity.BalanceActivity;
import com.jalnotor.wan.mine.activity.MyAwardActivity;
import com.jalnotor.wan.mine.activity.PointActivity;
import com.jalnotor.wan.mine.activity.TransforBalanceActivity;
import com.jalnotor.wan.mine.activity.WithdrawalActivity;
import com.obridor.baselib.common.view.CommonItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import shopserver.ShopServer;

/** The balance, cocoon and group-ticket ledgers from the shop, and the sort dialog's kind and date filters. */
@RunWith(RobolectricTestRunner.class)
public class LedgerTest {

    @Before
    public void setUp() {
        Shop.fresh();
        Shop.logIn();
    }

    private static String change(RecyclerView rv, int position) {
        // The amount sits in the rightText of the row's CommonItem with its sign, e.g. -59.80 or
        // +500.00.
        return ((CommonItem) row(rv, position).findViewById(R.id.item)).rightText.getText().toString();
    }

    /** Opens the sort dialog and taps the kind chip at the position (-1: none). */
    private static Dialog sort(Activity screen, int chip) {
        pause();
        click(screen, R.id.img_sort);
        Dialog dialog = ShadowDialog.getLatestDialog();
        pause();
        // A chip of -1 skips the tap, so the dialog comes back with no kind chosen; positions
        // count from 0.
        if (chip >= 0) click(row(dialog.findViewById(R.id.rv), chip).findViewById(R.id.tv_tab_name));
        return dialog;
    }

    @Test
    public void balanceListsIssuedThenPendingEntriesAndOpensTheWithdrawal() {
        BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        // The issued view lists two rows, the -59.80 spending above the +500.00 credit, under a
        // 1000.00 total.
        RecyclerView rv = listed(balance, 2);
        assertEquals("1000.00", shown(balance, R.id.tv_now));
        assertEquals("已发放余额", shown(balance, R.id.tv3));
        assertEquals("-59.80", change(rv, 0));
        assertEquals("+500.00", change(rv, 1));

        click(balance, R.id.tv_unpay);
        // Waits for both the single pending row and the pending label. tv_now follows the tab:
        // 36.00 for pending against 1000.00 for issued.
        Shop.until(() -> rv.getAdapter().getItemCount() == 1 && "待发放余额".equals(shown(balance, R.id.tv3)));
        assertEquals("+36.00", change(rv, 0));
        assertEquals("36.00", shown(balance, R.id.tv_now));

        click(balance, R.id.tv_do);
        // The withdrawal screen gets type 1; with 0 as the default, a missing extra fails the
        // check.
        assertEquals(1, next(balance, WithdrawalActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void aNewUserSeesZeroOnBothTabs() {
        String phone = "13600000000";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.ed_phone, phone);
        click(login, R.id.tv_get_code);
        // The new phone logs in with the SMS code the shop recorded for it, so this account has no
        // ledger entries.
        Shop.until(() -> ShopServer.smsCode(phone) != null);
        type(login, R.id.ed_code, ShopServer.smsCode(phone));
        click(login, R.id.tv_login);
        Shop.until(login::isFinishing);

        BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        // Both tabs show 0.00 for the new account.
        Shop.until(() -> "0.00".equals(shown(balance, R.id.tv_now)));
        click(balance, R.id.tv_unpay);
        Shop.until(() -> "待发放余额".equals(shown(balance, R.id.tv3)));
        assertEquals("0.00", shown(balance, R.id.tv_now));
    }

    @Test
    public void sortDialogFiltersByDateAndKindAndResetClearsTheChoice() {
        BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        RecyclerView rv = listed(balance, 2);

        Dialog dialog = sort(balance, 1);
        RecyclerView chips = dialog.findViewById(R.id.rv);
        // Resetting after chip 1 was chosen still shows three chips, with chip 1 no longer
        // selected.
        click(dialog.findViewById(R.id.tv_reset));
        assertEquals(3, chips.getAdapter().getItemCount());
        assertFalse(row(chips, 1).findViewById(R.id.tv_tab_name).isSelected());
        click(dialog.findViewById(R.id.tv_start_time));
        // A start date five days back leaves one row, the -59.80 spending.
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_MONTH, -5);
        date(from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH));
        click(dialog.findViewById(R.id.tv_confirm));
        Shop.until(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("-59.80", change(rv, 0));

        // A second sort with kind chip 1 confirmed leaves one row, the +500.00 credit.
        click(sort(balance, 1).findViewById(R.id.tv_confirm));
        Shop.until(() -> rv.getAdapter().getItemCount() == 1 && "+500.00".equals(change(rv, 0)));
    }

    @Test
    public void cocoonsShowIssuedAndPendingTotalsAndTheIssuedOneGoesToTheTransfer() {
        MyAwardActivity award = Robolectric.buildActivity(MyAwardActivity.class).setup().get();
        RecyclerView rv = listed(award, 1);
        assertEquals("88.50", shown(award, R.id.tv_now));
        // The award screen hides tv3, which the balance screen fills with its tab label.
        assertEquals(View.GONE, award.findViewById(R.id.tv3).getVisibility());
        assertEquals("+5.00", change(rv, 0));

        click(award, R.id.tv_unpay);
        Shop.until(() -> "12.00".equals(shown(award, R.id.tv_now)));
        assertEquals("+12.00", change(rv, 0));

        click(award, R.id.tv_do);
        // The transfer screen gets the issued total 88.50 as the award extra, not the pending
        // 12.00 shown just before.
        assertEquals("88.50", next(award, TransforBalanceActivity.class).getStringExtra("award"));
    }

    @Test
    public void groupTicketsShowTheCountAndAFilterWithoutEntriesShowsTheEmptyPage() {
        PointActivity tickets = Robolectric.buildActivity(PointActivity.class).setup().get();
        RecyclerView rv = listed(tickets, 1);
        assertEquals("3", shown(tickets, R.id.tv_account));
        assertEquals("+1", change(rv, 0));

        // Kind chip 2 has no ticket entries, so the list empties and the empty-page message shows.
        click(sort(tickets, 2).findViewById(R.id.tv_confirm));
        listed(tickets, 0);
        assertEquals("暂无明细~", shown(tickets, R.id.tv_throw_msg));
    }
}
