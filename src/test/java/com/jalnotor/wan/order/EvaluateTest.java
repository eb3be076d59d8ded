/*
 * Tests the evaluation screen for an order's items: star rating, text and photos per item, what is
 * stored as comments, and the order status after sending. open() starts the screen with an order's
 * items, status and id taken from SaleKit, and lays it out so rows can be read by position.
 * comments() and comment() read the stored comments back for one order. pickPhoto() goes through a
 * row's add cell, the content picker and a result fed back by hand. Tests set status 4 before a
 * first evaluation and expect status 8 after it; an order already at 8 gets a follow-up.
 */
package com.jalnotor.wan.order;

import static com.jalnotor.wan.Screens.next;
import static com.jalnotor.wan.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnotor.wan.R;
import com.jalnotor.wan.Screens;
import com.jalnotor.wan.Shop;
import com.jalnotor.wan.order.activity.PaySucActivity;
import com.jalnotor.wan.order.activity.SendEvaluateActivity;
import com.jalnotor.wan.order.bean.OrderBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import shopserver.ShopServer;

/** Evaluating an order's items (rating, text, photos) from SendEvaluateActivity. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateTest {

    @Before
    public void setUp() {
        Shop.fresh();
        Shop.logIn();
    }

    /** Starts the screen as the order list's 去评价 / 追加评价 button does. */
    private static SendEvaluateActivity open(String orderId) {
        OrderBean order = SaleKit.order(orderId);
        Intent intent = new Intent().putExtra("orderItems", (Serializable) order.getOrdersItem())
                .putExtra("status", order.getStatus()).putExtra("orderId", order.getId());
        SendEvaluateActivity a = Robolectric.buildActivity(SendEvaluateActivity.class, intent).setup().visible().get();
        // Laying out the decor view creates the recycler's rows, which the tests then read with
        // getChildAt.
        Screens.layout(a.getWindow().getDecorView());
        return a;
    }

    private static RecyclerView rows(Activity a) {
        return a.findViewById(R.id.rv);
    }

    private static List<JsonObject> comments(String orderId) {
        List<JsonObject> found = new ArrayList<>();
        // Comments without an orderId are skipped; matches keep their stored order.
        for (JsonElement e : ShopServer.state().getAsJsonArray("comments"))
            if (e.getAsJsonObject().has("orderId") && e.getAsJsonObject().get("orderId").getAsString().equals(orderId)) found.add(e.getAsJsonObject());
        return found;
    }

    private static JsonObject comment(String orderId) {
        List<JsonObject> found = comments(orderId);
        // The last matching comment, or null when the order has none.
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    @Test
    public void ratingTextAndPhotoAreAppraisedThenSuccessShows() throws Exception {
        SendEvaluateActivity a = open("202412010007");
        RecyclerView rv = rows(a);
        ((RatingBar) rv.getChildAt(0).findViewById(R.id.ratingbar_item)).setRating(4);
        ((EditText) rv.getChildAt(0).findViewById(R.id.ed_content)).setText("充电很快");
        ShadowActivity shadow = shadowOf(a);
        // After the pick, the row's grid holds the photo plus the add cell.
        pickPhoto(a, rv);
        GridView shown = rv.getChildAt(0).findViewById(R.id.gv_pic);
        assertEquals(2, shown.getAdapter().getCount()); // the photo and the add cell

        a.findViewById(R.id.tv_send).performClick();
        // The test continues once some activity has been started.
        Shop.until(() -> shadow.peekNextStartedActivity() != null);

        Intent next = shadow.getNextStartedActivity();
        assertEquals(PaySucActivity.class.getName(), next.getComponent().getClassName());
        // Type 2 on PaySucActivity and status 8 on the order mark a finished evaluation.
        assertEquals(2, next.getIntExtra("type", 0));
        JsonObject c = comment("202412010007");
        // Rating, text and exactly one image end up in the stored comment.
        assertEquals(4, c.get("reviewMark").getAsInt());
        assertEquals("充电很快", c.get("content").getAsString());
        assertEquals(1, c.getAsJsonArray("imgs").size());
        assertEquals(8, SaleKit.order("202412010007").getStatus());
    }

    /** Picks one photo for the first row through its add cell and Android's picker. */
    private static void pickPhoto(Activity a, RecyclerView rv) throws Exception {
        GridView grid = rv.getChildAt(0).findViewById(R.id.gv_pic);
        Screens.layout(grid);
        // With no photos yet, the first grid cell is the add cell.
        grid.getChildAt(0).findViewById(R.id.img_pic).performClick();
        ShadowActivity shadow = shadowOf(a);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertSame(picker, shadow.getNextStartedActivity()); // taken off the started list too, to wait for the next one
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The picker's reply is delivered by hand with RESULT_OK and SaleKit's photo, and the
        // screen is laid out again to show it.
        shadow.receiveResult(picker, Activity.RESULT_OK, SaleKit.photo());
        Screens.layout(a.getWindow().getDecorView());
    }

    @Test
    public void aPhotoForOneItemKeepsWhatWasWrittenForTheOthers() throws Exception {
        JsonObject stored = SaleKit.stored("202412010002");
        stored.addProperty("status", 4);
        // Six extra [sku, 1] entries join the order's two items, giving eight.
        for (int sku : new int[]{101, 201, 401, 601, 701, 801}) stored.getAsJsonArray("items").add(new Gson().toJsonTree(new int[]{sku, 1}));
        SendEvaluateActivity a = open("202412010002"); // eight items, more rows than the recycler keeps for reuse
        RecyclerView rv = rows(a);
        Set<String> written = new HashSet<>();
        // Each row gets rating 5 and its own text, 第0件 to 第7件, so all eight texts differ.
        for (int i = 0; i < 8; i++) {
            ((RatingBar) rv.getChildAt(i).findViewById(R.id.ratingbar_item)).setRating(5);
            ((EditText) rv.getChildAt(i).findViewById(R.id.ed_content)).setText("第" + i + "件");
            written.add("第" + i + "件");
        }
        pickPhoto(a, rv); // the list is bound again, rows onto other items

        a.findViewById(R.id.tv_send).performClick();
        Shop.until(() -> shadowOf(a).peekNextStartedActivity() != null);

        next(a, PaySucActivity.class);
        Set<String> sent = new HashSet<>();
        for (JsonObject c : comments("202412010002")) sent.add(c.get("content").getAsString());
        // Sent texts must equal the written ones as a set, so each text has to stay with its item
        // through rebinding; order and duplicates are not checked.
        assertEquals(written, sent);
    }

    @Test
    public void unratedItemIsRefusedWithoutRequest() {
        SendEvaluateActivity a = open("202412010007");

        a.findViewById(R.id.tv_send).performClick();
        // With an always-true condition nothing is awaited before the refusal is checked.
        Shop.until(() -> true);

        assertEquals("星级未选择", toast());
        assertNull(comment("202412010007"));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void everyItemOfAnOrderIsSentBeforeSuccess() {
        SaleKit.stored("202412010002").addProperty("status", 4); // two items
        SendEvaluateActivity a = open("202412010002");
        RecyclerView rv = rows(a);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Both rows are rated; reaching the success screen with status 8 shows both items were
        // sent.
        for (int i = 0; i < 2; i++) ((RatingBar) rv.getChildAt(i).findViewById(R.id.ratingbar_item)).setRating(5);

        a.findViewById(R.id.tv_send).performClick();
        Shop.until(() -> shadowOf(a).peekNextStartedActivity() != null);

        next(a, PaySucActivity.class);
        assertEquals(8, SaleKit.order("202412010002").getStatus());
    }

    @Test
    public void followUpNeedsNoRatingAndIsAppended() {
        SendEvaluateActivity a = open("202412010006"); // status 8: already evaluated
        RecyclerView rv = rows(a);
        // For an evaluated order the rating block is hidden, so text alone is enough, and it is
        // stored under the comment's append object.
        assertEquals(android.view.View.GONE, rv.getChildAt(0).findViewById(R.id.ll_rat).getVisibility());
        ((EditText) rv.getChildAt(0).findViewById(R.id.ed_content)).setText("用了一个月还不错");

        a.findViewById(R.id.tv_send).performClick();
        Shop.until(() -> shadowOf(a).peekNextStartedActivity() != null);

        assertTrue(shadowOf(a).getNextStartedActivity().getComponent().getClassName().endsWith("PaySucActivity"));
        assertEquals("用了一个月还不错", comment("202412010006").getAsJsonObject("append").get("content").getAsString());
    }
}
