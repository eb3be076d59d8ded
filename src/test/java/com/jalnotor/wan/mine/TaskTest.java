/*
 * Tests the task screen against a seeded shop with the user logged in. open builds the screen into
 * the fields a and weekly and waits for four weekly rows and the streak text. It must run before
 * shown or any row is used, since both read those fields. The seed gives 1200 points, 3 tickets
 * and a two-day streak. Signing in and claiming add points, which the screen and the shop record
 * both show.
 */
package com.jalnotor.wan.mine;

import static com.jalnotor.wan.mine.AccountScreens.me;
import static com.jalnotor.wan.Screens.next;
import static com.jalnotor.wan.Screens.row;
import static com.jalnotor.wan.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnotor.wan.R;
import com.jalnotor.wan.Screens;
import com.jalnotor.wan.Shop;
import com.jalnotor.wan.main.activity.MainActivity;
import com.jalnotor.wan.mine.activity.InviteCodeActivity;
import com.jalnotor.wan.mine.activity.TaskActivity;
import com.jalnotor.wan.order.activity.PointShopActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Tasks: sign in (seven-day strip), claim a finished task, open the box on day seven, go do a task, the points shop. */
@RunWith(RobolectricTestRunner.class)
public class TaskTest {

    private TaskActivity a;
    private RecyclerView weekly;

    @Before
    public void setUp() {
        Shop.fresh();
        Shop.logIn();
    }

    private void open() {
        a = Robolectric.buildActivity(TaskActivity.class).setup().get();
        weekly = a.findViewById(R.id.rv_week);
        // Both the four weekly rows and the streak text must be present before a test reads or
        // taps anything.
        Shop.until(() -> weekly.getAdapter().getItemCount() == 4 && shown(R.id.tv_sign_day).startsWith("已连续签到"));
    }

    private String shown(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void signsInAndClaimsAFinishedTask() {
        open();
        // The prefix covers the 1200 points, three tickets and the two-day streak, then the day
        // strip with its bonuses.
        assertTrue(Screens.texts(a).startsWith("任务|我的积分：1200|我的发团券：3张|兑换|已连续签到2天|1天|2天|+15|3天|+20|"));
        assertEquals(Color.WHITE, ((TextView) a.findViewById(R.id.tv_day2)).getCurrentTextColor()); // signed: white on the theme colour
        // Day 3, not yet signed, shows grey 0xFF999999.
        assertEquals(0xFF999999, ((TextView) a.findViewById(R.id.tv_day3)).getCurrentTextColor());

        a.findViewById(R.id.tv_tosign).performClick();
        Shop.until(() -> shown(R.id.tv_tosign).equals("已签到"));
        assertEquals("已连续签到3天", shown(R.id.tv_sign_day));
        // Signing in adds 15 points: 1200 becomes 1215.
        assertEquals("我的积分：1215", shown(R.id.tv_points));
        assertFalse(a.findViewById(R.id.tv_tosign).isEnabled());

        row(weekly, 1).findViewById(R.id.tv_todo).performClick();
        Shop.until(() -> Screens.shown(row(weekly, 1), R.id.tv_todo).equals("已领取"));
        // Claiming weekly row 1 adds 20 more, 1215 to 1235, both on screen and in the shop record.
        assertEquals("我的积分：1235", shown(R.id.tv_points));
        assertEquals(1235, me().get("points").getAsInt());
    }

    @Test
    public void theBoxOpensOnTheSeventhDayOnce() {
        // A six-day streak makes today's sign-in the seventh, which unlocks the box.
        me().addProperty("signin_series", 6);
        open();
        assertFalse(a.findViewById(R.id.img_btn_treasure).isEnabled());

        a.findViewById(R.id.tv_tosign).performClick();
        Shop.until(() -> a.findViewById(R.id.img_btn_treasure).isEnabled());
        a.findViewById(R.id.img_btn_treasure).performClick();
        // Opening the box disables it again, so it can be opened only once.
        Shop.until(() -> !a.findViewById(R.id.img_btn_treasure).isEnabled());

        assertEquals("恭喜获得100积分", toast());
        assertTrue(a.findViewById(R.id.img_treasure).isSelected());
        // 1350 against the seeded 1200 includes the box's 100 and the seventh-day sign-in.
        assertEquals("我的积分：1350", shown(R.id.tv_points));
    }

    @Test
    public void unfinishedTasksOpenWhereTheyAreDone() {
        open();
        row(weekly, 2).findViewById(R.id.tv_todo).performClick();
        // Weekly row 2 opens the main screen at index 2, news row 2 opens the invite codes, and
        // tv_transfor opens the points shop.
        assertEquals(2, next(a, MainActivity.class).getIntExtra("index", 0));
        row(a.findViewById(R.id.rv_news), 2).findViewById(R.id.tv_todo).performClick();
        next(a, InviteCodeActivity.class);
        a.findViewById(R.id.tv_transfor).performClick();
        next(a, PointShopActivity.class);
    }
}
