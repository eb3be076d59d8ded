/*
 * Checks the group order list with its four state tabs, and the team screens reached from a group
 * order. These are a team still filling, a formed team, and the result screen after paying to
 * join. team() builds the intent the order detail's team row sends, from an order taken from
 * SaleKit. Tests wait for seats, winners or texts to appear before reading them.
 */
package com.jalnotor.wan.order;

import static com.jalnotor.wan.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalnotor.wan.R;
import com.jalnotor.wan.Screens;
import com.jalnotor.wan.Shop;
import com.jalnotor.wan.main.activity.MainActivity;
import com.jalnotor.wan.mine.activity.BalanceActivity;
import com.jalnotor.wan.order.activity.GroupOrderListActivity;
import com.jalnotor.wan.order.activity.GroupOrderSucActivity;
import com.jalnotor.wan.order.activity.GroupSucActivity;
import com.jalnotor.wan.order.bean.OrderBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The group orders list (我的拼团) and a group order's team view. */
@RunWith(RobolectricTestRunner.class)
public class GroupOrderTest {

    @Before
    public void setUp() {
        Shop.fresh();
        Shop.logIn();
    }

    @Test
    public void tabsListTheGroupOrdersOfTheirState() {
        GroupOrderListActivity a = Robolectric.buildActivity(GroupOrderListActivity.class, new Intent()).setup().visible().get();
        TabLayout tabs = a.findViewById(R.id.tab);
        ViewPager pages = a.findViewById(R.id.vp);
        assertEquals(4, tabs.getTabCount());
        String[] titles = {"待付款", "拼团中", "已成团", "未成团"};
        String[] shown = {"当前状态没有订单~", "订单号：202412010008", "订单号：202412010009", "订单号：202412010010"};
        // Selecting each tab moves the pager to the same index, and that page must show its
        // expected text: the empty-state message for 待付款 and one order number for each other
        // state.
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            tabs.getTabAt(i).select();
            assertEquals(i, pages.getCurrentItem());
            final String want = shown[i];
            Shop.until(() -> Screens.texts(a).contains(want));
        }
        // Read with the last tab selected, the texts still include the formed order from the
        // neighbouring page, with its status right after the number.
        String formed = Screens.texts(a);
        assertTrue(formed, formed.contains("订单号：202412010009|拼团成功待发货|"));
    }

    private static GroupOrderSucActivity team(String orderId, int type) {
        OrderBean order = SaleKit.order(orderId);
        // As the order detail's team row opens it.
        Intent intent = new Intent().putExtra("teamOrderId", order.getTeamOrderId()).putExtra("orderId", order.getId())
                .putExtra("type", type).putExtra("skuBean", order.getOrdersItem().get(0));
        return Robolectric.buildActivity(GroupOrderSucActivity.class, intent).setup().visible().get();
    }

    @Test
    public void fillingTeamShowsMembersFreeSeatAndCountdown() {
        GroupOrderSucActivity a = team("202412010008", 0);
        ViewGroup seats = a.findViewById(R.id.rl_imgs);
        Shop.until(() -> seats.getChildCount() == 3); // two members and one free seat

        String texts = Screens.texts(a);
        assertTrue(texts, texts.contains("已有2人参团，还差1人成团，快去邀请好友参团|"));
        // The first countdown field is 29 or 30 depending on elapsed time, followed by two-digit
        // fields.
        assertTrue(texts, texts.matches(".*剩余时间\\|(29|30)\\|:\\|[0-9]{2}\\|:\\|[0-9]{2}\\|.*"));
        Spanned people = (Spanned) ((TextView) a.findViewById(R.id.tv_people)).getText();
        // The first colour span of the people text covers only the free seats: 3 seats minus 2
        // members = 1.
        ForegroundColorSpan rest = people.getSpans(0, people.length(), ForegroundColorSpan.class)[0];
        assertEquals("1", people.subSequence(people.getSpanStart(rest), people.getSpanEnd(rest)).toString()); // the seats still free
        Screens.tap(a.findViewById(R.id.tv_continue));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Continuing goes to MainActivity with index 0.
        assertEquals(0, next.getIntExtra("index", -1));
    }

    @Test
    public void formedTeamShowsItsWinners() {
        // A formed team lists two winners, shows 拼团成功 and hides the in-progress block.
        GroupOrderSucActivity a = team("202412010009", 1);
        ViewGroup winners = a.findViewById(R.id.rl_winning);
        Shop.until(() -> winners.getChildCount() == 2);

        assertTrue(Screens.texts(a).contains("拼团成功|"));
        assertEquals(View.GONE, a.findViewById(R.id.ll_doing).getVisibility());
    }

    @Test
    public void paidTeamResultTellsJoinedFromFailed() {
        // Team T1002 with order 008 is still filling, so the result reads 参团成功 with the member
        // count.
        Intent joined = new Intent().putExtra("teamOrderId", "T1002").putExtra("orderId", "202412010008");
        GroupSucActivity ok = Robolectric.buildActivity(GroupSucActivity.class, joined).setup().visible().get();
        Shop.until(() -> Screens.texts(ok).contains("已有2人参团，还差1人成团"));
        assertTrue(Screens.texts(ok).contains("参团成功|"));

        // Team T0998 with order 010 failed; its order button opens BalanceActivity.
        Intent failed = new Intent().putExtra("teamOrderId", "T0998").putExtra("orderId", "202412010010");
        GroupSucActivity no = Robolectric.buildActivity(GroupSucActivity.class, failed).setup().visible().get();
        Shop.until(() -> Screens.texts(no).contains("拼团失败|"));
        Screens.tap(no.findViewById(R.id.tv_order));
        next(no, BalanceActivity.class);
    }
}
