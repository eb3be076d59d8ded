/*
 * Tests the ranking screen against the data seeded in ShopServer. page() switches the ViewPager,
 * takes that position's fragment and waits until its list holds an exact number of rows. The first
 * test reaches the screen from the main screen's mine tab and checks the week page (podium, list,
 * own-rank tip), the switch to money figures, the month page and the rules link. The second test
 * rewrites the seeded week ranking in the server state before the screen loads, pushing the user
 * past tenth place.
 */
package com.jalnotor.wan.rank;

import static com.jalnotor.wan.Screens.click;
import static com.jalnotor.wan.Screens.count;
import static com.jalnotor.wan.Screens.shown;
import static com.jalnotor.wan.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalnotor.wan.R;
import com.jalnotor.wan.Shop;
import com.jalnotor.wan.home.activity.WebRuleActivity;
import com.jalnotor.wan.main.activity.MainActivity;
import com.jalnotor.wan.rank.activity.RankingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

/** The ranking screen. */
@RunWith(RobolectricTestRunner.class)
public class RankTest {

    @Before
    public void setUp() {
        Shop.fresh();
    }

    /** The page of the pager at this position, once its list has these rows. */
    private static View page(RankingActivity a, int position, int rows) {
        ((ViewPager) a.findViewById(R.id.vp)).setCurrentItem(position, false);
        Shop.until(() -> true);
        // Assumes the fragment manager lists the pager's pages in position order.
        View page = a.getSupportFragmentManager().getFragments().get(position).getView();
        // Counts rows on every check, so this waits for exactly this many rows, not at least this
        // many.
        Shop.until(() -> count(page.findViewById(R.id.rv)) == rows);
        return page;
    }

    @Test
    public void weekAndMonthRankingsWithPodiumListAndOwnRank() {
        Shop.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_mine));
        click(main.findViewById(R.id.tv_honour));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(RankingActivity.class.getName(), intent.getComponent().getClassName());

        RankingActivity a = Robolectric.buildActivity(RankingActivity.class, intent).setup().get();
        // The list's first row is numbered 4, so places one to three appear only in the podium
        // views above it.
        View week = page(a, 0, 5);
        assertEquals("小橙子", shown(week, R.id.tv_nickname1));
        assertEquals("晴天", shown(week, R.id.tv_nickname3));
        assertEquals("160人", shown(week, R.id.tv_money1));
        RecyclerView rv = week.findViewById(R.id.rv);
        assertEquals("4", text(rv, 0, R.id.tv_num));
        assertEquals("林小满", text(rv, 0, R.id.tv_nickname));
        assertEquals("我的排名：当前排名第4名", shown(week, R.id.tv_tip));

        // The financial tab swaps the head counts for yuan amounts. The values arrive later, so
        // the test waits for the podium text to change before it reads the list.
        click(week.findViewById(R.id.tv_financial));
        Shop.until(() -> "1976.00元".equals(shown(week, R.id.tv_money1)));
        assertEquals("1235.00元", text(rv, 0, R.id.tv_sum));

        View month = page(a, 1, 5);
        assertEquals("320人", shown(month, R.id.tv_money1));

        // The rules screen is told which rule set to show through the name extra.
        click(a.findViewById(R.id.tv_introduce));
        Intent rules = shadowOf(a).getNextStartedActivity();
        assertEquals(WebRuleActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("RANKING", rules.getStringExtra("name"));
    }

    @Test
    public void beyondTenthShowsTheGapToTenth() {
        JsonObject ranking = ShopServer.state().getAsJsonObject("ranking");
        JsonArray old = ranking.getAsJsonArray("1-1"), week = new JsonArray();
        // Worked example: the user sits at index 3. Eleven copies of the entry at index 4 go in
        // before it, so the user moves to index 14, which is 15th place. The list grows by eleven,
        // from the 5 rows of the first test to 16.
        for (int i = 0; i < old.size(); i++) {
            // eleven more ahead of the user (4th in the seed), who is then 15th
            if (i == 3) for (int k = 0; k < 11; k++) week.add(old.get(4));
            week.add(old.get(i));
        }
        // Replaces the list in the live server state before the screen is built, so the screen's
        // first load sees the changed ranking.
        ranking.add("1-1", week);
        Shop.logIn();
        RankingActivity a = Robolectric.buildActivity(RankingActivity.class).setup().get();
        View page = page(a, 0, 16);
        // The gap is 15th minus 10th, which is 5 people.
        assertEquals("我的排名：距离第10名还差5人", shown(page, R.id.tv_tip));
    }
}
