/*
 * Opens the comments screen from a goods detail link or from a direct intent, and checks its type
 * tabs (newest, with pictures, appended), their counts, paging and the empty page. The open helper
 * waits until the picture tab's label contains a 1, which with the seed shows the counts have
 * loaded. The empty case opens its screen without that helper and waits on the empty text instead.
 */
package com.jalnotor.wan.goods;

import static com.jalnotor.wan.Screens.click;
import static com.jalnotor.wan.Screens.count;
import static com.jalnotor.wan.Screens.bound;
import static com.jalnotor.wan.Screens.shown;
import static com.jalnotor.wan.Screens.shows;
import static com.jalnotor.wan.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalnotor.wan.R;
import com.jalnotor.wan.Shop;
import com.jalnotor.wan.goods.activity.EvaluateActivity;
import com.jalnotor.wan.goods.activity.GoodsDetailActivity;
import com.obridor.baselib.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

/** The comments screen, by type and paged. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateTest {

    @Before
    public void setUp() {
        Shop.fresh();
    }

    private static EvaluateActivity open(Intent intent) {
        EvaluateActivity a = Robolectric.buildActivity(EvaluateActivity.class, intent).setup().get();
        Shop.until(() -> shown(a, R.id.tv_comments_pic).contains("1"));
        return a;
    }

    @Test
    public void detailLinkOpensCommentsOfThatTypeAndTabsSwitchType() {
        // GoodsDetailTest.open reaches product 1's detail. Its pictures link passes a type on to
        // the comments screen, which then selects that tab.
        GoodsDetailActivity d = GoodsDetailTest.open(1);
        click(d.findViewById(R.id.tv_comments_pic));
        Intent intent = shadowOf(d).getNextStartedActivity();
        assertEquals(EvaluateActivity.class.getName(), intent.getComponent().getClassName());
        EvaluateActivity a = open(intent);
        RecyclerView rv = a.findViewById(R.id.rv);
        assertTrue(a.findViewById(R.id.tv_comments_pic).isSelected());
        assertEquals("有图（1)", shown(a, R.id.tv_comments_pic));
        assertEquals("追加（1)", shown(a, R.id.tv_comments_add));
        assertEquals(1, count(rv));
        assertEquals("橙子很甜，汁水足，包装也很好。", text(rv, 0, R.id.tv_item_content));

        // The wait needs both the selection and the count, since the list already had one row
        // before the switch.
        click(a.findViewById(R.id.tv_comments_add));
        Shop.until(() -> a.findViewById(R.id.tv_comments_add).isSelected() && count(rv) == 1);
        assertEquals(View.VISIBLE, bound(rv, 0).findViewById(R.id.rl_item_append).getVisibility());
        assertEquals("吃完又回购了一箱。", text(rv, 0, R.id.tv_item_content_append));
        // The newest tab lists both comments, and its first row hides the appended block.
        click(a.findViewById(R.id.tv_comment_new));
        Shop.until(() -> count(rv) == 2);
        assertEquals(View.GONE, bound(rv, 0).findViewById(R.id.rl_item_append).getVisibility());
    }

    @Test
    public void loadMoreAppendsTheNextPageAndEmptyTypeShowsEmptyPage() {
        JsonArray comments = ShopServer.state().getAsJsonArray("comments");
        // Twenty copies of the second comment with ids 100 to 119 raise product 1 from 2 comments
        // to 22: a page of 20 plus two.
        for (int i = 0; i < 20; i++) {
            JsonObject c = comments.get(1).getAsJsonObject().deepCopy();
            c.addProperty("id", 100 + i);
            comments.add(c);
        }
        EvaluateActivity a = open(new Intent(BaseApplication.getIntance(), EvaluateActivity.class).putExtra("productId", 1));
        RecyclerView rv = a.findViewById(R.id.rv);
        assertTrue(a.findViewById(R.id.tv_comment_new).isSelected());
        assertEquals(20, count(rv));
        // Load more appends the last two rows, and refresh then goes back to the first page only.
        a.onLoadMore(a.findViewById(R.id.refresh));
        Shop.until(() -> count(rv) == 22);
        a.onRefresh(a.findViewById(R.id.refresh));
        Shop.until(() -> count(rv) == 20);

        // Product 10 has no comments of type 0, so open() is not used and the empty text is what
        // the test waits for.
        EvaluateActivity none = Robolectric.buildActivity(EvaluateActivity.class, new Intent(BaseApplication.getIntance(), EvaluateActivity.class)
                .putExtra("productId", 10).putExtra("type", 0)).setup().get();
        Shop.until(() -> shows(none.getWindow().getDecorView(), "暂无此状态评价~"));
        assertEquals(0, count(none.findViewById(R.id.rv)));
    }
}
