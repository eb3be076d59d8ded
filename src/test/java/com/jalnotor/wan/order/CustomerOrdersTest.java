/*
 * Opens a customer's purchase list for a user id and checks its per-day groups, the money total
 * and the order numbers shown. It checks these first unfiltered, then after a start and end day
 * are chosen in the sort dialog. money() builds the expected total from stored payments, and
 * pick() drives the date dialog that each time field opens. A second test opens a user id the
 * server refuses and expects the refusal toast.
 */
package com.jalnotor.wan.order;

import static com.jalnotor.wan.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnotor.wan.R;
import com.jalnotor.wan.Screens;
import com.jalnotor.wan.Shop;
import com.jalnotor.wan.order.activity.CustomSaleOrderListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Locale;

/** A customer's purchases (from the customer list), by day, with SortDialog's time filter. */
@RunWith(RobolectricTestRunner.class)
public class CustomerOrdersTest {

    @Before
    public void setUp() {
        Shop.fresh();
        Shop.logIn();
    }

    private static CustomSaleOrderListActivity open(int userId) {
        return Robolectric.buildActivity(CustomSaleOrderListActivity.class, new Intent().putExtra("userId", userId)).setup().visible().get();
    }

    private static String money(String... orderIds) {
        // Sums the stored payment of each order and formats it with two decimals; Locale.ROOT
        // keeps the decimal point a dot whatever the default locale is.
        double sum = 0;
        for (String id : orderIds) sum += SaleKit.stored(id).get("payment").getAsDouble();
        return String.format(Locale.ROOT, "¥%.2f", sum);
    }

    /** Picks a day in the date dialog that a SortDialog time field opens. */
    private static void pick(Dialog sort, int field, int daysAgo) {
        Screens.tap(sort.findViewById(field));
        // Tapping the field opened a date picker, taken here as the latest dialog.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // Calendar.add rolls back across month and year ends, e.g. three days before the 2nd lands
        // in the previous month.
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void purchasesByDayThenOnlyThoseInTheChosenTime() {
        CustomSaleOrderListActivity a = open(3);
        RecyclerView days = a.findViewById(R.id.rv);
        TextView total = a.findViewById(R.id.tv2);
        Shop.until(() -> days.getAdapter().getItemCount() == 3);
        // User 3 has three day groups, and the total is the sum of their three orders.
        assertEquals(money("202412010012", "202412010013", "202412010014"), total.getText().toString());
        String texts = Screens.texts(a);
        assertTrue(texts, texts.contains("订单号：202412010013|") && texts.contains("订单号：202412010012|"));

        Screens.tap(a.findViewById(R.id.img_sort));
        Dialog sort = ShadowDialog.getLatestDialog();
        // From three days back up to today: afterwards only the day of 202412010013 is left, and
        // 202412010012 falls outside the range.
        pick(sort, R.id.tv_start_time, 3);
        pick(sort, R.id.tv_end_time, 0);
        sort.findViewById(R.id.tv_confirm).performClick();

        Shop.until(() -> days.getAdapter().getItemCount() == 1);
        // Confirming also closes the sort dialog.
        assertFalse(sort.isShowing());
        assertEquals(money("202412010013"), total.getText().toString());
        texts = Screens.texts(a);
        assertTrue(texts, texts.contains("订单号：202412010013|") && !texts.contains("订单号：202412010012|"));
    }

    @Test
    public void someoneNotInvitedIsRefused() {
        // User 2 is refused with a toast saying the user is not a friend.
        open(2);
        Shop.until(() -> "该用户不是您的好友".equals(toast()));
    }
}
