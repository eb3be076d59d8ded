/*
 * Robolectric tests that drive GoodsDetailActivity against the data held in ShopServer.state():
 * each test opens the screen with a productId extra, clicks its views, then checks the shown
 * texts, the dialogs, the activities it starts and the JSON the server kept. The open helper
 * builds the activity and waits for it to load. The user helper returns the JSON object of a user,
 * and chip clicks a SKU option in the open dialog. Several tests edit goods or users in
 * ShopServer.state() before opening the screen, so that the screen loads the changed data. A
 * second click on a screen is preceded by pause(), which lets the double-tap guard pass.
 */
package com.jalnotor.wan.goods;

import static com.jalnotor.wan.Screens.click;
import static com.jalnotor.wan.Screens.count;
import static com.jalnotor.wan.Screens.next;
import static com.jalnotor.wan.Screens.pause;
import static com.jalnotor.wan.Screens.bound;
import static com.jalnotor.wan.Screens.shown;
import static com.jalnotor.wan.Screens.text;
import static com.jalnotor.wan.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.jalnotor.wan.R;
import com.jalnotor.wan.Shop;
import com.jalnotor.wan.goods.activity.GoodsDetailActivity;
import com.jalnotor.wan.goods.bean.GoodSkuBean;
import com.jalnotor.wan.goods.dialog.InviteCodeDialog;
import com.jalnotor.wan.goods.dialog.NormalGoodsDialog;
import com.jalnotor.wan.login.LoginActivity;
import com.jalnotor.wan.main.activity.MainActivity;
import com.jalnotor.wan.order.activity.ConfirmOrderActivity;
import com.obridor.baselib.BaseApplication;
import com.obridor.baselib.common.utils.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import shopserver.ShopServer;

/** The goods detail screen, its SKU dialog, collecting, the cart and the invite-code gate. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    @Before
    public void setUp() {
        // Each test begins with this call, before any edit it makes to the users or goods in
        // ShopServer.state().
        Shop.fresh();
    }

    /** Opens the detail as a goods row does and waits for the detail and the recommendations. */
    static GoodsDetailActivity open(int productId) {
        // The product id travels as an int extra under "productId", the same key the group tab
        // sends in GroupTest.
        Intent intent = new Intent(BaseApplication.getIntance(), GoodsDetailActivity.class).putExtra("productId", productId);
        GoodsDetailActivity a = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        // Both loads must finish before this returns: a non-empty goods name alone would let a
        // test read rv_recommend before its rows arrive, and showsTheGoods reads row 0 of that
        // list.
        Shop.until(() -> shown(a, R.id.tv_goods_name).length() > 0 && count(a.findViewById(R.id.rv_recommend)) > 0);
        return a;
    }

    /**
     * Scans the "users" array for the first entry whose userId matches. Tests call addProperty or
     * add on the returned object to change a user before logging in or opening a screen. An
     * unknown id fails the test with an AssertionError.
     */
    static JsonObject user(int id) {
        for (JsonElement u : ShopServer.state().getAsJsonArray("users"))
            if (u.getAsJsonObject().get("userId").getAsInt() == id) return u.getAsJsonObject();
        throw new AssertionError("no user " + id);
    }

    /** The SKU chip with this text in the open dialog. */
    static void chip(Dialog d, String value) {
        // The dialog's ll holds one row per SKU attribute, and each row's rv lists that
        // attribute's options, so the search walks every row and then every chip in it.
        ViewGroup rows = d.findViewById(R.id.ll);
        for (int i = 0; i < rows.getChildCount(); i++) {
            RecyclerView rv = rows.getChildAt(i).findViewById(R.id.rv);
            // A row without an rv is skipped through the null check instead of throwing.
            for (int p = 0; rv != null && p < count(rv); p++) {
                View chip = bound(rv, p);
                TextView tv = chip.findViewById(R.id.tv_sku_name);
                // The match is on the exact text of tv_sku_name, and the first match across the
                // rows is clicked; for example "2米" clicks that chip even when an earlier row also
                // has chips.
                if (tv != null && value.equals(tv.getText().toString())) {
                    click(tv);
                    return;
                }
            }
        }
        // Reached only when no row holds a chip with this text.
        throw new AssertionError("no chip " + value);
    }

    @Test
    public void showsTheGoodsWithCommentsAndRecommendations() {
        GoodsDetailActivity a = open(1);
        // Product 1 is opened without a login, so only public data is shown.
        assertTrue(shown(a, R.id.tv_goods_name).contains("赣南脐橙"));
        assertEquals("¥29.90", shown(a, R.id.tv_price_normal));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_bottom_narmal).getVisibility());
        assertEquals("品牌，产地", shown(a, R.id.tv_param));
        // The detail list holds 2 rows, and the comments header and the with-picture header both
        // show their counts in brackets.
        assertEquals(2, count(a.findViewById(R.id.rv_details)));
        assertEquals("宝贝评价（2)", shown(a, R.id.tv_comments_num));
        assertEquals("有图（1)", shown(a, R.id.tv_comments_pic));
        assertEquals(2, count(a.findViewById(R.id.rv_comments)));
        assertEquals("个头均匀，有两个稍微有点软。", text(a.findViewById(R.id.rv_comments), 0, R.id.tv_item_content));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_reommend).getVisibility());
        // Row 0 of the recommendations names a different goods from the one opened.
        assertFalse(text(a.findViewById(R.id.rv_recommend), 0, R.id.tv_goods_name).contains("赣南脐橙"));
    }

    @Test
    public void actionsNeedingLoginOpenLogin() {
        GoodsDetailActivity a = open(1);
        for (int id : new int[]{R.id.tv_collect, R.id.tv_add_cart, R.id.to_buy, R.id.tv_share}) {
            click(a.findViewById(id));
            // next is checked after every click, so each button in turn has to start
            // LoginActivity.
            next(a, LoginActivity.class);
        }
    }

    @Test
    public void collectAndUncollect() {
        Shop.logIn();
        GoodsDetailActivity a = open(1);
        // The star's selected state mirrors whether product 1 is in the user's favourites.
        View star = a.findViewById(R.id.tv_collect);
        JsonPrimitive one = new JsonPrimitive(1);
        assertFalse(star.isSelected());
        click(star);
        Shop.until(star::isSelected);
        // After the first click the server's favourites array for user 1 contains 1, the product
        // id.
        assertTrue(user(1).getAsJsonArray("favourites").contains(one));
        // Without this pause the second click would fall inside the double-tap guard.
        pause();
        click(star);
        Shop.until(() -> !star.isSelected());
        // The second click takes the product out of the favourites again.
        assertFalse(user(1).getAsJsonArray("favourites").contains(one));
    }

    @Test
    public void addToCartWithChosenSkuAndQuantityUpdatesCartCount() {
        Shop.logIn();
        // Replacing the cart with an empty array means the badge starts hidden and the new line
        // ends up at index 0.
        user(1).add("cart", new com.google.gson.JsonArray());
        GoodsDetailActivity a = open(10);
        assertEquals(View.GONE, a.findViewById(R.id.tv_cart_count).getVisibility());
        click(a.findViewById(R.id.tv_add_cart));
        Dialog d = ShadowDialog.getLatestDialog();
        // Before any chip is picked the dialog shows ¥25.00. After picking the two chips it shows
        // ¥62.90, the price of the chosen SKU.
        assertEquals("¥25.00", shown(d, R.id.tv_price));
        chip(d, "白色");
        chip(d, "2米");
        assertEquals("¥62.90", shown(d, R.id.tv_price));
        // Two clicks raise the quantity from 1 to 3.
        click(d.findViewById(R.id.tv_add));
        click(d.findViewById(R.id.tv_add));
        assertEquals("3", shown(d, R.id.tv_num));
        pause();
        click(d.findViewById(R.id.tv_sure));
        // The badge shows the quantity just added, 3, once the server has answered.
        Shop.until(() -> "3".equals(shown(a, R.id.tv_cart_count)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_cart_count).getVisibility());
        JsonObject line = user(1).getAsJsonArray("cart").get(0).getAsJsonObject();
        // The white 2-metre choice is stored as SKU 1004 with quantity 3.
        assertEquals(1004, line.get("skuId").getAsInt());
        assertEquals(3, line.get("quantity").getAsInt());

        pause();
        click(a.findViewById(R.id.img_cart));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The cart icon starts MainActivity with index 3.
        assertEquals(3, next.getIntExtra("index", 0));
    }

    @Test
    public void anotherSkuEnablesAddAgainAfterTheStockLimit() {
        Shop.logIn();
        // Sets the stock of goods 10's first SKU to 1. The test relies on the dialog starting on
        // that SKU.
        for (JsonElement g : ShopServer.state().getAsJsonArray("goods"))
            if (g.getAsJsonObject().get("id").getAsInt() == 10) g.getAsJsonObject().getAsJsonArray("sku").get(0).getAsJsonObject().addProperty("stock", 1);
        GoodsDetailActivity a = open(10);
        click(a.findViewById(R.id.tv_add_cart));
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.findViewById(R.id.tv_add));
        // One click brings the quantity to the stock of 1, so tv_add turns disabled.
        assertFalse(d.findViewById(R.id.tv_add).isEnabled());
        chip(d, "2米");
        // Picking "2米" selects another SKU, and its stock enables tv_add again.
        assertTrue(d.findViewById(R.id.tv_add).isEnabled());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void buyNowOpensConfirmOrderWithTheChosenSku() {
        Shop.logIn();
        GoodsDetailActivity a = open(1);
        click(a.findViewById(R.id.to_buy));
        Dialog d = ShadowDialog.getLatestDialog();
        // The chip "10斤装" is the one that the intent below carries as SKU 102.
        chip(d, "10斤装");
        pause();
        click(d.findViewById(R.id.tv_sure));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        // Buying now sends productType 1 and a list with just the chosen SKU at quantity 1. The
        // SKU dialog is closed by the time the test checks it.
        assertEquals(1, next.getIntExtra("productType", 0));
        List<GoodSkuBean> skus = (List<GoodSkuBean>) next.getSerializableExtra("skuBeans");
        assertEquals(1, skus.size());
        assertEquals(102, skus.get(0).getId());
        assertEquals(1, skus.get(0).getQuantity());
        assertFalse(d.isShowing());
    }

    @Test
    public void userWithoutReferrerBindsInviteCodeBeforeBuying() {
        // referUserId 0 is set before logIn, so the logged-in user has no referrer.
        user(1).addProperty("referUserId", 0);
        Shop.logIn();
        GoodsDetailActivity a = open(1);
        click(a.findViewById(R.id.tv_add_cart));
        Dialog d = ShadowDialog.getLatestDialog();
        // Without a referrer, adding to the cart shows InviteCodeDialog instead of the SKU dialog.
        assertTrue(d instanceof InviteCodeDialog);
        // The checks run in order: an empty code gives the first toast, and a filled code without
        // the agreement box gives the second.
        click(d.findViewById(R.id.tv_submit));
        assertEquals("请填写邀请码", toast());
        ((EditText) d.findViewById(R.id.ed_code)).setText("WS8801");
        click(d.findViewById(R.id.tv_submit));
        assertEquals("请同意用户协议", toast());
        ((CheckBox) d.findViewById(R.id.cb_agree)).setChecked(true);
        click(d.findViewById(R.id.tv_submit));
        // Once the box is ticked the submit goes to the server, and the dialog closes after the
        // reply.
        Shop.until(() -> !d.isShowing());
        assertEquals("邀请码绑定成功", toast());
        // The server records referrer 2 for user 1, while the saved login user holds referUserId
        // 1. The test checks both values as they are.
        assertEquals(2, user(1).get("referUserId").getAsInt());
        assertEquals(1, UserManager.sharedInstance(a).getCurrentLoginUser().getReferUserId());

        pause();
        click(a.findViewById(R.id.tv_add_cart));
        // A second add to the cart no longer shows the invite dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof InviteCodeDialog);
    }

    @Test
    public void shareNeedsNoMoreThanALogin() {
        Shop.logIn();
        GoodsDetailActivity a = open(1);
        click(a.findViewById(R.id.tv_share));
        // Once logged in, sharing starts no activity.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void pointGoodsArePricedInPointsAndSkipTheInviteCheck() {
        // This user again has no referrer, yet buying product 14 below goes straight to
        // ConfirmOrderActivity with no invite dialog.
        user(1).addProperty("referUserId", 0);
        Shop.logIn();
        GoodsDetailActivity a = open(14);
        // Product 14 shows the point bar instead of the normal one, and the prices in the bar and
        // in the dialog both end with the same "积分" suffix.
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_bottom_point).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rl_bottom_narmal).getVisibility());
        assertTrue(shown(a, R.id.tv_price_point).endsWith("积分"));
        click(a.findViewById(R.id.to_buy_point));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(shown(d, R.id.tv_price).endsWith("积分"));
        pause();
        click(d.findViewById(R.id.tv_sure));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        // Point goods are ordered with productType 5.
        assertEquals(5, next.getIntExtra("productType", 0));
    }

    @Test
    public void bagGoodsNeedGradeOne() {
        // The seeded user is logged in with its default grade, so the bag bar's buy button only
        // shows a toast and no SKU dialog.
        Shop.logIn();
        GoodsDetailActivity a = open(16);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_bottom_bag).getVisibility());
        click(a.findViewById(R.id.to_buy_bag));
        assertEquals("目前等级不能购买此商品", toast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof NormalGoodsDialog);

        // After the grade is set to 1, the test logs in again and opens a new screen, b, so that
        // the new grade is used.
        user(1).addProperty("gradeId", 1);
        Shop.logIn();
        GoodsDetailActivity b = open(16);
        click(b.findViewById(R.id.to_buy_bag));
        assertTrue(ShadowDialog.getLatestDialog() instanceof NormalGoodsDialog);
    }

    @Test
    public void soldOutGoodsHideTheBuyBar() {
        // Setting stock 0 on goods 1 makes the screen hide the normal bar. It then shows the
        // sold-out text on to_buy_group2 and disables it.
        for (JsonElement g : ShopServer.state().getAsJsonArray("goods"))
            if (g.getAsJsonObject().get("id").getAsInt() == 1) g.getAsJsonObject().addProperty("stock", 0);
        GoodsDetailActivity a = open(1);
        assertEquals(View.GONE, a.findViewById(R.id.rl_bottom_narmal).getVisibility());
        assertEquals("该商品已售罄", shown(a, R.id.to_buy_group2));
        assertFalse(a.findViewById(R.id.to_buy_group2).isEnabled());
    }

    @Test
    public void promotionGuaranteeAndParameterDialogsShowTheGoodsDetails() {
        GoodsDetailActivity a = open(10);
        click(a.findViewById(R.id.rl_sale));
        // The promotion dialog is read through its window's decor view. On product 10 it shows 25
        // points and hides rl_ticket.
        View sale = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("购买可得25积分", shown(sale, R.id.tv_point));
        assertEquals(View.GONE, sale.findViewById(R.id.rl_ticket).getVisibility());
        click(a.findViewById(R.id.rl_guarantee));
        Dialog g = ShadowDialog.getLatestDialog();
        // The guarantee dialog lists 3 rows, and the parameter dialog's first value row comes from
        // the goods parameters.
        assertEquals(3, count(g.findViewById(R.id.rv)));
        assertEquals("正品保障", text(g.findViewById(R.id.rv), 0, R.id.tv_title));
        click(a.findViewById(R.id.rl_param));
        Dialog p = ShadowDialog.getLatestDialog();
        assertEquals("参数", shown(p, R.id.title));
        assertEquals("极客派", text(p.findViewById(R.id.rv), 0, R.id.tv_value));
    }
}
