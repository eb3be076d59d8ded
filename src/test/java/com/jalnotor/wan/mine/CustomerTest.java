/*
 * Robolectric tests check CustomerManageActivity, which is built in setUp and is ready once its
 * list shows two rows. A search puts text in ed_search and taps tv_search, which reloads the list.
 * Tapping a row opens CustomSaleOrderListActivity with that friend's userId.
 */
package com.jalnotor.wan.mine;

import static com.jalnotor.wan.Screens.next;
import static com.jalnotor.wan.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnotor.wan.R;
import com.jalnotor.wan.Screens;
import com.jalnotor.wan.Shop;
import com.jalnotor.wan.mine.activity.CustomerManageActivity;
import com.jalnotor.wan.order.activity.CustomSaleOrderListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Customers: the friends the seed user invited (阿木, 晴天), search, and a friend's orders. */
@RunWith(RobolectricTestRunner.class)
public class CustomerTest {

    private CustomerManageActivity a;
    /**
     * Both fields are assigned in setUp before every test.
     */
    private RecyclerView rv;

    @Before
    public void setUp() {
        Shop.fresh();
        Shop.logIn();
        a = Robolectric.buildActivity(CustomerManageActivity.class).setup().get();
        rv = a.findViewById(R.id.rv);
        // Every test starts only after the two rows have loaded.
        Shop.until(() -> rv.getAdapter().getItemCount() == 2);
    }

    private void search(String s) {
        ((EditText) a.findViewById(R.id.ed_search)).setText(s);
        a.findViewById(R.id.tv_search).performClick();
    }

    @Test
    public void listsFriendsSearchesAndOpensTheirOrders() {
        String shown = Screens.texts(a);
        assertTrue(shown, shown.contains("魅力值：2  火力值：1|"));
        // Phone numbers are masked, keeping the first three and the last four digits.
        assertTrue(shown, shown.contains("昵  称：阿木|手机号码：138****0002|昵  称：晴天|手机号码：138****0003|"));

        search("晴天");
        Shop.until(() -> rv.getAdapter().getItemCount() == 1);
        Screens.tap(row(rv, 0));

        assertTrue(Screens.texts(a).contains("昵  称：晴天"));
        // The friend left by the search carries userId 4.
        assertEquals(4, next(a, CustomSaleOrderListActivity.class).getIntExtra("userId", 0));
    }

    @Test
    public void searchAfterLoadingMoreStartsAgainFromTheFirstPage() {
        // onLoadMore is called directly with the refresh layout, and page must reach 2 before
        // searching.
        a.onLoadMore((SmartRefreshLayout) a.findViewById(R.id.refresh));
        Shop.until(() -> a.page == 2);
        search("0002");
        Shop.until(() -> rv.getAdapter().getItemCount() == 1);
        // The search must start again from the first page: one row, and no "no more data" footer
        // left over from paging.
        assertFalse(Screens.shows(a.findViewById(R.id.refresh), "没有更多数据了"));

        assertTrue(Screens.texts(a).contains("昵  称：阿木|手机号码：138****0002|"));
    }

    @Test
    public void searchFindingNobodyShowsTheEmptyPage() {
        search("无此人");
        // A search with no match hides the list and shows the empty-page text instead.
        Shop.until(() -> rv.getVisibility() == View.GONE);

        assertTrue(Screens.texts(a).contains("您还没有好友~"));
    }
}
