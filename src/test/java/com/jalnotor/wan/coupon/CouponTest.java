/*
 * Covers the coupon manager's unused, used and expired pages, giving a coupon to a phone number,
 * and claiming one in the coupon center. Setup and checks read and change the users and coupons
 * arrays in ShopServer's state directly. The page helper moves the ViewPager, finds the fragment
 * whose argument matches, and waits for its list to hold the expected rows. mine() is that helper
 * for the manager, whose pages are keyed by state. Each test calls Shop.logIn before opening a
 * screen.
 */
package com.jalnotor.wan.coupon;

import static com.jalnotor.wan.Screens.click;
import static com.jalnotor.wan.Screens.count;
import static com.jalnotor.wan.Screens.pause;
import static com.jalnotor.wan.Screens.bound;
import static com.jalnotor.wan.Screens.text;
import static com.jalnotor.wan.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnotor.wan.R;
import com.jalnotor.wan.Shop;
import com.jalnotor.wan.coupon.activity.CouponCenterActivity;
import com.jalnotor.wan.coupon.activity.CouponManagerActivity;
import com.jalnotor.wan.goods.activity.GoodsDetailActivity;
import com.jalnotor.wan.main.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

/** My coupons (use, give) and the coupon center (claim). */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    @Before
    public void setUp() {
        Shop.fresh();
    }

    /**
     * Returns the user's coupons array from the server state itself, adding an empty one if it is
     * absent, so tests can add to it before a screen loads it. An unknown id fails the test.
     */
    private static JsonArray coupons(int userId) {
        for (JsonElement u : ShopServer.state().getAsJsonArray("users"))
            if (u.getAsJsonObject().get("userId").getAsInt() == userId) {
                if (!u.getAsJsonObject().has("coupons")) u.getAsJsonObject().add("coupons", new JsonArray());
                return u.getAsJsonObject().getAsJsonArray("coupons");
            }
        throw new AssertionError("no user " + userId);
    }

    /** The list of the pager page at this position (its fragment's argument `key` is `id`), once it shows these rows. */
    private static RecyclerView page(FragmentActivity a, int position, String key, int id, int rows) {
        ((ViewPager) a.findViewById(R.id.vp)).setCurrentItem(position, false);
        Shop.until(() -> true);
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // The getInt default of -1 keeps fragments that lack the argument from matching.
            if (f.getArguments() != null && f.getArguments().getInt(key, -1) == id) {
                RecyclerView rv = f.getView().findViewById(R.id.rv);
                Shop.until(() -> count(rv) == rows);
                return rv;
            }
        }
        throw new AssertionError("no page " + position);
    }

    /** A page of my coupons: 0 unused, 1 used, 2 expired. */
    private static RecyclerView mine(CouponManagerActivity a, int state, int rows) {
        return page(a, state, "type", state, rows);
    }

    /**
     * A minimal owned coupon: its own id, the coupon it is based on in bonus_id, and bonus_status
     * 0, which the unused page lists.
     */
    private static JsonObject owned(int id, int bonusId) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("bonus_id", bonusId);
        c.addProperty("bonus_status", 0);
        return c;
    }

    @Test
    public void myCouponsShowByStateAndUseOpensTheGoodsOrTheHomeTab() {
        // Gives user 1 a second coupon, based on coupon 3, before login, so the unused page holds
        // two rows.
        coupons(1).add(owned(9, 3));
        Shop.logIn();
        CouponManagerActivity a = Robolectric.buildActivity(CouponManagerActivity.class).setup().get();
        RecyclerView unused = mine(a, 0, 2);
        assertEquals("全场通用券", text(unused, 0, R.id.tv_coupon_name));
        assertEquals("满99可用", text(unused, 0, R.id.tv_limit));
        // Row 0 offers giving and row 1 does not, and row 1's use button opens the goods detail of
        // product 4.
        assertEquals(View.VISIBLE, bound(unused, 0).findViewById(R.id.tv_send).getVisibility());
        assertEquals(View.GONE, bound(unused, 1).findViewById(R.id.tv_send).getVisibility());
        pause();
        click(bound(unused, 1).findViewById(R.id.tv_state));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("productId", 0));

        assertEquals("已使用", text(mine(a, 1, 1), 0, R.id.tv_state));
        assertEquals("已过期", text(mine(a, 2, 1), 0, R.id.tv_state));

        // Going back to page 0 waits for its two rows again. Using the first coupon then opens
        // MainActivity at index 0 and finishes this screen.
        unused = mine(a, 0, 2);
        pause();
        click(bound(unused, 0).findViewById(R.id.tv_state));
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("index", -1));
        assertTrue(a.isFinishing());
    }

    @Test
    public void givingACouponSendsItToThatPhone() {
        Shop.logIn();
        CouponManagerActivity a = Robolectric.buildActivity(CouponManagerActivity.class).setup().get();
        // After Shop.fresh, user 1 holds one unused coupon.
        RecyclerView unused = mine(a, 0, 1);
        click(bound(unused, 0).findViewById(R.id.tv_send));
        Dialog d = ShadowDialog.getLatestDialog();
        // An empty phone number is refused with a toast while the dialog stays open.
        click(d.findViewById(R.id.tv_sure));
        assertEquals("请输入手机号", toast());
        ((EditText) d.findViewById(R.id.ed)).setText("13800000009");
        click(d.findViewById(R.id.tv_sure));
        // An unregistered number comes back as a failure toast.
        Shop.until(() -> "该手机号未注册".equals(toast()));

        click(bound(unused, 0).findViewById(R.id.tv_send));
        d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.ed)).setText("13800000001");
        // After success, the coupon leaves user 1's unused list, and user 2's first coupon has
        // bonus_id 1.
        click(d.findViewById(R.id.tv_sure));
        Shop.until(() -> "转赠成功".equals(toast()));
        Shop.until(() -> count(unused) == 0);
        assertEquals(1, coupons(2).get(0).getAsJsonObject().get("bonus_id").getAsInt());
    }

    @Test
    public void couponCenterClaimsACouponThatThenShowsUnderMine() {
        Shop.logIn();
        CouponManagerActivity m = Robolectric.buildActivity(CouponManagerActivity.class).setup().get();
        mine(m, 0, 1);
        // The link to the coupon center is in the first fragment's view. The intent it starts is
        // then used to build CouponCenterActivity.
        click(m.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.tv_coupon_center));
        Intent next = shadowOf(m).getNextStartedActivity();
        assertEquals(CouponCenterActivity.class.getName(), next.getComponent().getClassName());

        CouponCenterActivity a = Robolectric.buildActivity(CouponCenterActivity.class, next).setup().get();
        // Titles are read only once the pager has an adapter.
        Shop.until(() -> ((ViewPager) a.findViewById(R.id.vp)).getAdapter() != null);
        assertEquals("商品券", ((ViewPager) a.findViewById(R.id.vp)).getAdapter().getPageTitle(1));
        // Position 1 is the page whose fragment has cateId 2, and it shows two coupons.
        RecyclerView rv = page(a, 1, "cateId", 2, 2);
        assertEquals("陶瓷不粘锅 28cm", text(rv, 0, R.id.tv_item_title));
        // The claimed share is shown as a percentage. aCouponWithNoneLeftIsRefused sets
        // send_number to bonus_number and sees 100%.
        assertEquals("券已领60%", text(rv, 1, R.id.tv_item_used));
        assertEquals("优惠后：¥109.00", text(rv, 0, R.id.tv_item_vipprice));
        assertEquals("立即领取", text(rv, 0, R.id.bt_item_use));
        click(bound(rv, 0).findViewById(R.id.bt_item_use));
        // After a claim, the same button changes to its use text, and a second click opens product
        // 4.
        Shop.until(() -> "立即使用".equals(text(rv, 0, R.id.bt_item_use)));
        assertEquals("领取成功", toast());
        click(bound(rv, 0).findViewById(R.id.bt_item_use));
        assertEquals(4, shadowOf(a).getNextStartedActivity().getIntExtra("productId", 0));

        CouponManagerActivity again = Robolectric.buildActivity(CouponManagerActivity.class).setup().get();
        // A new manager screen shows the claimed coupon as the second unused row, after user 1's
        // own.
        assertEquals("不粘锅专享券", text(mine(again, 0, 2), 1, R.id.tv_coupon_name));
    }

    @Test
    public void aCouponWithNoneLeftIsRefused() {
        // Copies bonus_number into send_number for every coupon, so none is left to claim.
        for (JsonElement c : ShopServer.state().getAsJsonArray("coupons"))
            c.getAsJsonObject().addProperty("send_number", c.getAsJsonObject().get("bonus_number").getAsInt());
        Shop.logIn();
        CouponCenterActivity a = Robolectric.buildActivity(CouponCenterActivity.class).setup().get();
        Shop.until(() -> ((ViewPager) a.findViewById(R.id.vp)).getAdapter() != null);
        RecyclerView rv = page(a, 1, "cateId", 2, 2);
        assertEquals("券已领100%", text(rv, 0, R.id.tv_item_used));
        click(bound(rv, 0).findViewById(R.id.bt_item_use));
        Shop.until(() -> "优惠券已领完".equals(toast()));
        // The refused claim leaves the button in its claim state.
        assertEquals("立即领取", text(rv, 0, R.id.bt_item_use));
    }
}
