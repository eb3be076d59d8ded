/*
 * Tests the message-board form and its record list on a seeded shop with the user logged in; setUp
 * builds a fresh form screen for each test. A sent message closes the form and adds to the user's
 * board entries, read through mine. An empty message is refused and the count stays at the seeded
 * one. The list check joins the record screen's texts and matches them against a pattern that
 * accepts any timestamp.
 */
package com.jalnotor.wan.mine;

import static com.jalnotor.wan.mine.AccountScreens.mine;
import static com.jalnotor.wan.Screens.next;
import static com.jalnotor.wan.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnotor.wan.R;
import com.jalnotor.wan.Screens;
import com.jalnotor.wan.Shop;
import com.jalnotor.wan.mine.activity.MsgBoardActivity;
import com.jalnotor.wan.mine.activity.MsgBoardListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Message board: send a message, then the record lists it (waiting) above the seed's answered one. */
@RunWith(RobolectricTestRunner.class)
public class MsgBoardTest {

    private MsgBoardActivity a;

    @Before
    public void setUp() {
        Shop.fresh();
        Shop.logIn();
        a = Robolectric.buildActivity(MsgBoardActivity.class).setup().get();
    }

    @Test
    public void sendsAMessageThatTheRecordListsWithTheReplies() {
        ((EditText) a.findViewById(R.id.ed)).setText("能开发票吗？");
        a.findViewById(R.id.tv_comment).performClick();
        Shop.until(a::isFinishing);
        assertEquals("提交成功", toast());
        // The seed holds one board entry, so a successful send makes two.
        assertEquals(2, mine("board").size());

        MsgBoardListActivity list = Robolectric.buildActivity(MsgBoardListActivity.class).setup().get();
        Shop.until(() -> ((RecyclerView) list.findViewById(R.id.rv)).getAdapter().getItemCount() == 2);
        String shown = Screens.texts(list);
        // Timestamps vary, so the pattern accepts digits, dashes, colons and spaces. The new
        // message comes first with its waiting label, and the seeded one follows with its reply.
        assertTrue(shown, shown.matches("留言板\\|留言：能开发票吗？\\|[-0-9: ]+\\|等待回复\\|"
                + "留言：请问什么时候上架新款保温杯？\\|回复：您好，新款预计下月上架，敬请关注。\\|[-0-9: ]+\\|已回复\\|"));
    }

    @Test
    public void anEmptyMessageIsNotSent() {
        // The field is left empty before the tap.
        a.findViewById(R.id.tv_comment).performClick();
        Shop.until(() -> true);

        assertEquals("请输入您的意见和建议", toast());
        assertFalse(a.isFinishing());
        assertEquals(1, mine("board").size());
    }

    @Test
    public void recordButtonOpensTheList() {
        // The record button is found by its visible text, and next is given the list screen as the
        // one expected to start.
        Screens.get(a, "记录").performClick();
        next(a, MsgBoardListActivity.class);
    }
}
