/*
 * Robolectric tests of PointShopActivity and PointExchangeActivity, signed in or as a visitor.
 * open() builds the shop visible and waits for its two point goods. Shown text is read through
 * Screens.texts and taps are checked through the next started Intent.
 */
package com.jalnotor.wan.order;

import static com.jalnotor.wan.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnotor.wan.R;
import com.jalnotor.wan.Screens;
import com.jalnotor.wan.Shop;
import com.jalnotor.wan.goods.activity.GoodsDetailActivity;
import com.jalnotor.wan.login.LoginActivity;
import com.jalnotor.wan.order.activity.PointExchangeActivity;
import com.jalnotor.wan.order.activity.PointShopActivity;
import com.obridor.baselib.common.view.CommonItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The points shop (from the task screen) and the exchange records. */
@RunWith(RobolectricTestRunner.class)
public class PointShopTest {

    @Before
    public void setUp() {
        // No login here: each test signs in or stays a visitor.
        Shop.fresh();
    }

    private static PointShopActivity open() {
        PointShopActivity a = Robolectric.buildActivity(PointShopActivity.class, new Intent()).setup().visible().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        // Both tests rely on these two seeded point goods.
        Shop.until(() -> rv.getAdapter().getItemCount() == 2);
        return a;
    }

    @Test
    public void userPointsAndPointGoodsShowAndOpen() {
        Shop.logIn();
        PointShopActivity a = open();
        Shop.until(() -> Screens.texts(a).contains("我的积分：1200|"));
        String texts = Screens.texts(a);
        assertTrue(texts, texts.contains("定制帆布袋|800积分|") && texts.contains("不锈钢保温杯 500ml|2000积分|"));

        // Child 1 is the second good, which opens GoodsDetailActivity with productId and pointId
        // both 14.
        Screens.tap(((RecyclerView) a.findViewById(R.id.rv)).getChildAt(1));
        Intent goods = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(14, goods.getIntExtra("productId", 0));
        assertEquals(14, goods.getIntExtra("pointId", 0));
        ((CommonItem) a.findViewById(R.id.item_point)).rightText.performClick();
        next(a, PointExchangeActivity.class);
    }

    @Test
    public void signedOutVisitorSeesGoodsAndIsSentToLogIn() {
        PointShopActivity a = open();
        CommonItem point = a.findViewById(R.id.item_point);
        // A visitor gets the login prompt as the item title, and the points text is GONE.
        assertEquals("登录查看积分", point.titleTv.getText().toString());
        assertEquals(View.GONE, point.rightText.getVisibility());

        // Clicking the whole item, not the hidden right text, sends a visitor to LoginActivity.
        point.performClick();

        next(a, LoginActivity.class);
    }

    @Test
    public void exchangesAreListedOrTheEmptyNoteShows() {
        Shop.logIn();
        PointExchangeActivity a = Robolectric.buildActivity(PointExchangeActivity.class, new Intent()).setup().visible().get();
        Shop.until(() -> Screens.texts(a).contains("定制帆布袋|默认|800积分|"));

        // Setting status 5 on the only exchange order hides it. A new activity is built so the
        // list is fetched again and shows the empty note.
        SaleKit.stored("202412010011").addProperty("status", 5); // the only exchange, cancelled
        PointExchangeActivity none = Robolectric.buildActivity(PointExchangeActivity.class, new Intent()).setup().visible().get();
        Shop.until(() -> Screens.texts(none).contains("暂无兑换记录~"));
        assertFalse(Screens.texts(none).contains("定制帆布袋"));
    }
}
