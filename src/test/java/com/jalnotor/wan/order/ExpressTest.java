/*
 * Opens the delivery screen for an order id and checks the single parcel tab, the order and
 * carrier details on its page and the tracking list. A second test checks that an order without a
 * parcel closes the screen with a toast.
 */
package com.jalnotor.wan.order;

import static com.jalnotor.wan.Screens.get;
import static com.jalnotor.wan.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalnotor.wan.R;
import com.jalnotor.wan.Screens;
import com.jalnotor.wan.Shop;
import com.jalnotor.wan.order.activity.ExpressActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Delivery: ExpressActivity with an order's id shows one tab per parcel with its tracking lines. */
@RunWith(RobolectricTestRunner.class)
public class ExpressTest {

    @Before
    public void setUp() {
        Shop.fresh();
        Shop.logIn();
    }

    @Test
    public void parcelTabShowsItsTrackingLinesNewestFirst() {
        ExpressActivity a = Robolectric.buildActivity(ExpressActivity.class, new Intent().putExtra("orderId", "202412010003")).setup().get();
        TabLayout tab = a.findViewById(R.id.tab);
        Shop.until(() -> tab.getTabCount() == 1);
        assertEquals("包裹1", tab.getTabAt(0).getText().toString());
        // The pager's first child is the parcel page holding the order, address, carrier and
        // waybill texts.
        View page = ((ViewPager) a.findViewById(R.id.vp)).getChildAt(0);
        get(page, "订单号：202412010003");
        get(page, "浙江省杭州市西湖区文三路100号 3幢502室");
        get(page, "顺丰速运");
        get(page, "物流单号：SF10010003");
        RecyclerView rv = page.findViewById(R.id.rv);
        // The tracking list has four entries, a header and three tracking lines.
        assertEquals(4, rv.getAdapter().getItemCount()); // header + 3 lines
        // Position 1, right after the header, holds the newest line and position 3 the oldest.
        assertTrue(Screens.find(Screens.bound(rv, 1), "快件正在派送中，派送员：王师傅 13700000000") != null);
        assertTrue(Screens.find(Screens.bound(rv, 3), "商家已发货，快件已揽收") != null);
    }

    @Test
    public void orderWithoutParcelClosesWithAMessage() {
        ExpressActivity a = Robolectric.buildActivity(ExpressActivity.class, new Intent().putExtra("orderId", "202412010001")).setup().get();
        // The screen finishes by itself, and the toast explains the wrong waybill number.
        Shop.until(a::isFinishing);
        assertEquals("快递单号有误", toast());
    }
}
