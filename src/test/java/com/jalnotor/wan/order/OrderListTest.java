/*
 * Robolectric tests that drive the order list tabs and the order detail screen against the seeded
 * orders in ShopServer.state(), with a reset and a login before each test. The tab helper builds
 * OrderListActivity at a tab index, finds the OrderListFragment whose "type" argument matches, and
 * returns its RecyclerView once the list has rows. row, labels and rowLabels turn one order's row
 * into a string such as "[state, button, …]" that tests compare with a literal. Tests tap with
 * tapLater and confirm dialogs with Screens.sure. They then check the Intent that Screens.next
 * reports and the order's "status" in server state, read through order().
 */
package com.jalnotor.wan.order;

import static com.jalnotor.wan.Screens.tapLater;
import static com.jalnotor.wan.Screens.get;
import static com.jalnotor.wan.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalnotor.wan.R;
import com.jalnotor.wan.Screens;
import com.jalnotor.wan.Shop;
import com.jalnotor.wan.order.activity.aftersale.AfterSaleApplyFirstActivity;
import com.jalnotor.wan.order.activity.ExpressActivity;
import com.jalnotor.wan.order.activity.OrderDetailActivity;
import com.jalnotor.wan.order.activity.OrderListActivity;
import com.jalnotor.wan.order.activity.PaySucActivity;
import com.jalnotor.wan.order.activity.SendEvaluateActivity;
import com.jalnotor.wan.order.fragment.OrderListFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

/** The order list (tabs by state, rows with their buttons) and the order detail, on the seed user's orders 202412010001..11. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    /**
     * Reassigned by every tab call, so pause().resume() in the paging test acts on the list opened
     * last.
     */
    private ActivityController<OrderListActivity> controller;
    /**
     * Screens.next(list, …) inspects this activity, so after a second tab call it checks what the
     * newer list started, not the first one.
     */
    private OrderListActivity list;

    /**
     * Tests mutate seeded orders (status changes, deletions, extra copies), so state is rebuilt by
     * Shop.fresh before logging in.
     */
    @Before
    public void setUp() {
        Shop.fresh();
        Shop.logIn();
    }

    /**
     * For example, tab(3, "3") opens with extra index 3 and matches the fragment whose "type"
     * argument is "3". It requires getView() to be non-null because the RecyclerView is looked up
     * in that view right after.
     */
    private RecyclerView tab(int index, String type) {
        controller = Robolectric.buildActivity(OrderListActivity.class, new Intent().putExtra("index", index)).setup();
        list = controller.get();
        // A one-element array, because the lambda cannot assign a local variable.
        Fragment[] found = new Fragment[1];
        Shop.until(() -> {
            for (Fragment f : list.getSupportFragmentManager().getFragments())
                if (f instanceof OrderListFragment && type.equals(f.getArguments().getString("type")) && f.getView() != null) found[0] = f;
            return found[0] != null;
        });
        RecyclerView rv = found[0].getView().findViewById(R.id.rv);
        // A tab with no orders never meets this condition, so tests only open tabs that have rows
        // at that moment.
        Shop.until(() -> rv.getAdapter().getItemCount() > 0);
        Screens.settle();
        return rv;
    }

    /**
     * Binds each adapter position in turn and matches the text "订单号：" plus the id. If no row
     * matches, it throws an AssertionError that names the order, so an absent order fails at the
     * lookup.
     */
    private static View row(RecyclerView rv, String orderId) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = Screens.bound(rv, i);
            if (Screens.find(row, "订单号：" + orderId) != null) return row;
        }
        throw new AssertionError("no row for " + orderId);
    }

    /** The state label and the shown buttons of a row (or the detail screen), in order btn1..btn4. */
    private static String labels(View v, String state) {
        // The state goes first and buttons follow in btn1..btn4 order. List.toString gives the
        // "[a, b]" format that the assertions spell out.
        List<String> l = new ArrayList<>();
        l.add(state);
        for (int id : new int[]{R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4}) {
            TextView b = v.findViewById(R.id.ll_btn).findViewById(id);
            // A button counts only when both it and its ll_btn bar are visible, so a hidden bar
            // yields just "[state]".
            if (b.getVisibility() == View.VISIBLE && v.findViewById(R.id.ll_btn).getVisibility() == View.VISIBLE) l.add(b.getText().toString());
        }
        return l.toString();
    }

    private static String rowLabels(RecyclerView rv, String orderId) {
        View row = row(rv, orderId);
        // In a list row, the state text is the right-hand text of the item_title CommonItem.
        return labels(row, ((com.obridor.baselib.common.view.CommonItem) row.findViewById(R.id.item_title)).rightText.getText().toString());
    }

    /**
     * Scans the server's "orders" array by id and returns null when absent, which the delete tests
     * check with assertNull.
     */
    private static JsonObject order(String orderId) {
        for (com.google.gson.JsonElement e : ShopServer.state().getAsJsonArray("orders"))
            if (e.getAsJsonObject().get("orderId").getAsString().equals(orderId)) return e.getAsJsonObject();
        return null;
    }

    @Test
    public void allTabShowsEachStateWithItsButtons() {
        RecyclerView rv = tab(0, "allOrder");
        assertEquals(8, rv.getAdapter().getItemCount()); // team orders are listed apart
        assertEquals("[待付款, 确认付款, 取消订单]", rowLabels(rv, "202412010001"));
        assertEquals("[待发货, 申请售后]", rowLabels(rv, "202412010002"));
        assertEquals("[待收货, 确认收货, 查看物流]", rowLabels(rv, "202412010003"));
        // 004 and 006 share the same state label but differ in their first button: "去评价" here,
        // "追加评价" for 006.
        assertEquals("[交易完成, 去评价, 申请售后, 查看物流, 删除订单]", rowLabels(rv, "202412010004"));
        assertEquals("[交易取消, 删除订单]", rowLabels(rv, "202412010005"));
        assertEquals("[交易完成, 追加评价, 申请售后, 查看物流, 删除订单]", rowLabels(rv, "202412010006"));
        // Amounts are checked on row 001 only: paid total and freight as shown text.
        View row = row(rv, "202412010001");
        get(row, "实付：¥67.80");
        get(row, "运费：¥8.00");
    }

    @Test
    public void stateTabListsOnlyItsOrdersAndButtonsNavigate() {
        // The "3" tab holds only 003. After "确认收货" below, its status becomes 4, which is why row
        // 003 is then found again in the "4" tab at the after-sale step.
        RecyclerView rv = tab(3, "3");
        assertEquals(1, rv.getAdapter().getItemCount());
        View row = row(rv, "202412010003");
        tapLater(get(row, "查看物流"));
        assertEquals("202412010003", Screens.next(list, ExpressActivity.class).getStringExtra("orderId"));
        // Tapping the row itself, not a button, opens the detail with the same orderId.
        tapLater(row);
        assertEquals("202412010003", Screens.next(list, OrderDetailActivity.class).getStringExtra("orderId"));

        tapLater(get(row, "确认收货"));
        Screens.sure();
        Shop.until(() -> "操作成功".equals(toast()));
        // Confirming receipt goes through PaySucActivity with type 1 and the order id, after the
        // server sets status 4.
        Intent suc = Screens.next(list, PaySucActivity.class);
        assertEquals(1, suc.getIntExtra("type", 0));
        assertEquals("202412010003", suc.getStringExtra("orderId"));
        assertEquals(4, order("202412010003").get("status").getAsInt());

        // list now points to this second activity, so the Screens.next checks below read what it
        // started.
        RecyclerView done = tab(4, "4");
        tapLater(get(row(done, "202412010004"), "去评价"));
        Intent evaluate = Screens.next(list, SendEvaluateActivity.class);
        assertEquals("202412010004", evaluate.getStringExtra("orderId"));
        assertEquals(4, evaluate.getIntExtra("status", 0));
        // orderItems travels as a Serializable List holding the order's one item.
        assertEquals(1, ((List<?>) evaluate.getSerializableExtra("orderItems")).size());

        // From a row, "申请售后" opens the order detail rather than after-sale directly. The test
        // builds that detail from the started Intent and taps the same button on its single item
        // row. That row passes orderState 4 on to AfterSaleApplyFirstActivity.
        tapLater(get(row(done, "202412010003"), "申请售后"));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, Screens.next(list, OrderDetailActivity.class)).setup().get();
        RecyclerView items = detail.findViewById(R.id.rv_goods);
        Shop.until(() -> Screens.count(items) == 1);
        tapLater(get(Screens.row(items, 0), "申请售后"));
        assertEquals(4, Screens.next(detail, AfterSaleApplyFirstActivity.class).getIntExtra("orderState", 0));
    }

    @Test
    public void cancelThenDeleteAnOrder() {
        // 001 is the only order in the "1" tab, so a successful cancel leaves the tab empty. The
        // wait requires both the toast and the empty list.
        RecyclerView rv = tab(1, "1");
        tapLater(get(row(rv, "202412010001"), "取消订单"));
        Screens.sure();
        Shop.until(() -> "操作成功".equals(toast()) && rv.getAdapter().getItemCount() == 0);
        // Cancelling sets status 5, and the all tab then shows the state "交易取消" with only a delete
        // button.
        assertEquals(5, order("202412010001").get("status").getAsInt());

        RecyclerView all = tab(0, "allOrder");
        assertEquals("[交易取消, 删除订单]", rowLabels(all, "202412010001"));
        // Clears the cancel's "操作成功" toast so the next wait cannot be met by it.
        ShadowToast.reset();
        tapLater(get(row(all, "202412010001"), "删除订单"));
        Screens.sure();
        Shop.until(() -> "操作成功".equals(toast()) && all.getAdapter().getItemCount() == 8);
        assertNull(order("202412010001"));
    }

    @Test
    public void detailShowsTheOrderWithItsItemsAndButtons() {
        // Order 004 on the detail screen shows no "申请售后", unlike its list row above. labels works
        // on the decor view because the detail screen holds the same ll_btn and btn1..btn4 ids.
        OrderDetailActivity d = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderId", "202412010004")).setup().get();
        TextView state = d.findViewById(R.id.tv_state);
        // Empty state text means the detail has not loaded yet.
        Shop.until(() -> state.getText().length() > 0);
        View root = d.getWindow().getDecorView();
        assertEquals("[交易完成, 去评价, 查看物流, 删除订单]", labels(root, state.getText().toString()));
        get(root, "订单金额：¥128.00");
        get(root, "订单编号：202412010004");
        get(root, "林小满  13800000000");
        assertEquals(1, ((RecyclerView) d.findViewById(R.id.rv_goods)).getAdapter().getItemCount());

        tapLater(get(root, "删除订单"));
        Screens.sure();
        // From the detail, a delete finishes the screen and shows "订单删除成功" instead of the list's
        // "操作成功".
        Shop.until(d::isFinishing);
        assertEquals("订单删除成功", toast());
        assertNull(order("202412010004"));
    }

    @Test
    public void shippedGroupOrderShowsItsButtonsOnResume() {
        // a group order seen waiting for shipping (bar hidden), shipped meanwhile: the resume shows its buttons
        ActivityController<OrderDetailActivity> c = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderId", "202412010009")).setup();
        TextView state = c.get().findViewById(R.id.tv_state);
        Shop.until(() -> "拼团成功待发货".equals(state.getText().toString()));
        // With ll_btn gone, labels would yield just "[拼团成功待发货]".
        assertEquals(View.GONE, c.get().findViewById(R.id.ll_btn).getVisibility());
        // The status is changed in server state only, so the new buttons can come only from a
        // reload triggered by pause().resume().
        order("202412010009").addProperty("status", 3);
        c.pause().resume();
        Shop.until(() -> "待收货".equals(state.getText().toString()));
        assertEquals("[待收货, 确认收货, 查看物流]", labels(c.get().getWindow().getDecorView(), "待收货"));
    }

    @Test
    public void resumeListsPageOneAgainAndLetsLoadMoreGoOn() {
        // 25 more finished orders: the "4" tab then pages 20 + 7
        for (int i = 0; i < 25; i++) {
            // Each copy keeps 004's finished status but gets a new id. i = 0 gives "202412030010"
            // and i = 24 gives "202412030034", so the "4" tab holds 2 + 25 = 27 orders.
            JsonObject o = order("202412010004").deepCopy();
            o.addProperty("orderId", "2024120300" + (10 + i));
            ShopServer.state().getAsJsonArray("orders").add(o);
        }
        RecyclerView rv = tab(4, "4");
        // Finds the OrderListFragment that owns this RecyclerView, so onLoadMore can be called on
        // it directly instead of scrolling.
        OrderListFragment f = FragmentManager.findFragment(rv);
        SmartRefreshLayout refresh = f.getView().findViewById(R.id.refresh);
        f.onLoadMore(refresh);
        // The first page holds 20 rows, so one load more brings the count to 27.
        Shop.until(() -> rv.getAdapter().getItemCount() == 27);
        controller.pause().resume();
        // The condition holds at once, so the count below is read right after the resume rather
        // than waited for.
        Shop.until(() -> true);
        assertEquals(20, rv.getAdapter().getItemCount()); // not page 2 twice

        f.onLoadMore(refresh);
        Shop.until(() -> rv.getAdapter().getItemCount() == 27);
        f.onLoadMore(refresh);
        // A third load more goes past row 27, and the footer shows "没有更多数据了".
        Shop.until(() -> Screens.shows(refresh, "没有更多数据了"));
        controller.pause().resume();
        Shop.until(() -> true);
        assertEquals(20, rv.getAdapter().getItemCount());
        // The resume also clears the no-more-data footer, so loading more works again from page
        // one.
        assertFalse(Screens.shows(refresh, "没有更多数据了"));
    }

    @Test
    public void paidFromListOpensPaySuc() {
        // Balance payment from the list row: pick "余额支付", enter "123456", and the order ends at
        // status 2.
        ShopServer.setPaymentsPaid(true);
        RecyclerView rv = tab(1, "1");
        tapLater(get(row(rv, "202412010001"), "确认付款"));
        PayKit.payWay("余额支付");
        PayKit.password("123456");
        // The list does not finish after paying, so the test waits for any started activity
        // instead of isFinishing.
        Shop.until(() -> org.robolectric.Shadows.shadowOf(list).peekNextStartedActivity() != null);
        Intent suc = Screens.next(list, PaySucActivity.class);
        assertEquals("202412010001", suc.getStringExtra("orderId"));
        assertEquals(2, order("202412010001").get("status").getAsInt());
    }
}
