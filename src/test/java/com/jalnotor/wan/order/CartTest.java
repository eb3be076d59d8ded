/*
 * Robolectric tests of the cart tab in the main screen, working on the seeded cart described
 * below. setUp opens the tab, finds the cart fragment and waits until the valid-goods list has
 * loaded. Tests then tap rows and buttons with tapLater and check both the screen and the cart,
 * favourites kept for the first user in server state. The tests cover quantity changes, selection
 * totals and the checkout intent, refusals when nothing is selected, and edit mode, where goods
 * are moved to favourites, deleted or cleared when invalid.
 */
package com.jalnotor.wan.order;

import static com.jalnotor.wan.Screens.tapLater;
import static com.jalnotor.wan.Screens.get;
import static com.jalnotor.wan.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.jalnotor.wan.R;
import com.jalnotor.wan.Screens;
import com.jalnotor.wan.Shop;
import com.jalnotor.wan.goods.bean.GoodSkuBean;
import com.jalnotor.wan.main.activity.MainActivity;
import com.jalnotor.wan.main.fragment.ShopCartFragment;
import com.jalnotor.wan.order.activity.ConfirmOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import shopserver.ShopServer;

/** The cart tab: seed cart lines 1 (sku 101 ×2, valid), 2 (sku 1001 ×1, valid) and 3 (sku 1501, off the shelf). */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    /**
     * The main screen hosting the cart tab; Screens.next reads the screens it starts.
     */
    private MainActivity main;
    /**
     * The cart fragment's root view, used to find buttons and texts anywhere on the tab.
     */
    private View root;
    private RecyclerView effect;

    @Before
    public void setUp() {
        Shop.fresh();
        Shop.logIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switches to the cart tab so its fragment is added to the main screen.
        tapLater(main.findViewById(R.id.tv_shopcart));
        ShopCartFragment cart = null;
        // Takes the cart fragment from the added fragments; the lookup below fails if the tab did
        // not add one.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof ShopCartFragment) cart = (ShopCartFragment) f;
        root = cart.getView();
        effect = root.findViewById(R.id.rv_effect_goods);
        Shop.until(() -> effect.getAdapter().getItemCount() > 0);
    }

    private static JsonArray cart() {
        // The seeded user is the first one in server state, and cart holds that user's lines in
        // line order.
        return ShopServer.state().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("cart");
    }

    private View row(int position) {
        // Picks a row by child index, which matches the adapter position while every row is laid
        // out and the list is not scrolled.
        return effect.getChildAt(position);
    }

    @Test
    public void linesQuantitySelectionAndCheckout() {
        assertEquals(3, effect.getAdapter().getItemCount()); // header + 2 valid lines
        get(root, "共2件宝贝");
        get(root, "失效宝贝1件");
        get(root, "中秋节日礼盒");
        assertTrue(((RecyclerView) root.findViewById(R.id.rv_recommend)).getAdapter().getItemCount() > 0);

        tapLater(row(1).findViewById(R.id.tv_add));
        Shop.until(() -> "3".equals(((TextView) row(1).findViewById(R.id.tv_num)).getText().toString()));
        assertEquals(3, cart().get(0).getAsJsonObject().get("quantity").getAsInt());

        tapLater(row(1).findViewById(R.id.cb));
        assertEquals("去结算(1)", Screens.shown(root, R.id.tv_settlement));
        assertEquals("合计：¥89.70", Screens.shown(root, R.id.tv_sum));

        tapLater(root.findViewById(R.id.tv_settlement));
        Intent next = Screens.next(main, ConfirmOrderActivity.class);
        @SuppressWarnings("unchecked")
        List<GoodSkuBean> skus = (List<GoodSkuBean>) next.getSerializableExtra("skuBeans");
        assertEquals(1, skus.size());
        assertEquals(101, skus.get(0).getId());
        assertEquals(3, skus.get(0).getQuantity());
        assertEquals("1,", next.getStringExtra("shopCartIds"));
    }

    @Test
    public void reduceAtOneIsEnabledAgainAfterAdd() {
        tapLater(row(2).findViewById(R.id.tv_reduce));
        assertFalse(row(2).findViewById(R.id.tv_reduce).isEnabled());
        tapLater(row(2).findViewById(R.id.tv_add));
        // Adding brings it to 2, which enables reduce again.
        Shop.until(() -> "2".equals(((TextView) row(2).findViewById(R.id.tv_num)).getText().toString()));
        assertTrue(row(2).findViewById(R.id.tv_reduce).isEnabled());
    }

    @Test
    public void nothingSelectedIsRefused() {
        tapLater(root.findViewById(R.id.tv_settlement));
        // Checkout with nothing selected is refused, and so is deleting in edit mode; the stored
        // cart keeps all three lines.
        assertEquals("请选择要结算的商品", toast());
        tapLater(get(root, "编辑"));
        tapLater(root.findViewById(R.id.tv_delete));
        assertEquals("请选择要删除的商品", toast());
        assertEquals(3, cart().size());
    }

    @Test
    public void editMovesToFavouritesDeletesAndClearsInvalid() {
        tapLater(get(root, "编辑"));
        // Edit mode shows its own action bar.
        assertEquals(View.VISIBLE, root.findViewById(R.id.rl_edit).getVisibility());
        tapLater(row(2).findViewById(R.id.cb));
        tapLater(root.findViewById(R.id.tv_collect));
        Shop.until(() -> "收藏成功".equals(toast()));
        Shop.until(() -> !((CheckBox) row(2).findViewById(R.id.cb)).isChecked()); // the cart reloaded
        JsonArray favourites = ShopServer.state().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("favourites");
        // The favourites kept on the server then include the value 10 for the moved goods.
        assertTrue(favourites.toString(), favourites.contains(new JsonPrimitive(10)));

        tapLater(row(1).findViewById(R.id.cb));
        tapLater(root.findViewById(R.id.tv_delete));
        Shop.until(() -> effect.getAdapter().getItemCount() == 2);
        assertEquals("删除成功", toast());
        get(root, "共1件宝贝");
        tapLater(get(root, "完成"));
        assertEquals("去结算", Screens.shown(root, R.id.tv_settlement)); // the deleted line's selection is gone
        assertEquals("合计：¥0.00", Screens.shown(root, R.id.tv_sum));

        tapLater(get(root, "清空失效宝贝"));
        Shop.until(() -> ((RecyclerView) root.findViewById(R.id.rv_uneffect_goods)).getAdapter().getItemCount() == 0);
        assertEquals("清空成功", toast());
        assertEquals("[{\"id\":2,\"skuId\":1001,\"quantity\":1}]", cart().toString());
    }
}
