/*
 * Robolectric tests check HelpServiceActivity, which offers question groups, a hotline, online
 * chat and a message board. Its data comes from the "help" part of ShopServer.state(). Tapping a
 * question opens HelpDetailActivity with a questionId, and "查看更多" opens HelpListActivity with the
 * whole group.
 */
package com.jalnotor.wan.mine;

import static com.jalnotor.wan.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalnotor.wan.R;
import com.jalnotor.wan.Screens;
import com.jalnotor.wan.Shop;
import com.jalnotor.wan.mine.activity.HelpDetailActivity;
import com.jalnotor.wan.mine.activity.HelpListActivity;
import com.jalnotor.wan.mine.activity.HelpServiceActivity;
import com.jalnotor.wan.mine.activity.MsgBoardActivity;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import shopserver.ShopServer;

/** Help: question groups (three each, "more" lists all), a question's answer, chat, hotline, message board. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    private HelpServiceActivity a;

    @Before
    public void setUp() {
        Shop.fresh();
        Shop.logIn();
    }

    private void open() {
        a = Robolectric.buildActivity(HelpServiceActivity.class).setup().get();
        // Every test waits for rv_list to hold three items before reading the page.
        Shop.until(() -> ((RecyclerView) a.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 3);
    }

    @Test
    public void listsQuestionsAndOpensOneWithItsAnswer() {
        open();
        String shown = Screens.texts(a);
        // Each group shows only its first three questions, followed by its "查看更多" link; the fourth
        // question appears only in the full list.
        assertTrue(shown, shown.startsWith("帮助与客服|订单问题|如何取消订单？|多久发货？|如何修改收货地址？|查看更多|售后问题|如何申请退款？|退款多久到账？|查看更多|"));
        assertTrue(shown, shown.contains("|客服热线|09:00-21:00|周一至周日|在线客服|"));

        // The click listener sits on the question text's parent, so the tap goes there; this
        // question carries questionId 2.
        Screens.tap((View) Screens.get(a, "多久发货？").getParent());
        Intent detail = next(a, HelpDetailActivity.class);
        assertEquals(2, detail.getIntExtra("questionId", 0));

        HelpDetailActivity d = Robolectric.buildActivity(HelpDetailActivity.class, detail).setup().get();
        // The answer loads after the screen opens, so the wait is on tv_content having text.
        Shop.until(() -> ((TextView) d.findViewById(R.id.tv_content)).length() > 0);
        assertTrue(Screens.texts(d).contains("问题详情|多久发货？|付款后48小时内发货，预售商品以页面说明为准。|"));
    }

    @Test
    public void moreListsEveryQuestionOfTheGroup() {
        open();
        Screens.tap(Screens.get(a, "查看更多"));
        HelpListActivity more = Robolectric.buildActivity(HelpListActivity.class, next(a, HelpListActivity.class)).setup().get();

        // The full list shows all four questions of the first group after the title.
        assertEquals("帮助与客服|如何取消订单？|多久发货？|如何修改收货地址？|订单可以开发票吗？|", Screens.texts(more));
        ((View) Screens.get(more, "订单可以开发票吗？").getParent()).performClick();
        assertEquals(4, next(more, HelpDetailActivity.class).getIntExtra("questionId", 0));
    }

    @Test
    public void chatHotlineAndMessageBoard() {
        open();
        a.findViewById(R.id.iv_online).performClick();
        // Chat passes the user's name inside the CLIENT_INFO map.
        HashMap<?, ?> client = (HashMap<?, ?>) next(a, MQConversationActivity.class).getSerializableExtra(MQConversationActivity.CLIENT_INFO);
        assertEquals("林小满", client.get("name"));

        Shop.until(() -> true);
        a.findViewById(R.id.rl_server).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The hotline opens the dialer rather than placing a call, with the number as a tel: URI.
        assertEquals("tel:400-800-8888", dial.getDataString());

        Shop.until(() -> true);
        a.findViewById(R.id.rl_liuyan).performClick();
        next(a, MsgBoardActivity.class);
    }

    @Test
    public void hiddenServicesAreNotOffered() {
        // The server state is changed before open, so setting status to false for chat and hotline
        // hides both views.
        JsonObject service = ShopServer.state().getAsJsonObject("help").getAsJsonObject("customer_service");
        service.getAsJsonObject("online_service").addProperty("status", false);
        service.getAsJsonObject("hotline").addProperty("status", false);
        open();

        assertEquals(View.GONE, a.findViewById(R.id.iv_online).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rl_server).getVisibility());
    }
}
