/*
 * Robolectric tests cover the bank card screens: the manage list, the add form that ends on
 * ApproveSucActivity, and the default and delete actions on each row. They also cover the chooser
 * that WithdrawalActivity starts for a result, and the real-name check that the add button opens
 * while prove_three is not set to 1. Stored cards are read through mine("cards") and account flags
 * through me. The starting state has one card, and secondCard adds another for the tests that need
 * two.
 */
package com.jalnotor.wan.mine;

import static com.jalnotor.wan.Screens.click;
import static com.jalnotor.wan.mine.AccountScreens.clickAgain;
import static com.jalnotor.wan.mine.AccountScreens.listed;
import static com.jalnotor.wan.mine.AccountScreens.me;
import static com.jalnotor.wan.mine.AccountScreens.mine;
import static com.jalnotor.wan.Screens.next;
import static com.jalnotor.wan.Screens.row;
import static com.jalnotor.wan.mine.AccountScreens.secondCard;
import static com.jalnotor.wan.Screens.shown;
import static com.jalnotor.wan.Screens.toast;
import static com.jalnotor.wan.mine.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnotor.wan.R;
import com.jalnotor.wan.Shop;
import com.jalnotor.wan.mine.activity.AddCardActivity;
import com.jalnotor.wan.mine.activity.ApproveSucActivity;
import com.jalnotor.wan.mine.activity.AuthIdActivity;
import com.jalnotor.wan.mine.activity.BankManageActivity;
import com.jalnotor.wan.mine.activity.ChooseCardActivity;
import com.jalnotor.wan.mine.activity.WithdrawalActivity;
import com.obridor.baselib.common.view.CommonItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Bank cards listed, added (then the approval screen), made default, deleted, chosen for a withdrawal; the real-name check before an unverified user's first card. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

    @Before
    public void setUp() {
        Shop.fresh();
        Shop.logIn();
    }

    private static void fillCard(AddCardActivity add, String card) {
        type(add, R.id.ed_open_bank, "工商银行");
        type(add, R.id.ed_open_bank_branch, "宁波分行");
        type(add, R.id.ed_card_id, card);
        type(add, R.id.ed_name, "林小满");
        type(add, R.id.ed_id, "330106199001011234");
    }

    @Test
    public void addsADefaultCardThenTheApprovalScreenAndTheListShowsIt() {
        // The account is marked verified before logging in again, so here the add button goes
        // straight to the card form, unlike the last test.
        me().addProperty("prove_three", 1);
        Shop.logIn();
        ActivityController<BankManageActivity> controller = Robolectric.buildActivity(BankManageActivity.class).setup();
        BankManageActivity list = controller.get();
        listed(list, 1);
        click(list, R.id.tv_add);
        AddCardActivity add = Robolectric.buildActivity(AddCardActivity.class, next(list, AddCardActivity.class)).setup().get();

        fillCard(add, "6222021234567890");
        ((CommonItem) add.findViewById(R.id.item_default)).switchBtn.setChecked(true);
        click(add, R.id.tv_sure);
        Shop.until(add::isFinishing);

        // A successful add finishes the form and opens the approval screen, whose back button
        // simply closes it.
        ApproveSucActivity done = Robolectric.buildActivity(ApproveSucActivity.class, next(add, ApproveSucActivity.class)).setup().get();
        click(done, R.id.tv_back);
        assertTrue(done.isFinishing());
        // The second row is expected only after the list is paused and resumed.
        controller.pause().resume();
        RecyclerView rv = listed(list, 2);
        // The list masks the number, keeping the first four and the last four digits with eight
        // asterisks between: 6222021234567890 shows as 6222********7890.
        assertEquals("6222********7890", shown(row(rv, 1), R.id.tv_card_id));
        // The new card was saved as default, so it takes the selection from the first card.
        assertTrue(row(rv, 1).findViewById(R.id.tv_default).isSelected());
        assertFalse(row(rv, 0).findViewById(R.id.tv_default).isSelected());
    }

    @Test
    public void emptyBankNameIsNamedAndAWrongNumberComesBackFromTheShop() {
        AddCardActivity add = Robolectric.buildActivity(AddCardActivity.class).setup().get();
        click(add, R.id.tv_sure);
        // In an empty form, the bank name is the first missing field.
        assertEquals("请输入银行名称", toast());

        fillCard(add, "1234");
        clickAgain(add, R.id.tv_sure);
        // The rejection toast for the four-digit number is waited for, unlike the bank-name toast
        // above, and the stored list stays at one card.
        Shop.until(() -> "请输入正确的银行卡号".equals(toast()));
        assertFalse(add.isFinishing());
        assertEquals(1, mine("cards").size());
    }

    @Test
    public void makesAnotherCardDefaultAndDeletesOneAfterConfirming() {
        secondCard();
        BankManageActivity list = Robolectric.buildActivity(BankManageActivity.class).setup().get();
        RecyclerView rv = listed(list, 2);

        click(row(rv, 1).findViewById(R.id.tv_default));
        // The toast and the row's selection are awaited together; the other row then loses its
        // selection.
        Shop.until(() -> "修改成功".equals(toast()) && row(rv, 1).findViewById(R.id.tv_default).isSelected());
        assertFalse(row(rv, 0).findViewById(R.id.tv_default).isSelected());

        // Delete asks for confirmation first. Once confirmed, the one card left is expected to
        // have id 9.
        click(row(rv, 0).findViewById(R.id.tv_del));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure));
        listed(list, 1);
        assertEquals(9, mine("cards").get(0).getAsJsonObject().get("id").getAsInt());
    }

    @Test
    public void aChosenCardReplacesTheDefaultOnTheWithdrawalScreen() {
        secondCard();
        WithdrawalActivity draw = Robolectric.buildActivity(WithdrawalActivity.class).setup().get();
        // Before any choice, the withdrawal screen shows the default card's full number, read from
        // the decor view.
        Shop.until(() -> "6225880112345678".equals(shown(draw.getWindow().getDecorView(), R.id.tv_card)));

        click(draw, R.id.rl_card);
        ShadowActivity.IntentForResult asked = shadowOf(draw).getNextStartedActivityForResult();
        assertEquals(ChooseCardActivity.class.getName(), asked.intent.getComponent().getClassName());
        // The chooser is built from the very intent the withdrawal screen started for a result.
        ChooseCardActivity choose = Robolectric.buildActivity(ChooseCardActivity.class, asked.intent).setup().get();
        RecyclerView rv = listed(choose, 2);
        click(row(rv, 1));
        assertTrue(choose.isFinishing());

        // Robolectric does not route results between activities, so the chooser's result code and
        // intent are fed back with receiveResult. The second card's number then replaces the
        // default.
        shadowOf(draw).receiveResult(asked.intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals("6225889999990000", shown(draw.getWindow().getDecorView(), R.id.tv_card));
    }

    @Test
    public void anUnverifiedUsersAddOpensTheRealNameCheckThenAddingACardDirectly() {
        ActivityController<BankManageActivity> controller = Robolectric.buildActivity(BankManageActivity.class).setup();
        BankManageActivity list = controller.get();
        click(list, R.id.tv_add);
        AuthIdActivity auth = Robolectric.buildActivity(AuthIdActivity.class, next(list, AuthIdActivity.class)).setup().get();
        click(auth, R.id.tv_sure);
        // In an empty form, the real name is the first missing field.
        assertEquals("请输入真实姓名", toast());

        type(auth, R.id.ed_name, "林小满");
        type(auth, R.id.ed_id, "330106199001011234");
        type(auth, R.id.ed_card_id, "6225880112345678");
        type(auth, R.id.ed_phone, Shop.PHONE);
        clickAgain(auth, R.id.tv_sure);
        // A successful check sets prove_three to 1 on the account and goes on to the card form.
        Shop.until(auth::isFinishing);

        assertEquals("认证成功", toast());
        assertEquals(1, me().get("prove_three").getAsInt());
        next(auth, AddCardActivity.class);
        // After resume, the list's add button leads straight to the card form, because the account
        // is now verified.
        controller.pause().resume();
        clickAgain(list, R.id.tv_add);
        next(list, AddCardActivity.class);
    }
}
