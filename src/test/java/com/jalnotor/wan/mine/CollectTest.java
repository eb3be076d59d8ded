/*
 * Robolectric tests check CollectActivity. It lists valid and invalid favourites and
 * recommendations, has a manage mode that deletes ticked items, and has a button that clears the
 * invalid ones. Assertions match fragments of Screens.texts, whose output separates each text with
 * "|", and stored favourites are counted through mine("favourites"). The starting state holds
 * three favourites: two valid and one invalid.
 */
package com.jalnotor.wan.mine;

import static com.jalnotor.wan.mine.AccountScreens.mine;
import static com.jalnotor.wan.Screens.row;
import static com.jalnotor.wan.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.jalnotor.wan.R;
import com.jalnotor.wan.Screens;
import com.jalnotor.wan.Shop;
import com.jalnotor.wan.mine.activity.CollectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Favourites: valid and invalid goods from the stand-in, manage/delete, clear the invalid ones, guess-you-like. */
@RunWith(RobolectricTestRunner.class)
public class CollectTest {

    /**
     * Set by open, or directly by the empty-page test, so each test works on its own activity.
     */
    private CollectActivity a;

    @Before
    public void setUp() {
        Shop.fresh();
        Shop.logIn();
    }

    private void open() {
        a = Robolectric.buildActivity(CollectActivity.class).setup().get();
        // The lists fill only after loading, so the wait covers the tv view and both the valid and
        // invalid section headers.
        Shop.until(() -> a.findViewById(R.id.tv).getVisibility() == View.VISIBLE && Screens.texts(a).contains("失效宝贝") && Screens.texts(a).contains("收藏宝贝"));
    }

    @Test
    public void listsFavouritesAndDeletesTheSelectedOne() {
        open();
        assertNull(Screens.emptyPage(a));
        String shown = Screens.texts(a);
        assertTrue(shown, shown.startsWith("我的收藏|收藏宝贝2件|管理|陶瓷不粘锅 28cm|¥129.00|玻尿酸保湿面霜 50g|"));
        assertTrue(shown, shown.contains("|失效宝贝1件|清空失效宝贝|失效|中秋节日礼盒|为你推荐|"));
        assertEquals(6, ((RecyclerView) a.findViewById(R.id.rv_recommend)).getAdapter().getItemCount());

        Screens.get(a, "管理").performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.bottom).getVisibility());
        // Manage mode shows the bottom bar; the checkbox of row 1 in the valid list is ticked
        // before deleting.
        row(a.findViewById(R.id.rv_effect_goods), 1).findViewById(R.id.cb).performClick();
        a.findViewById(R.id.tv_delete).performClick();
        Shop.until(() -> Screens.texts(a).contains("收藏宝贝1件"));

        assertEquals("删除成功", toast());
        // The run "name, price, next name" that began the list must be gone, while the header has
        // dropped to one.
        assertFalse(Screens.texts(a).contains("陶瓷不粘锅 28cm|¥129.00|玻尿酸"));
        // Three stored favourites become two.
        assertEquals(2, mine("favourites").size());
    }

    @Test
    public void deleteWithNothingSelectedSendsNothing() {
        open();
        Screens.get(a, "管理").performClick();
        a.findViewById(R.id.tv_delete).performClick();
        Shop.until(() -> true);

        assertEquals("请选择要删除的商品", toast());
        // Nothing was selected, so all three favourites remain stored.
        assertEquals(3, mine("favourites").size());
    }

    @Test
    public void clearsTheInvalidGoodsOnly() {
        open();
        Screens.get(a, "清空失效宝贝").performClick();
        // Only the invalid section disappears: the valid count stays at two, and the store drops
        // from three to two.
        Shop.until(() -> !Screens.texts(a).contains("失效宝贝"));

        assertEquals("清空成功", toast());
        assertTrue(Screens.texts(a).contains("收藏宝贝2件"));
        assertEquals(2, mine("favourites").size());
    }

    @Test
    public void noFavouritesShowsTheEmptyPage() {
        JsonArray favourites = mine("favourites");
        while (favourites.size() > 0) favourites.remove(0);
        a = Robolectric.buildActivity(CollectActivity.class).setup().get();
        // With no favourites the section headers never appear, so the wait is on tv alone.
        Shop.until(() -> a.findViewById(R.id.tv).getVisibility() == View.VISIBLE);

        String shown = Screens.texts(a);
        assertTrue(shown, shown.contains("您还没有收藏任何商品~"));
        assertFalse(shown, shown.contains("收藏宝贝"));
    }
}
