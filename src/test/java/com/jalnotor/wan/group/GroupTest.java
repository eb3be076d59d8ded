/*
 * Robolectric tests of group buying on the goods detail screen, mostly for product 11. They cover
 * the group tab in MainActivity, starting a team, joining one from the team list, opening the
 * detail for a given team, and GroupActivity. The detail helper builds GoodsDetailActivity from
 * any intent and waits until its open-team list has rows. Starting a team is checked against the
 * openTeams array in ShopServer.state(), which grows by one entry.
 */
package com.jalnotor.wan.group;

import static com.jalnotor.wan.Screens.click;
import static com.jalnotor.wan.Screens.count;
import static com.jalnotor.wan.Screens.pause;
import static com.jalnotor.wan.Screens.bound;
import static com.jalnotor.wan.Screens.shown;
import static com.jalnotor.wan.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.jalnotor.wan.R;
import com.jalnotor.wan.Shop;
import com.jalnotor.wan.goods.activity.GoodsDetailActivity;
import com.jalnotor.wan.goods.dialog.TeamGroupMoreDialog;
import com.jalnotor.wan.group.activity.GroupActivity;
import com.jalnotor.wan.main.activity.MainActivity;
import com.jalnotor.wan.order.activity.ConfirmOrderActivity;
import com.jalnotor.wan.order.activity.GroupSucActivity;
import com.obridor.baselib.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

/** The group tab, a group goods' open teams, starting and joining a team, GroupActivity. */
@RunWith(RobolectricTestRunner.class)
public class GroupTest {

    @Before
    public void setUp() {
        // Each test begins with this call, before reading or counting anything in
        // ShopServer.state().
        Shop.fresh();
    }

    private static GoodsDetailActivity detail(Intent intent) {
        GoodsDetailActivity a = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        // Every test here reads the team rows or acts on a team, so it waits for rv_team rather
        // than for the goods name.
        Shop.until(() -> count(a.findViewById(R.id.rv_team)) > 0);
        return a;
    }

    @Test
    public void groupTabListsTeamGoodsAndOpensTheirDetailToStartATeam() {
        // The group tab is shown without a login.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.img_group));
        RecyclerView rv = main.findViewById(R.id.rv);
        // The list holds 3 rows. Row 0 is a header whose tv shows the remaining team count, and
        // the goods rows follow, with product 11 at row 2.
        Shop.until(() -> count(rv) == 3);
        assertEquals("今日剩余发团次数：3次", text(rv, 0, R.id.tv));
        assertEquals("便携榨汁杯", text(rv, 2, R.id.tv_name));
        pause();
        click(bound(rv, 2));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(11, next.getIntExtra("productId", 0));
        // The default of -1 tells a missing teamId apart from the 0 the tab sends when it starts
        // no particular team.
        assertEquals(0, next.getIntExtra("teamId", -1));

        // The captured intent is reused, so the detail opens exactly as the tab asked.
        GoodsDetailActivity d = detail(next);
        assertEquals(View.VISIBLE, d.findViewById(R.id.rl_bottom_group).getVisibility());
        assertEquals("立即发团", shown(d, R.id.to_buy_group2));
        // The tip, the list and the "more" dialog all show the same 2 open teams.
        assertEquals("2人在开团，可直接参与", shown(d, R.id.tv_team_tip));
        assertEquals(2, count(d.findViewById(R.id.rv_team)));
        click(d.findViewById(R.id.tv_more_team));
        Dialog more = ShadowDialog.getLatestDialog();
        assertTrue(more instanceof TeamGroupMoreDialog);
        assertEquals(2, count(more.findViewById(R.id.rv)));
    }

    @Test
    public void startingATeamPlacesTheOrderAndOpensGroupSuccess() {
        Shop.logIn();
        GoodsDetailActivity d = detail(new Intent(BaseApplication.getIntance(), GoodsDetailActivity.class).putExtra("productId", 11));
        // The size is taken before ordering, so the new team is found at this index afterwards.
        int teams = ShopServer.state().getAsJsonArray("openTeams").size();
        click(d.findViewById(R.id.to_buy_group2));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The default team type costs 1 ticket, and the type at position 1 of the last row costs
        // 2.
        assertEquals("需消耗1张发团券", shown(dialog, R.id.tv_ticket));
        // the last row of the dialog holds the group types: pick the 3-person team
        ViewGroup rows = dialog.findViewById(R.id.ll);
        RecyclerView types = rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.rv);
        click(bound(types, 1));
        assertEquals("需消耗2张发团券", shown(dialog, R.id.tv_ticket));
        assertEquals("确定", shown(dialog, R.id.tv_sure));
        pause();
        click(dialog.findViewById(R.id.tv_sure));
        // The start happens only after the server answers the order. peekNextStartedActivity waits
        // without taking the intent, so getNextStartedActivity still returns it.
        Shop.until(() -> shadowOf(d).peekNextStartedActivity() != null);
        Intent next = shadowOf(d).getNextStartedActivity();
        assertEquals(GroupSucActivity.class.getName(), next.getComponent().getClassName());
        // Here productId is a String extra, unlike the int extra the detail screen receives.
        assertEquals("11", next.getStringExtra("productId"));
        JsonObject team = ShopServer.state().getAsJsonArray("openTeams").get(teams).getAsJsonObject();
        // The intent's teamOrderId matches the team just added to openTeams. That team has teamId
        // 2 for product 11.
        assertEquals(team.get("teamOrderId").getAsString(), next.getStringExtra("teamOrderId"));
        assertEquals(2, team.get("teamId").getAsInt());
        assertEquals(11, team.get("productId").getAsInt());
        assertTrue(next.getStringExtra("orderId").length() > 0);
    }

    @Test
    public void joiningAnOpenTeamGoesToConfirmOrder() {
        Shop.logIn();
        GoodsDetailActivity d = detail(new Intent(BaseApplication.getIntance(), GoodsDetailActivity.class).putExtra("productId", 11));
        RecyclerView teams = d.findViewById(R.id.rv_team);
        pause();
        // Row 1 of the team list is the second open team, whose ids T1002 and 2 reach
        // ConfirmOrderActivity with productType 3.
        click(bound(teams, 1).findViewById(R.id.tv_to_pin));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("立即参团", shown(dialog, R.id.tv_sure));
        pause();
        click(dialog.findViewById(R.id.tv_sure));
        Intent next = shadowOf(d).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("productType", 0));
        assertEquals(2, next.getIntExtra("teamId", 0));
        assertEquals("T1002", next.getStringExtra("teamOrderId"));
    }

    @Test
    public void detailOpenedForATeamOffersJoiningAndCountsDown() {
        Shop.logIn();
        GoodsDetailActivity d = detail(new Intent(BaseApplication.getIntance(), GoodsDetailActivity.class)
                .putExtra("productId", 11).putExtra("teamOrderId", "T1001").putExtra("teamId", 1));
        assertEquals("立即参团", shown(d, R.id.to_buy_group2));
        assertEquals(View.VISIBLE, d.findViewById(R.id.v_timer).getVisibility());
        // Moves the main looper's clock on by one second, so the countdown ticks before its hours
        // are read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The hour field shows at least 19 after one second.
        assertTrue(Integer.parseInt(shown(d, R.id.tv_h)) >= 19);
        pause();
        click(d.findViewById(R.id.to_buy_group2));
        pause();
        // The join carries the team ids from the opening intent through to ConfirmOrderActivity.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        Intent next = shadowOf(d).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("T1001", next.getStringExtra("teamOrderId"));
        assertEquals(1, next.getIntExtra("teamId", 0));
    }

    @Test
    public void groupActivityShowsItsBannerAndTheTeamGoods() {
        GroupActivity a = Robolectric.buildActivity(GroupActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        // The banner's ViewPager is the first child of xbanner.
        ViewPager banner = (ViewPager) ((ViewGroup) a.findViewById(R.id.xbanner)).getChildAt(0);
        // The wait itself is the check: 3 goods rows and 2 banner pages.
        Shop.until(() -> count(rv) == 3 && banner.getAdapter() != null && banner.getAdapter().getCount() == 2);
    }
}
