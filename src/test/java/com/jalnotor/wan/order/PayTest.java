/*
 * Robolectric tests pay for orders from ConfirmOrderActivity, OrderDetailActivity and a
 * GroupOrderListActivity row, using WeChat, Alipay or balance, through ConfirmOrderTest's helpers
 * and PayKit's dialog steps. Under @Config(shadows = PayKit.WeChat.class), WXAPIFactory returns a
 * proxy that records the PayReq it is asked to send. weChatPaid answers with a PayResp carrying
 * that request's extData and returns what WXPayEntryActivity starts. Tests without the shadow
 * cover the case where WeChat cannot be opened. Results are checked through the started Intent's
 * extras, toasts, and the last order's "status" in ShopServer.state().
 */
package com.jalnotor.wan.order;

import static com.jalnotor.wan.Screens.next;
import static com.jalnotor.wan.Screens.toast;
import static com.jalnotor.wan.order.ConfirmOrderTest.extras;
import static com.jalnotor.wan.order.ConfirmOrderTest.lastOrder;
import static com.jalnotor.wan.order.ConfirmOrderTest.open;
import static com.jalnotor.wan.order.ConfirmOrderTest.sku;
import static com.jalnotor.wan.Screens.tapLater;
import static com.jalnotor.wan.Screens.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnotor.wan.R;
import com.jalnotor.wan.Screens;
import com.jalnotor.wan.Shop;
import com.jalnotor.wan.mine.activity.ChangePayPsdActivity;
import com.jalnotor.wan.order.activity.ConfirmOrderActivity;
import com.jalnotor.wan.order.activity.GroupSucActivity;
import com.jalnotor.wan.order.activity.OrderDetailActivity;
import com.jalnotor.wan.order.activity.GroupOrderListActivity;
import com.jalnotor.wan.order.activity.PaySucActivity;
import com.jalnotor.wan.order.activity.SendEvaluateActivity;
import com.jalnotor.wan.order.fragment.OrderListFragment;
import com.jalnotor.wan.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import shopserver.ShopServer;

/** The pay-type branches of the three pay sites (confirm order, order detail, order list) and WeChat's answer. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /**
     * PayKit.WeChat.sent is static, so it is cleared here; otherwise a request recorded in an
     * earlier test would satisfy the waits on sent != null.
     */
    @Before
    public void setUp() {
        Shop.fresh();
        Shop.logIn();
        PayKit.WeChat.sent = null;
    }

    /**
     * productType 3 with teamId 1 and teamOrderId "T1003" marks the order as a team order.
     * assertGroupSuc expects that "T1003" and this product's name back in GroupSucActivity's
     * extras.
     */
    private static ConfirmOrderActivity teamOrder() {
        return open(extras(sku(201, 2, "云南高山蓝莓 125g×4盒", "59.00", 1))
                .putExtra("productType", 3).putExtra("teamId", 1).putExtra("teamOrderId", "T1003"));
    }

    /** Submits with this pay way; returns once the stand-in has the order. */
    private static void commitWith(ConfirmOrderActivity a, String payWay) {
        // The pay way is chosen before committing, so tv_commit uses the chosen one.
        tapLater(a.findViewById(R.id.item_pay_way));
        PayKit.payWay(payWay);
        // The count is taken before the tap, so growth of the orders array shows the server
        // created the order, whatever the pay branch does afterwards.
        int before = ShopServer.state().getAsJsonArray("orders").size();
        tapLater(a.findViewById(R.id.tv_commit));
        Shop.until(() -> ShopServer.state().getAsJsonArray("orders").size() > before);
    }

    /** WeChat reports the payment done with the request's extData; returns what WXPayEntryActivity opens. */
    private static Intent weChatPaid() {
        // errCode 0 reports success. extData is copied from the recorded request, in the form
        // "type=…&orderId=…" (as the hand-built one in the cancel test shows), so
        // WXPayEntryActivity can tell which success screen to open.
        PayResp resp = new PayResp();
        resp.errCode = 0;
        resp.extData = PayKit.WeChat.sent.extData;
        // onResp is called directly on a freshly built entry activity, which must finish whatever
        // the outcome.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        return shadowOf(entry).getNextStartedActivity();
    }

    /**
     * Checks the GroupSucActivity component and its extras: team order id, order id, product id
     * "2", an image path ending ".png", and the product name.
     */
    private static void assertGroupSuc(Intent next, String orderId) {
        assertEquals(GroupSucActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("T1003", next.getStringExtra("teamOrderId"));
        assertEquals(orderId, next.getStringExtra("orderId"));
        assertEquals("2", next.getStringExtra("productId"));
        assertTrue(next.getStringExtra("imgPath"), next.getStringExtra("imgPath").endsWith(".png"));
        assertEquals("云南高山蓝莓 125g×4盒", next.getStringExtra("productName"));
    }

    /**
     * Searches under root, so the same steps work on a detail screen's decor view and on a single
     * list row. It waits for "确认付款" and taps it, then picks the pay way.
     */
    private static void payPending(Activity screen, View root, String payWay) {
        Shop.until(() -> Screens.find(root, "确认付款") != null);
        Screens.settle();
        tapLater(get(root, "确认付款"));
        PayKit.payWay(payWay);
    }

    /**
     * Waits until the fragment with "type" "1" exists, then scans again to return its view.
     */
    private static View pendingTab(GroupOrderListActivity list) {
        Shop.until(() -> {
            for (Fragment f : list.getSupportFragmentManager().getFragments())
                if (f instanceof OrderListFragment && "1".equals(f.getArguments().getString("type"))) return true;
            return false;
        });
        for (Fragment f : list.getSupportFragmentManager().getFragments())
            if (f instanceof OrderListFragment && "1".equals(f.getArguments().getString("type"))) return f.getView();
        throw new AssertionError();
    }

    @Test
    @Config(shadows = PayKit.WeChat.class)
    public void weChatTeamPaymentFromEachSiteOpensGroupSuc() {
        // The same team order is paid with WeChat from all three sites in turn. WeChat's answer
        // here only reaches the app, and the order stays payable, as payPending waiting on its
        // "确认付款" button shows.
        ConfirmOrderActivity confirm = teamOrder();
        commitWith(confirm, "微信支付");
        Shop.until(() -> PayKit.WeChat.sent != null);
        String orderId = lastOrder().get("orderId").getAsString();
        // The recorded request's prepayId is "wx" plus the order id.
        assertEquals("wx" + orderId, PayKit.WeChat.sent.prepayId);
        assertEquals(1, lastOrder().get("status").getAsInt()); // unpaid until WeChat answers
        assertGroupSuc(weChatPaid(), orderId);

        // Cleared between sites so each wait on sent != null proves a new request from that site.
        PayKit.WeChat.sent = null;
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderId", orderId)).setup().get();
        payPending(detail, detail.getWindow().getDecorView(), "微信支付");
        Shop.until(() -> PayKit.WeChat.sent != null);
        assertGroupSuc(weChatPaid(), orderId);

        PayKit.WeChat.sent = null;
        GroupOrderListActivity list = Robolectric.buildActivity(GroupOrderListActivity.class).setup().get(); // team orders list here
        View tab = pendingTab(list);
        RecyclerView rv = tab.findViewById(R.id.rv);
        Shop.until(() -> rv.getAdapter().getItemCount() > 0);
        // Keeps the last bound row whose text has the order number. If none matches, row stays
        // null and payPending then fails.
        View row = null;
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++)
            if (Screens.find(Screens.bound(rv, i), "订单号：" + orderId) != null) row = Screens.bound(rv, i);
        payPending(list, row, "微信支付");
        Shop.until(() -> PayKit.WeChat.sent != null);
        assertGroupSuc(weChatPaid(), orderId);
    }

    @Test
    @Config(shadows = PayKit.WeChat.class)
    public void weChatNormalPaymentOpensPaySuc() {
        // A plain product, with no team extras, leads from WeChat's success to PaySucActivity with
        // the order id.
        commitWith(open(extras(sku(101, 1, "赣南脐橙 新鲜现摘", "29.90", 1))), "微信支付");
        Shop.until(() -> PayKit.WeChat.sent != null);
        Intent next = weChatPaid();
        assertEquals(PaySucActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(lastOrder().get("orderId").getAsString(), next.getStringExtra("orderId"));
    }

    @Test
    public void weChatMissingOrCancelledOpensNothing() {
        ConfirmOrderActivity a = open(extras(sku(101, 1, "赣南脐橙 新鲜现摘", "29.90", 1)));
        commitWith(a, "微信支付");
        Shop.until(() -> "无法打开微信支付，请确认已安装微信".equals(toast()));
        assertFalse(a.isFinishing());
        assertEquals(1, lastOrder().get("status").getAsInt());

        PayResp resp = new PayResp();
        // -2 is the WeChat SDK's user-cancel code. The app toasts "支付被取消", starts nothing and
        // still finishes.
        resp.errCode = -2;
        resp.extData = "type=5&orderId=" + lastOrder().get("orderId").getAsString();
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        entry.onResp(resp);
        assertEquals("支付被取消", toast());
        assertNull(shadowOf(entry).getNextStartedActivity());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void alipayCancelledLeavesOrderPending() {
        // Choosing Alipay ends in the toast "用户取消": the confirm screen stays, nothing is started,
        // and the order stays unpaid at status 1.
        ConfirmOrderActivity a = open(extras(sku(101, 1, "赣南脐橙 新鲜现摘", "29.90", 1)));
        commitWith(a, "支付宝支付");
        Shop.until(() -> "用户取消".equals(toast()));
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(1, lastOrder().get("status").getAsInt());
    }

    @Test
    public void wrongPasswordIsClearedForRetry() {
        ShopServer.setPaymentsPaid(true);
        ConfirmOrderActivity a = open(extras(sku(101, 1, "赣南脐橙 新鲜现摘", "29.90", 1)));
        // Commits without picking a pay way, and a password dialog opens, so the default here is
        // the password-protected route.
        tapLater(a.findViewById(R.id.tv_commit));
        PayKit.password("654321");
        Shop.until(() -> "支付密码错误".equals(toast()));
        // After "支付密码错误", the password field is emptied so the correct password can be typed
        // afresh.
        assertEquals("", ((TextView) Screens.inDialog(R.id.password)).getText().toString());
        PayKit.password("123456");
        Shop.until(a::isFinishing);
        next(a, PaySucActivity.class);
    }

    @Test
    public void balanceWithoutPayPasswordAsksToSetOne() {
        // tradePassword 0 on the first user, followed by a fresh login, so the logged-in user has
        // no pay password.
        ShopServer.state().getAsJsonArray("users").get(0).getAsJsonObject().addProperty("tradePassword", 0);
        Shop.logIn();
        ConfirmOrderActivity a = open(extras(sku(101, 1, "赣南脐橙 新鲜现摘", "29.90", 1)));
        int orders = ShopServer.state().getAsJsonArray("orders").size();
        tapLater(a.findViewById(R.id.tv_commit));
        // The toast is read right after the tap, with no wait. No order is created, as the
        // unchanged count below shows, and ChangePayPsdActivity is opened instead.
        assertEquals("请先设置支付密码", toast());
        Screens.next(a, ChangePayPsdActivity.class);
        assertEquals(orders, ShopServer.state().getAsJsonArray("orders").size());
    }

    @Test
    public void balancePaidTeamOrderFromDetailOpensGroupSucWithItsTeam() {
        commitWith(teamOrder(), "微信支付"); // no WeChat here: leaves a pending team order
        Shop.until(() -> "无法打开微信支付，请确认已安装微信".equals(toast()));
        String orderId = lastOrder().get("orderId").getAsString();
        ShopServer.setPaymentsPaid(true);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderId", orderId)).setup().get();
        // A balance payment of a pending team order from the detail finishes the detail and opens
        // GroupSucActivity with the team's extras.
        payPending(detail, detail.getWindow().getDecorView(), "余额支付");
        PayKit.password("123456");
        Shop.until(detail::isFinishing);
        assertGroupSuc(shadowOf(detail).getNextStartedActivity(), orderId);
        assertEquals(2, lastOrder().get("status").getAsInt()); // paid, and the team is full
    }

    @Test
    public void paySucLeadsToTheOrderOrItsEvaluation() {
        // With only an orderId, PaySucActivity shows "付款成功", and "查看订单" opens that order's detail.
        PaySucActivity paid = Robolectric.buildActivity(PaySucActivity.class, new Intent().putExtra("orderId", "202412010002")).setup().get();
        View root = paid.getWindow().getDecorView();
        get(root, "付款成功");
        Shop.until(() -> ((RecyclerView) paid.findViewById(R.id.rv_goods)).getAdapter().getItemCount() > 0); // guess you like
        tapLater(get(root, "查看订单"));
        assertEquals("202412010002", Screens.next(paid, OrderDetailActivity.class).getStringExtra("orderId"));

        // With status 4, type 1 and orderItems, it shows "交易成功" instead. "立即评价" then forwards all
        // three extras to SendEvaluateActivity.
        Intent received = new Intent().putExtra("orderId", "202412010004").putExtra("status", 4).putExtra("type", 1)
                .putExtra("orderItems", new java.util.ArrayList<>(Arrays.asList(sku(701, 7, "玻尿酸保湿面霜 50g", "128.00", 1))));
        PaySucActivity done = Robolectric.buildActivity(PaySucActivity.class, received).setup().get();
        get(done.getWindow().getDecorView(), "交易成功");
        tapLater(get(done.getWindow().getDecorView(), "立即评价"));
        Intent evaluate = Screens.next(done, SendEvaluateActivity.class);
        assertEquals("202412010004", evaluate.getStringExtra("orderId"));
        assertEquals(4, evaluate.getIntExtra("status", 0));
        assertEquals(1, ((java.util.List<?>) evaluate.getSerializableExtra("orderItems")).size());
    }
}
