/*
 * Drives the order confirmation screen under Robolectric for cart checkout, buy now, a team
 * purchase, coupon choice and a missing address, and checks both the shown amounts and the orders
 * ShopServer.state() then holds. Each test builds SKUs with sku() and packs them with extras(). It
 * opens the screen through open(), which returns only once freight and pay way are filled in.
 * submitAndPay() taps commit, waits for a new order, enters the pay password through PayKit and
 * returns the newest order. With ShopServer.setPaymentsPaid(true) the order reaches status 2;
 * without it the order stays at status 1.
 */
package com.jalnotor.wan.order;

import static com.jalnotor.wan.Screens.tapLater;
import static com.jalnotor.wan.Screens.get;
import static com.jalnotor.wan.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalnotor.wan.R;
import com.jalnotor.wan.Screens;
import com.jalnotor.wan.Shop;
import com.jalnotor.wan.goods.bean.GoodSkuBean;
import com.jalnotor.wan.mine.activity.AddressActivity;
import com.jalnotor.wan.order.activity.ConfirmOrderActivity;
import com.jalnotor.wan.order.activity.GroupSucActivity;
import com.jalnotor.wan.order.activity.PaySucActivity;
import com.obridor.baselib.common.view.CommonItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import shopserver.ShopServer;

/** Confirm order, from the cart, buy now and joining a team; the seed user's default address is 林小满's, pay password 123456. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderTest {

    @Before
    public void setUp() {
        // A fresh state per test matters because several tests count the server's orders or read
        // its last entry.
        Shop.fresh();
        Shop.logIn();
    }

    /** A SKU as the goods screens and the cart hand it on (id = the SKU id). */
    static GoodSkuBean sku(int skuId, int productId, String name, String price, int quantity) {
        // Gson fills the bean from a JSON literal. Both id and skuId take skuId, and skuImg
        // becomes img/<skuId>.png, e.g. 201 gives img/201.png, which paidTeamOrderOpensGroupSuc
        // expects back as imgPath. Names and prices go in as raw JSON strings, so they must not
        // contain quotes.
        return new Gson().fromJson("{\"id\":" + skuId + ",\"skuId\":" + skuId + ",\"productId\":" + productId + ",\"productName\":\"" + name
                + "\",\"salePrice\":\"" + price + "\",\"quantity\":" + quantity + ",\"skuImg\":\"img/" + skuId + ".png\"}", GoodSkuBean.class);
    }

    static Intent extras(GoodSkuBean... skus) {
        // The SKUs go under the key skuBeans as a java.util.ArrayList cast to Serializable;
        // callers chain on shopCartIds, productType, teamId or teamOrderId as needed.
        return new Intent().putExtra("skuBeans", (Serializable) new ArrayList<>(Arrays.asList(skus)));
    }

    static ConfirmOrderActivity open(Intent intent) {
        // setClass gives the caller's bare intent its component before setup() runs the create,
        // start and resume steps.
        ConfirmOrderActivity a = Robolectric.buildActivity(ConfirmOrderActivity.class,
                intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)).setup().get();
        // Both right-hand texts must be non-empty before open returns, so the amount assertions
        // never read a half-filled screen.
        Shop.until(() -> text(a, R.id.item_freight).length() > 0 && text(a, R.id.item_pay_way).length() > 0);
        return a;
    }

    static String text(Activity a, int item) {
        // Reads the right-hand text of a CommonItem row; the id passed in must name a CommonItem,
        // or the cast throws ClassCastException.
        return ((CommonItem) a.findViewById(item)).rightText.getText().toString();
    }

    static String needPay(Activity a) {
        return Screens.shown(a, R.id.tv_need_pay);
    }

    static JsonObject lastOrder() {
        JsonArray orders = ShopServer.state().getAsJsonArray("orders");
        // The newest order is taken as the last array entry, which submitAndPay relies on for the
        // order just created.
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    /** Submits and pays by balance with the pay password; returns the order the stand-in made. */
    static JsonObject submitAndPay(ConfirmOrderActivity a) {
        // The count is taken before the tap so the wait below can tell when the commit has added
        // an order.
        int before = ShopServer.state().getAsJsonArray("orders").size();
        tapLater(a.findViewById(R.id.tv_commit));
        Shop.until(() -> ShopServer.state().getAsJsonArray("orders").size() > before);
        // The password is entered only after the order exists.
        PayKit.password("123456");
        // Ends on either outcome: a toast, when payment stays pending, or the screen finishing
        // after a completed payment.
        Shop.until(() -> toast() != null || a.isFinishing());
        return lastOrder();
    }

    @Test
    public void fromCartShowsAddressFreightAndPaysUnpaidLeavesOrderPending() {
        ConfirmOrderActivity a = open(extras(sku(101, 1, "赣南脐橙 新鲜现摘", "29.90", 2)).putExtra("shopCartIds", "1,"));
        CommonItem address = a.findViewById(R.id.item_address);
        assertEquals("林小满   13800000000", address.titleTv.getText().toString());
        assertEquals("浙江省杭州市西湖区文三路100号 3幢502室", address.hint.getText().toString());
        assertEquals("余额支付", text(a, R.id.item_pay_way));
        // Goods money is 29.90 × 2 = 59.80; adding the ¥8.00 freight gives the ¥67.80 to pay.
        assertEquals("¥59.80", text(a, R.id.item_goods_money));
        assertEquals("¥8.00", text(a, R.id.item_freight));
        assertEquals("需支付：¥67.80", needPay(a));

        // Payments are not marked paid here, so the order stays at status 1 and the screen stays
        // open with nothing started.
        JsonObject order = submitAndPay(a);
        assertEquals("支付未完成，订单待付款", toast());
        assertEquals(1, order.get("status").getAsInt());
        assertEquals(67.8, order.get("payment").getAsDouble(), 0.001);
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
        // The pay dialog's password field is emptied after the unfinished payment.
        assertEquals("", ((TextView) Screens.inDialog(R.id.password)).getText().toString());
        // the ordered cart line is gone
        assertFalse(ShopServer.state().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("cart").toString().contains("\"id\":1,"));
    }

    @Test
    public void paidOrderOpensPaySuc() {
        // With payments marked paid the order reaches status 2, its orderId is handed to
        // PaySucActivity and the screen finishes.
        ShopServer.setPaymentsPaid(true);
        ConfirmOrderActivity a = open(extras(sku(101, 1, "赣南脐橙 新鲜现摘", "29.90", 2)).putExtra("productType", 1));
        JsonObject order = submitAndPay(a);
        Intent next = Screens.next(a, PaySucActivity.class);
        assertEquals(order.get("orderId").getAsString(), next.getStringExtra("orderId"));
        assertEquals(2, order.get("status").getAsInt());
        assertTrue(a.isFinishing());
    }

    @Test
    public void paidTeamOrderOpensGroupSuc() {
        ShopServer.setPaymentsPaid(true);
        // productType 3 with teamId and teamOrderId makes a team purchase, so success leads to
        // GroupSucActivity and not PaySucActivity.
        ConfirmOrderActivity a = open(extras(sku(201, 2, "云南高山蓝莓 125g×4盒", "59.00", 1))
                .putExtra("productType", 3).putExtra("teamId", 1).putExtra("teamOrderId", "T1003"));
        JsonObject order = submitAndPay(a);
        Intent next = Screens.next(a, GroupSucActivity.class);
        assertEquals("T1003", next.getStringExtra("teamOrderId"));
        assertEquals(order.get("orderId").getAsString(), next.getStringExtra("orderId"));
        // The SKU's productId 2 comes back as the string "2", and type 1 is expected on the
        // success intent.
        assertEquals("2", next.getStringExtra("productId"));
        assertEquals("img/201.png", next.getStringExtra("imgPath"));
        assertEquals("云南高山蓝莓 125g×4盒", next.getStringExtra("productName"));
        assertEquals(1, next.getIntExtra("type", 0));
    }

    @Test
    public void addressPickerChangesAddressAndFreight() {
        ConfirmOrderActivity a = open(extras(sku(101, 1, "赣南脐橙 新鲜现摘", "29.90", 2)));
        // Tapping the address row opens AddressActivity with type 1, the picking mode checked
        // below.
        tapLater(a.findViewById(R.id.item_address));
        Intent pick = Screens.next(a, AddressActivity.class);
        assertEquals(1, pick.getIntExtra("type", 0));
        AddressActivity picker = Robolectric.buildActivity(AddressActivity.class, pick).setup().get();
        RecyclerView rv = picker.findViewById(R.id.rv);
        Shop.until(() -> Screens.find(rv, "林大满  13900000000") != null);
        // The tap goes to the parent of the matched text view, not to the text itself.
        tapLater((android.view.View) Screens.find(rv, "林大满  13900000000").getParent());
        assertTrue(picker.isFinishing());
        // Robolectric does not carry results between separately built activities, so the picker's
        // result code and intent are handed to the confirm screen by hand.
        shadowOf(a).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Shop.until(() -> ((CommonItem) a.findViewById(R.id.item_address)).titleTv.getText().toString().startsWith("林大满"));
        // Freight stays ¥8.00 after the address changes.
        assertEquals("¥8.00", text(a, R.id.item_freight));
    }

    @Test
    public void couponForNormalGoodsLowersThePrice() {
        // Four oranges give 4 × 29.90 = 119.60, and before a coupon is chosen the amount to pay
        // equals that goods total.
        ConfirmOrderActivity a = open(extras(sku(101, 1, "赣南脐橙 新鲜现摘", "29.90", 4)).putExtra("productType", 1));
        Shop.until(() -> text(a, R.id.item_coupon).equals("1张可用"));
        assertEquals("需支付：¥119.60", needPay(a));
        tapLater(a.findViewById(R.id.item_coupon));
        RecyclerView list = Screens.inDialog(R.id.rv);
        Shop.until(() -> list.getChildCount() == 1);
        tapLater(list.getChildAt(0));
        // Picking the only coupon row and confirming turns the row into -¥10, so 119.60 − 10 =
        // 109.60 is due; the stored order records payment 109.6 and denomination 10.00.
        tapLater(Screens.inDialog(R.id.tv_sure));
        assertEquals("-¥10", text(a, R.id.item_coupon));
        assertEquals("需支付：¥109.60", needPay(a));

        JsonObject order = submitAndPay(a);
        assertEquals(109.6, order.get("payment").getAsDouble(), 0.001);
        assertEquals("10.00", order.get("discountDenomination").getAsString());
    }

    @Test
    public void commitNeedsAnAddress() {
        ShopServer.state().getAsJsonArray("users").get(0).getAsJsonObject().add("addresses", new JsonArray());
        // open is not used: it also waits for freight text, while this test waits only for the pay
        // way.
        ConfirmOrderActivity a = Robolectric.buildActivity(ConfirmOrderActivity.class,
                extras(sku(101, 1, "赣南脐橙 新鲜现摘", "29.90", 1))).setup().get();
        Shop.until(() -> text(a, R.id.item_pay_way).length() > 0);
        tapLater(a.findViewById(R.id.tv_commit));
        assertEquals("请选择地址", toast());
        // The orders list still holds 14 entries, so the refused commit stored no order.
        assertEquals(14, ShopServer.state().getAsJsonArray("orders").size());
    }
}
