/*
 * Exercises the search history screen and SearchActivity against the seeded ShopServer data. The
 * tests cover history kept in the SEARCH_HISTORY preference, empty and unmatched keywords, the
 * sort buttons, paging with load more, and the filter drawer's brand, label, category and price
 * filters. Helpers open a search by intent and wait for its lists, read a goods name by row, click
 * a drawer tag by its text, and click a control then wait for a row count. Expected names and
 * counts come from the seed, so seed changes move these asserts.
 */
package com.jalnotor.wan.classify;

import static com.jalnotor.wan.Screens.click;
import static com.jalnotor.wan.Screens.count;
import static com.jalnotor.wan.Screens.pause;
import static com.jalnotor.wan.Screens.bound;
import static com.jalnotor.wan.Screens.shows;
import static com.jalnotor.wan.Screens.text;
import static com.jalnotor.wan.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnotor.wan.R;
import com.jalnotor.wan.Shop;
import com.jalnotor.wan.classify.activity.SearchActivity;
import com.jalnotor.wan.classify.activity.SearchHistoryActivity;
import com.obridor.baselib.BaseApplication;
import com.obridor.baselib.utils.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import shopserver.ShopServer;

/** Search history and the search screen (sorting, paging, the filter drawer). */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() {
        Shop.fresh();
    }

    /**
     * Since && binds tighter than ||, the wait ends when both the goods and brand lists have rows,
     * or when the goods list is GONE, which is how an empty result shows.
     */
    private static SearchActivity search(int type, String content, String cateId) {
        Intent intent = new Intent(BaseApplication.getIntance(), SearchActivity.class)
                .putExtra("searchType", type).putExtra("searchContent", content).putExtra("cateId", cateId);
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        RecyclerView goods = a.findViewById(R.id.rv_goods), brands = a.findViewById(R.id.rv_brand);
        Shop.until(() -> count(goods) > 0 && count(brands) > 0 || a.findViewById(R.id.rv_goods).getVisibility() == View.GONE);
        return a;
    }

    private static String name(SearchActivity a, int position) {
        return text(a.findViewById(R.id.rv_goods), position, R.id.tv_goods_name);
    }

    /** Clicks the drawer tag with this text. */
    private static void tag(SearchActivity a, int list, String label) {
        // Walks rows 0 to count-1 and clicks the whole row whose tv_tab_name matches. Rows without
        // that view are skipped, and no match throws, so a renamed tag fails the test instead of
        // filtering nothing.
        RecyclerView rv = a.findViewById(list);
        for (int i = 0; i < count(rv); i++) {
            View row = bound(rv, i);
            TextView tv = row.findViewById(R.id.tv_tab_name);
            if (tv != null && label.equals(tv.getText().toString())) {
                click(row);
                return;
            }
        }
        throw new AssertionError("no tag " + label);
    }

    /**
     * Sorting keeps the number of rows, so callers pass the current count here and then wait on
     * the first name to see the order.
     */
    private static void tap(SearchActivity a, int id, int expectedRows) {
        click(a.findViewById(id));
        RecyclerView goods = a.findViewById(R.id.rv_goods);
        Shop.until(() -> count(goods) == expectedRows);
    }

    @Test
    public void historyKeepsKeywordAndOpensSearchWithIt() {
        ActivityController<SearchHistoryActivity> c = Robolectric.buildActivity(SearchHistoryActivity.class).setup();
        SearchHistoryActivity h = c.get();
        ((EditText) h.findViewById(R.id.ed_search)).setText("蓝莓");
        click(h.findViewById(R.id.tv_search));
        Intent next = shadowOf(h).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("蓝莓", next.getStringExtra("searchContent"));

        // After pause and resume, the flow shows the one keyword just searched, as a chip.
        c.pause().resume();
        ViewGroup flow = h.findViewById(R.id.flow);
        assertEquals(1, flow.getChildCount());
        click(flow.getChildAt(0));
        next = shadowOf(h).getNextStartedActivity();
        // A history chip opens the search with type 4, the same type these tests use for keyword
        // searches.
        assertEquals(4, next.getIntExtra("searchType", 0));

        SearchActivity s = search(4, next.getStringExtra("searchContent"), null);
        assertEquals(1, count(s.findViewById(R.id.rv_goods)));
        assertTrue(name(s, 0).contains("云南高山蓝莓"));
    }

    @Test
    public void clearedHistoryStaysClearedAfterNextSearch() {
        // Two entries are stored as a JSON array string before the screen opens, so they show as
        // two chips.
        PreferenceUtil.getIntance(BaseApplication.getIntance()).putString("SEARCH_HISTORY", "[\"耳机\",\"水果\"]");
        ActivityController<SearchHistoryActivity> c = Robolectric.buildActivity(SearchHistoryActivity.class).setup();
        SearchHistoryActivity h = c.get();
        ViewGroup flow = h.findViewById(R.id.flow);
        assertEquals(2, flow.getChildCount());
        click(h.findViewById(R.id.img_delete));
        assertEquals(0, flow.getChildCount());

        ((EditText) h.findViewById(R.id.ed_search)).setText("杯");
        click(h.findViewById(R.id.tv_search));
        // Only the new keyword is stored. The cleared entries do not come back, so clearing must
        // have emptied the stored list as well as the chips.
        assertEquals("[\"杯\"]", PreferenceUtil.getIntance(h).getString("SEARCH_HISTORY", null));
        c.pause().resume();
        assertEquals(1, flow.getChildCount());
    }

    @Test
    public void emptyKeywordIsRefusedInTheBoxesButListsAllGoodsOnOpen() {
        SearchHistoryActivity h = Robolectric.buildActivity(SearchHistoryActivity.class).setup().get();
        // With an empty box, the search is refused with a toast and no activity is started.
        click(h.findViewById(R.id.tv_search));
        assertEquals("请输入要搜索的内容", toast());
        assertNull(shadowOf(h).getNextStartedActivity());

        // A null keyword still lists goods. The expected count is the sum of each seed good's
        // onSale value.
        SearchActivity s = search(4, null, null);
        int listed = 0;
        for (JsonElement g : ShopServer.state().getAsJsonArray("goods")) listed += g.getAsJsonObject().get("onSale").getAsInt();
        assertEquals(listed, count(s.findViewById(R.id.rv_goods)));
        // Inside SearchActivity, an empty box is refused with a different message.
        click(s.findViewById(R.id.tv_search));
        assertEquals("请输入要搜索的商品", toast());
    }

    @Test
    public void noMatchShowsEmptyPage() {
        // With no match, the goods list is hidden, and the search helper returns through its GONE
        // branch.
        SearchActivity s = search(4, "不存在的东西", null);
        assertEquals(View.GONE, s.findViewById(R.id.rv_goods).getVisibility());
        assertTrue(shows(s.getWindow().getDecorView(), "暂无符合条件的商品~"));
    }

    @Test
    public void sortsBySalesAndPriceBothWays() {
        SearchActivity s = search(4, "", null);
        int all = count(s.findViewById(R.id.rv_goods));
        // Each tap waits for the full count again, and the first row's name then tells which order
        // is shown.
        tap(s, R.id.ll_sale, all);
        Shop.until(() -> name(s, 0).contains("竹纤维抹布"));
        tap(s, R.id.ll_price, all);
        Shop.until(() -> name(s, 0).contains("定制帆布袋"));
        // Sales and then price again bring back the same first item as the earlier price tap, so
        // coming back to price starts in the same direction.
        tap(s, R.id.ll_sale, all);
        tap(s, R.id.ll_price, all);
        Shop.until(() -> name(s, 0).contains("定制帆布袋"));
        tap(s, R.id.ll_composite, all);
        tap(s, R.id.ll_price, all);
        // a second tap on price turns the order round
        pause();
        tap(s, R.id.ll_price, all);
        Shop.until(() -> name(s, 0).contains("蓝牙降噪耳机"));
    }

    @Test
    public void loadMoreAppendsPagesUntilNoMoreAndANewSortPagesAgain() {
        JsonArray goods = ShopServer.state().getAsJsonArray("goods");
        // 15 listed goods in the seed + 6 = one more than a page of 20
        for (int i = 0; i < 6; i++) {
            // Copies of the first good with ids 900 to 905, so they match the same empty search.
            JsonObject g = goods.get(0).getAsJsonObject().deepCopy();
            g.addProperty("id", 900 + i);
            goods.add(g);
        }
        SearchActivity s = search(4, "", null);
        RecyclerView rv = s.findViewById(R.id.rv_goods);
        // The first page holds 20 rows, and the 21st arrives only through onLoadMore.
        assertEquals(20, count(rv));
        s.onLoadMore(s.findViewById(R.id.refresh));
        Shop.until(() -> count(rv) == 21);
        // A further load finds nothing more: the refresh layout shows its no-more text and the
        // count stays 21.
        s.onLoadMore(s.findViewById(R.id.refresh));
        Shop.until(() -> shows(s.findViewById(R.id.refresh), "没有更多数据了"));
        assertEquals(21, count(rv));
        // A new sort starts again from a page of 20 and clears the no-more state, so loading more
        // works again.
        tap(s, R.id.ll_sale, 20);
        assertFalse(shows(s.findViewById(R.id.refresh), "没有更多数据了"));
        s.onLoadMore(s.findViewById(R.id.refresh));
        Shop.until(() -> count(rv) == 21);
    }

    @Test
    public void drawerFiltersByBrandLabelAndPriceAndResets() {
        SearchActivity s = search(4, "", null);
        int all = count(s.findViewById(R.id.rv_goods));
        // ll_sort opens the filter drawer. Tag clicks and the price boxes take effect only on
        // tv_confirm.
        click(s.findViewById(R.id.ll_sort));
        tag(s, R.id.rv_brand, "居家良品");
        ((EditText) s.findViewById(R.id.ed_price_low)).setText("10");
        ((EditText) s.findViewById(R.id.ed_price_high)).setText("100");
        // The brand plus a price range of 10 to 100 leaves two goods. Their order is not fixed,
        // hence the check of either row.
        tap(s, R.id.tv_confirm, 2);
        assertTrue(name(s, 0).contains("竹纤维抹布") || name(s, 1).contains("竹纤维抹布"));

        // The label and category are added on top of the brand and price already chosen, narrowing
        // the result to one good.
        tag(s, R.id.rv_label, "热卖");
        tag(s, R.id.rv_cate, "清洁用品");
        click(s.findViewById(R.id.ll_sort));
        tap(s, R.id.tv_confirm, 1);
        assertTrue(name(s, 0).contains("洗衣凝珠"));

        // Reset clears the drawer's choices, and confirming brings back the count from before any
        // filter.
        click(s.findViewById(R.id.tv_reset));
        click(s.findViewById(R.id.ll_sort));
        tap(s, R.id.tv_confirm, all);
    }

    @Test
    public void aCategoryChosenPastTheSixthStillFiltersOnceTheGroupIsCollapsed() {
        SearchActivity s = search(4, "", null);
        int all = count(s.findViewById(R.id.rv_goods));
        click(s.findViewById(R.id.ll_sort));
        // tv_all in the first row of rv_cate expands the group, and the second click collapses it.
        // The category picked while it was expanded must still filter on confirm.
        View more = bound(s.findViewById(R.id.rv_cate), 0).findViewById(R.id.tv_all);
        click(more);
        tag(s, R.id.rv_cate, "手机配件");
        click(more);
        tap(s, R.id.tv_confirm, 2);

        click(s.findViewById(R.id.tv_reset));
        tap(s, R.id.tv_confirm, all);
    }

    @Test
    public void categorySearchKeepsItsCategoryAndOffersNoCategoryFilter() {
        // Type 3 with cateId "202" matches what the classify tab sends for this category, and the
        // drawer then lists no categories.
        SearchActivity s = search(3, "清洁用品", "202");
        assertEquals(3, count(s.findViewById(R.id.rv_goods)));
        assertEquals(0, count(s.findViewById(R.id.rv_cate)));
        click(s.findViewById(R.id.ll_sort));
        tag(s, R.id.rv_label, "新品");
        // A label filter still applies inside the category and leaves one good.
        tap(s, R.id.tv_confirm, 1);
        assertTrue(name(s, 0).contains("定制帆布袋"));
    }
}
