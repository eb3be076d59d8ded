/*
 * Robolectric tests of the after-sale flows for a freshly seeded, logged-in user, run against
 * orders and refunds held by the shop server. start() builds each screen visibly so its views get
 * laid out, and started() waits for the next screen a tap opened and checks its class. Each flow
 * then hands that intent to start(), so screens are chained the way the app opens them. The tests
 * cover the tabbed request list and where each state leads, a refund and a return applied for from
 * an order item, the detail and its consult history, a return's express and its countdown, and
 * cancelling an approved return. SaleKit supplies the stored orders and a picked photo, and
 * refund() reads back the request the server saved.
 */
package com.jalnotor.wan.order;

import static com.jalnotor.wan.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalnotor.wan.R;
import com.jalnotor.wan.Screens;
import com.jalnotor.wan.Shop;
import com.jalnotor.wan.order.activity.aftersale.AfterSaleActivity;
import com.jalnotor.wan.order.activity.aftersale.AfterSaleApplyActivity;
import com.jalnotor.wan.order.activity.aftersale.AfterSaleApplyFirstActivity;
import com.jalnotor.wan.order.activity.aftersale.AfterSaleConsultHistoryActivity;
import com.jalnotor.wan.order.activity.aftersale.AfterSaleDetailActivity;
import com.jalnotor.wan.order.activity.aftersale.AfterSaleGoodsCancelActivity;
import com.jalnotor.wan.order.activity.aftersale.AfterSaleGoodsExpressActivity;
import com.jalnotor.wan.order.activity.aftersale.AfterSaleGoodsPassActivity;
import com.jalnotor.wan.order.activity.aftersale.AfterSaleGoodsResultActivity;
import com.jalnotor.wan.order.fragment.AfterSaleListFragment;
import com.obridor.baselib.common.view.CommonEditTextItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** After-sale requests — the list, applying from an order item, detail, history, return express, cancel. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest {

    @Before
    public void setUp() {
        Shop.fresh();
        Shop.logIn();
    }

    private static <A extends Activity> A start(Class<A> type, Intent intent) {
        // visible() attaches the window so views are measured and laid out, which rows must be
        // before they can be tapped or read by position.
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** Where a tap led: the started screen's intent, which must be of that class. */
    private static Intent started(Activity from, Class<?> to) {
        Intent[] next = new Intent[1];
        // Keeps taking started intents until one names a component. Intents without a component,
        // such as a picker, are consumed and skipped, and the wait fails if no matching screen is
        // ever started.
        Shop.until(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null && next[0].getComponent() != null); // past the picker
        assertEquals(to.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private static JsonObject refund(String orderId) {
        // The first refund stored on the order is the one the test created or acted on.
        return SaleKit.stored(orderId).getAsJsonArray("refunds").get(0).getAsJsonObject();
    }

    @Test
    public void requestsAreListedByTabAndEachOpensByItsState() {
        AfterSaleActivity a = start(AfterSaleActivity.class, new Intent());
        List<RecyclerView> lists = new ArrayList<>();
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof AfterSaleListFragment) lists.add(f.getView().findViewById(R.id.rv));
        // The screen holds two list fragments: the first shows two requests and the second shows
        // one.
        assertEquals(2, lists.size());
        Shop.until(() -> lists.get(0).getAdapter().getItemCount() == 2 && lists.get(1).getAdapter().getItemCount() == 1);
        // Lays out the whole window so the list children exist for getChildAt and tapping.
        Screens.layout(a.getWindow().getDecorView());

        RecyclerView going = lists.get(0);
        // Both pending requests are listed by type and goods name: a refund-only cable and a
        // return of a face cream.
        assertTrue(Screens.texts(going).matches(".*仅退款\\|20W快充数据线\\|.*退款退货\\|玻尿酸保湿面霜 50g\\|.*"));
        Screens.tap(going.getChildAt(0)); // status 6: under review
        Intent detail = started(a, AfterSaleDetailActivity.class);
        // The detail screen is opened with the order and product ids of the tapped request.
        assertEquals("202412010007", detail.getStringExtra("orderId"));
        assertEquals(10, detail.getIntExtra("productId", 0));
        Screens.tap(going.getChildAt(1)); // status 9: approved, goods to send back
        Intent pass = started(a, AfterSaleGoodsPassActivity.class);
        assertEquals("202412010004", pass.getStringExtra("orderId"));
        assertEquals(7, pass.getIntExtra("productId", 0));
    }

    @Test
    public void refundOfAPaidItemWithReasonAndPhotoIsSubmitted() throws Exception {
        Intent first = new Intent().putExtra("orderId", "202412010002").putExtra("orderState", 2)
                .putExtra("skuBean", SaleKit.order("202412010002").getOrdersItem().get(0));
        AfterSaleApplyFirstActivity choose = start(AfterSaleApplyFirstActivity.class, first);
        assertEquals(View.GONE, choose.findViewById(R.id.item_sale_return).getVisibility()); // not delivered: refund only
        Screens.tap(choose.findViewById(R.id.item_refund));
        Intent applyIntent = started(choose, AfterSaleApplyActivity.class);
        // Tapping refund-only passes refundway 2; the return option used in the next test passes
        // 1.
        assertEquals(2, applyIntent.getIntExtra("refundway", 0));

        AfterSaleApplyActivity apply = start(AfterSaleApplyActivity.class, applyIntent);
        assertTrue(Screens.texts(apply).contains("退款金额：¥89.00|"));
        Screens.tap(apply.findViewById(R.id.tv_sure));
        // A reason is required before anything is submitted.
        assertEquals("请选择原因", toast());
        Screens.tap(apply.findViewById(R.id.item_reason));
        Dialog reasons = ShadowDialog.getLatestDialog();
        // The reason dialog is laid out before its rows can be read; it offers seven reasons, and
        // the second (商品质量问题) is picked.
        RecyclerView rows = Screens.layout(reasons.getWindow().getDecorView()).findViewById(R.id.rv);
        assertEquals(7, rows.getAdapter().getItemCount());
        rows.getChildAt(1).findViewById(R.id.tv).performClick();
        reasons.findViewById(R.id.tv_sure).performClick();
        assertTrue(Screens.texts(apply).contains("商品质量问题|"));
        ((CommonEditTextItem) apply.findViewById(R.id.item_des)).editText.setText("屏幕有划痕");
        // Laying out the photo grid creates its first cell, the add-photo slot.
        GridView photos = Screens.layout(apply.findViewById(R.id.gv_pic)).findViewById(R.id.gv_pic);
        Screens.tap(photos.getChildAt(0).findViewById(R.id.img_pic));
        ShadowActivity shadow = shadowOf(apply);
        // The add-photo slot starts a picker for a result. SaleKit.photo() is fed back as a
        // successful pick, so one image is attached.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, SaleKit.photo());

        Screens.tap(apply.findViewById(R.id.tv_sure));
        // Submitting leads to the detail screen of the new request.
        Intent detail = started(apply, AfterSaleDetailActivity.class);

        assertEquals("提交成功", toast());
        // The saved request holds the chosen reason, the description, refundway 2 and the single
        // photo.
        JsonObject r = refund("202412010002");
        assertEquals("商品质量问题", r.get("reason").getAsString());
        assertEquals("屏幕有划痕", r.get("desc").getAsString());
        assertEquals(2, r.get("refundway").getAsInt());
        assertEquals(1, r.getAsJsonArray("imgs").size());
        AfterSaleDetailActivity shown = start(AfterSaleDetailActivity.class, detail);
        Shop.until(() -> Screens.texts(shown).contains("退款中|"));
        assertTrue(Screens.texts(shown).contains("退款原因：商品质量问题|"));
    }

    @Test
    public void deliveredItemCanGoBackWithoutPhotos() {
        // Marks the stored order as state 4 so the server agrees with the orderState 4 given to
        // the screen, which then offers a return as well as a refund.
        SaleKit.stored("202412010002").addProperty("status", 4);
        Intent first = new Intent().putExtra("orderId", "202412010002").putExtra("orderState", 4)
                .putExtra("skuBean", SaleKit.order("202412010002").getOrdersItem().get(1));
        AfterSaleApplyFirstActivity choose = start(AfterSaleApplyFirstActivity.class, first);

        Screens.tap(choose.findViewById(R.id.item_sale_return));
        AfterSaleApplyActivity apply = start(AfterSaleApplyActivity.class, started(choose, AfterSaleApplyActivity.class));
        assertTrue(Screens.texts(apply).contains("申请退货|"));
        Screens.tap(apply.findViewById(R.id.item_reason));
        Dialog reasons = ShadowDialog.getLatestDialog();
        ((RecyclerView) Screens.layout(reasons.getWindow().getDecorView()).findViewById(R.id.rv)).getChildAt(3).findViewById(R.id.tv).performClick();
        reasons.findViewById(R.id.tv_sure).performClick();
        Screens.tap(apply.findViewById(R.id.tv_sure));

        AfterSaleDetailActivity shown = start(AfterSaleDetailActivity.class, started(apply, AfterSaleDetailActivity.class));
        JsonObject r = refund("202412010002");
        // Saved as a return (refundway 1) with no photos, so photos are optional here.
        assertEquals(1, r.get("refundway").getAsInt());
        assertEquals("卖家发错货", r.get("reason").getAsString());
        assertEquals(0, r.getAsJsonArray("imgs").size());
        Shop.until(() -> Screens.texts(shown).contains("等待卖家审核通过|"));
    }

    @Test
    public void detailShowsTheRequestAndItsConsultHistory() {
        AfterSaleDetailActivity a = start(AfterSaleDetailActivity.class,
                new Intent().putExtra("orderId", "202412010007").putExtra("productId", 10));
        // Waits for the refund number to appear, which shows the detail has loaded.
        Shop.until(() -> Screens.texts(a).contains("退款编号：RF202412010007|"));
        assertTrue(Screens.texts(a).contains("退款中|"));

        Screens.tap(a.findViewById(R.id.item_history));
        AfterSaleConsultHistoryActivity h = start(AfterSaleConsultHistoryActivity.class, started(a, AfterSaleConsultHistoryActivity.class));
        RecyclerView rv = h.findViewById(R.id.rv);
        // The consult history for this request holds one entry, which shows its reason.
        Shop.until(() -> rv.getAdapter().getItemCount() == 1);
        assertTrue(Screens.texts(h).contains("退款原因：拍错/多拍/不想要了"));
    }

    @Test
    public void approvedReturnGetsItsExpressThenCountsDown() {
        AfterSaleGoodsPassActivity pass = start(AfterSaleGoodsPassActivity.class,
                new Intent().putExtra("orderId", "202412010004").putExtra("productId", 7));
        TextView address = pass.findViewById(R.id.tv_address);
        // The return address loads asynchronously; its text starts with the address label and
        // names the receiving department.
        Shop.until(() -> address.getText().toString().startsWith("退货地址："));
        assertTrue(address.getText().toString().contains("收件人：售后部\n"));

        Screens.tap(pass.findViewById(R.id.tv_fill_in));
        AfterSaleGoodsExpressActivity express = start(AfterSaleGoodsExpressActivity.class, started(pass, AfterSaleGoodsExpressActivity.class));
        Screens.tap(express.findViewById(R.id.tv_commit));
        // Submitting with no courier details is refused.
        assertEquals("请填写快递信息", toast());
        ((EditText) express.findViewById(R.id.ed_compony)).setText("顺丰速运");
        ((EditText) express.findViewById(R.id.ed_num)).setText("SF20001");
        ((EditText) express.findViewById(R.id.ed_remark)).setText("已寄回");
        // The remark counter shows what is left: the three characters of 已寄回 leave 167, so the
        // limit is 170.
        assertEquals("您还可以输入167字", Screens.shown(express, R.id.tv4));
        Screens.tap(express.findViewById(R.id.tv_commit));

        AfterSaleGoodsResultActivity result = start(AfterSaleGoodsResultActivity.class, started(express, AfterSaleGoodsResultActivity.class));
        // Sending the express moves the stored request to status 10, and the result screen then
        // shows its reason and the time remaining.
        assertEquals(10, refund("202412010004").get("status").getAsInt());
        Shop.until(() -> Screens.texts(result).contains("退款原因：商品与描述不符|"));
        assertTrue(Screens.texts(result).contains("退款处理剩余时间："));
    }

    @Test
    public void approvedReturnCanBeCancelled() {
        AfterSaleGoodsPassActivity pass = start(AfterSaleGoodsPassActivity.class,
                new Intent().putExtra("orderId", "202412010004").putExtra("productId", 7));

        Screens.tap(pass.findViewById(R.id.tv_return));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Cancelling asks for confirmation first; the confirm button sends the cancel.
        confirm.findViewById(R.id.tv_dialog_sure).performClick();

        AfterSaleGoodsCancelActivity done = start(AfterSaleGoodsCancelActivity.class, started(pass, AfterSaleGoodsCancelActivity.class));
        // The cancelled request is stored with status 5, the dialog is dismissed, and the result
        // screen reports the request as withdrawn.
        assertEquals(5, refund("202412010004").get("status").getAsInt());
        assertFalse(confirm.isShowing());
        Shop.until(() -> Screens.texts(done).contains("售后类型：申请已撤销|"));
    }
}
