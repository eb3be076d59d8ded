/*
 * Robolectric tests of the message centre and a kind's message list for a freshly seeded,
 * logged-in user. The centre lists four kinds, each with an unread count, and reloads on return so
 * that kinds already read lose their count. detail() opens one kind's list and waits until rows
 * have arrived or the empty page is shown. The tests then check where a tapped message leads: an
 * announcement opens its notice page, an assets message opens the screen matching its type, and a
 * logistics message opens the order's delivery. A final test covers paging, refresh and an empty
 * kind.
 */
package com.jalnotor.wan.msg;

import static com.jalnotor.wan.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.jalnotor.wan.R;
import com.jalnotor.wan.Screens;
import com.jalnotor.wan.Shop;
import com.jalnotor.wan.mine.activity.BalanceActivity;
import com.jalnotor.wan.mine.activity.PointActivity;
import com.jalnotor.wan.msg.activity.MsgCenterActivity;
import com.jalnotor.wan.msg.activity.MsgDetailActivity;
import com.jalnotor.wan.msg.activity.NoticeDetailActivity;
import com.jalnotor.wan.order.activity.ExpressActivity;
import com.obridor.baselib.common.view.CommonItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import shopserver.ShopServer;

/** The message centre, a kind's messages, and where a message leads. */
@RunWith(RobolectricTestRunner.class)
public class MsgTest {

    @Before
    public void setUp() {
        Shop.fresh();
        Shop.logIn();
    }

    private static RecyclerView list(android.app.Activity a, int id) {
        return a.findViewById(id);
    }

    /**
     * Returns once the list has loaded either way: at least one row, or the empty page. Callers
     * then assert which of the two happened.
     */
    private static MsgDetailActivity detail(String type, String title) {
        MsgDetailActivity a = Robolectric.buildActivity(MsgDetailActivity.class,
                new Intent().putExtra("type", type).putExtra("title", title)).setup().get();
        Shop.until(() -> list(a, R.id.rv).getAdapter().getItemCount() > 0 || Screens.emptyPage(a) != null);
        return a;
    }

    @Test
    public void centreListsKindsWithUnreadBadgesAndOpensAKind() {
        MsgCenterActivity a = Robolectric.buildActivity(MsgCenterActivity.class).setup().get();
        RecyclerView rv = list(a, R.id.rv_msg);
        // The four kinds load asynchronously, so assertions wait for all of them.
        Shop.until(() -> rv.getAdapter().getItemCount() == 4);

        assertEquals("信息提醒", Screens.title(a));
        // Screens.texts joins a row's texts with "|", so "系统通知|2|" is the kind name followed by
        // its unread count of 2.
        assertEquals("系统通知|2|", Screens.texts(Screens.row(rv, 0)));
        assertEquals("物流通知|2|", Screens.texts(Screens.row(rv, 3)));
        // Each kind's icon is loaded later, so each one is waited for until it is visible and has
        // a drawable.
        for (int i = 0; i < 4; i++) {
            ImageView icon = ((CommonItem) Screens.row(rv, i).findViewById(R.id.item)).leftImg;
            Shop.until(() -> icon.getVisibility() == View.VISIBLE && icon.getDrawable() != null);
        }

        Screens.tap(Screens.row(rv, 3));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MsgDetailActivity.class.getName(), next.getComponent().getClassName());
        // The tapped kind is handed on as its type key and its display title, the same two extras
        // detail() passes.
        assertEquals("logistics_information", next.getStringExtra("type"));
        assertEquals("物流通知", next.getStringExtra("title"));
    }

    @Test
    public void centreReloadsOnReturnSoReadKindsLoseTheirBadge() {
        // The controller is kept so the centre can be paused, stopped and brought back like a
        // screen the user leaves and returns to.
        ActivityController<MsgCenterActivity> centre = Robolectric.buildActivity(MsgCenterActivity.class).setup();
        RecyclerView rv = list(centre.get(), R.id.rv_msg);
        Shop.until(() -> rv.getAdapter().getItemCount() == 4);
        centre.pause().stop();

        // Opening the system kind's list marks its messages as read on the server.
        detail("system_information", "系统通知");
        // Bringing the centre back reloads the kinds, so the system kind shows no count while the
        // assets kind still shows 2.
        centre.restart().start().resume();
        Shop.until(() -> Screens.texts(Screens.row(rv, 0)).equals("系统通知|"));
        assertEquals("资产通知|2|", Screens.texts(Screens.row(rv, 1)));
    }

    @Test
    public void announcementOpensItsNoticeWithTitleAndBody() {
        MsgDetailActivity a = detail("announcement_information", "平台公告");
        RecyclerView rv = list(a, R.id.rv);
        // The announcement kind holds two notices; the first row shows the title and summary of
        // the one opened below.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertTrue(Screens.texts(Screens.row(rv, 0)).contains("|双十二年终大促|全场满99减10"));

        Screens.tap(Screens.row(rv, 0));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), next.getComponent().getClassName());

        NoticeDetailActivity notice = Robolectric.buildActivity(NoticeDetailActivity.class, next).setup().get();
        // The notice title is set once its data arrives, so the test waits on it before reading
        // the page.
        Shop.until(() -> "双十二年终大促".equals(Screens.title(notice)));
        // The notice body is loaded into the WebView as HTML data, and the shadow keeps the last
        // data that was loaded.
        String html = shadowOf((android.webkit.WebView) notice.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<p>活动时间：12月10日-12月12日</p>"));
    }

    @Test
    public void assetsMessageOpensTheScreenOfItsType() {
        MsgDetailActivity a = detail("assets_information", "资产通知");
        RecyclerView rv = list(a, R.id.rv);
        // Newest first: the points message (type 12), then the balance one (type 1).
        assertTrue(Screens.texts(Screens.row(rv, 0)).contains("完成任务 +1张发团券"));

        Screens.tap(Screens.row(rv, 0));
        // The first row (type 12) opens the points screen and the second (type 1) opens the
        // balance screen.
        next(a, PointActivity.class);
        Screens.tap(Screens.row(rv, 1));
        next(a, BalanceActivity.class);
    }

    @Test
    public void logisticsMessageShowsItsStateAndOpensTheOrdersDelivery() {
        MsgDetailActivity a = detail("logistics_information", "物流通知");
        RecyclerView rv = list(a, R.id.rv);
        View shipped = Screens.row(rv, 0);
        assertTrue(Screens.texts(shipped), Screens.texts(shipped).contains("|您的订单已发货|蓝牙降噪耳机|"));
        assertTrue(Screens.texts(Screens.row(rv, 1)).contains("|您的订单已签收|"));

        Screens.tap(shipped);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ExpressActivity.class.getName(), next.getComponent().getClassName());
        // The shipped message carries its order number, which is passed on so the delivery screen
        // can show that order.
        assertEquals("202412010003", next.getStringExtra("orderId"));
    }

    @Test
    public void pagesAppendRefreshReplacesAndAnEmptyKindSaysSo() {
        // Adds 20 more system messages. Their createDate seconds cycle through 0 to 9, so their
        // order among themselves depends on how ties are sorted.
        JsonArray messages = ShopServer.state().getAsJsonArray("messages");
        for (int i = 0; i < 20; i++) {
            messages.add(com.google.gson.JsonParser.parseString(
                    "{\"id\":\"s" + i + "\",\"kind\":\"system_information\",\"content\":\"m" + i + "\",\"createDate\":\"2020-01-01 00:00:0" + (i % 10) + "\"}"));
        }
        MsgDetailActivity a = detail("system_information", "系统通知");
        RecyclerView rv = list(a, R.id.rv);
        // The first page shows 20 rows.
        assertEquals(20, rv.getAdapter().getItemCount());

        // Loading more appends the second page. Ending at 22 means two system messages exist
        // besides the 20 added.
        a.onLoadMore(a.findViewById(R.id.refresh));
        Shop.until(() -> rv.getAdapter().getItemCount() == 22);
        // Refresh goes back to page 1 and replaces the rows, so the count returns to 20 and no
        // empty page appears.
        a.onRefresh(a.findViewById(R.id.refresh));
        Shop.until(() -> a.page == 1 && rv.getAdapter().getItemCount() == 20);
        assertNull(Screens.emptyPage(a));

        // Replacing the messages with an empty array leaves the kind with nothing, so its list
        // shows the empty-page text.
        ShopServer.state().add("messages", new JsonArray());
        MsgDetailActivity empty = detail("system_information", "系统通知");
        assertEquals("暂无相关信息", Screens.emptyPage(empty));
    }
}
