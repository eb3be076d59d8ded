/*
 * Tests the pay password, login password and phone change screens against the seeded shop, each
 * starting logged in. smsCode taps the screen's code button and waits until the shop holds a code
 * for the phone and the button shows its 60-second countdown. It then returns that code for
 * typing. Results are checked through toasts, whether the screen finishes, and the user record
 * read through me(). The phone test also hands ChangePhoneActivity's result back to the profile
 * screen that started it.
 */
package com.jalnotor.wan.mine;

import static com.jalnotor.wan.Screens.click;
import static com.jalnotor.wan.mine.AccountScreens.clickAgain;
import static com.jalnotor.wan.mine.AccountScreens.me;
import static com.jalnotor.wan.Screens.next;
import static com.jalnotor.wan.Screens.pause;
import static com.jalnotor.wan.Screens.shown;
import static com.jalnotor.wan.Screens.toast;
import static com.jalnotor.wan.mine.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.jalnotor.wan.R;
import com.jalnotor.wan.Shop;
import com.jalnotor.wan.mine.activity.ChangeLoginPwdActivity;
import com.jalnotor.wan.mine.activity.ChangePayPsdActivity;
import com.jalnotor.wan.mine.activity.ChangePhoneActivity;
import com.jalnotor.wan.mine.activity.PwdManageActivity;
import com.jalnotor.wan.mine.activity.UserInfoActivity;
import com.obridor.baselib.common.view.CommonItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import shopserver.ShopServer;

/** The pay password set with an SMS code, the login password, and the phone changed from the profile's phone row. */
@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

    @Before
    public void setUp() {
        Shop.fresh();
        Shop.logIn();
    }

    /** Asks for a code as the screen does and waits until the shop has sent it and the countdown runs. */
    private static String smsCode(Activity screen, String phone) {
        click(screen, R.id.tv_get_code);
        Shop.until(() -> ShopServer.smsCode(phone) != null && "60s后重新获取".equals(shown(screen, R.id.tv_get_code)));
        // The code button stays disabled while the countdown runs.
        assertFalse(screen.findViewById(R.id.tv_get_code).isEnabled());
        return ShopServer.smsCode(phone);
    }

    @Test
    public void setsAFirstPayPasswordWithAnSmsCodeAndTheManagerThenOffersToChangeIt() {
        // tradePassword 0 gives the account no pay password yet, and the second login follows that
        // edit so the manager screen starts from it.
        me().addProperty("tradePassword", 0);
        Shop.logIn();
        ActivityController<PwdManageActivity> controller = Robolectric.buildActivity(PwdManageActivity.class).setup();
        PwdManageActivity manage = controller.get();
        assertEquals("设置支付密码", shown(manage, R.id.tv_pay_psd));
        click(manage, R.id.tv_pay_psd);
        ChangePayPsdActivity set = Robolectric.buildActivity(ChangePayPsdActivity.class,
                next(manage, ChangePayPsdActivity.class)).setup().get();
        // With no pay password the tip is visible; the next test shows it GONE for the seeded
        // account, which has one.
        assertEquals(View.VISIBLE, set.findViewById(R.id.tv_tip).getVisibility());

        // ed_old_pwd takes the first entry and ed_pwd the repeat; the mismatch test shows the two
        // must be equal.
        type(set, R.id.ed_old_pwd, "246810");
        type(set, R.id.ed_pwd, "246810");
        type(set, R.id.ed_code, smsCode(set, Shop.PHONE));
        click(set, R.id.tv_sure);
        Shop.until(set::isFinishing);

        assertEquals("保存成功", toast());
        assertEquals("246810", me().get("payPassword").getAsString());
        // Saving stores the typed digits as payPassword and sets tradePassword to 1.
        assertEquals(1, me().get("tradePassword").getAsInt());
        // After a pause and resume the manager's label switches from set to change.
        controller.pause().resume();
        assertEquals("修改支付密码", shown(manage, R.id.tv_pay_psd));
    }

    @Test
    public void payPasswordsMustMatchAndAWrongCodeComesBackFromTheShop() {
        ChangePayPsdActivity change = Robolectric.buildActivity(ChangePayPsdActivity.class).setup().get();
        assertEquals(View.GONE, change.findViewById(R.id.tv_tip).getVisibility());
        type(change, R.id.ed_old_pwd, "246810");
        type(change, R.id.ed_pwd, "246811");
        click(change, R.id.tv_sure);
        // The mismatch is caught on the screen at once, with no wait on the shop.
        assertEquals("两次密码输入不一致，请重新输入", toast());

        type(change, R.id.ed_pwd, "246810");
        type(change, R.id.ed_code, "000000");
        clickAgain(change, R.id.tv_sure);
        // The wrong code is refused by the shop.
        Shop.until(() -> "验证码错误".equals(toast()));
        assertFalse(change.isFinishing());
        // After the refused code, payPassword still holds the seeded 123456.
        assertEquals("123456", me().get("payPassword").getAsString());
    }

    @Test
    public void changesTheLoginPasswordAfterTheOldOneIsChecked() {
        PwdManageActivity manage = Robolectric.buildActivity(PwdManageActivity.class).setup().get();
        click(manage, R.id.tv_login_psd);
        ChangeLoginPwdActivity change = Robolectric.buildActivity(ChangeLoginPwdActivity.class,
                next(manage, ChangeLoginPwdActivity.class)).setup().get();
        click(change, R.id.tv_sure);
        // On an empty form the old-password check comes first.
        assertEquals("请输入旧密码", toast());

        type(change, R.id.ed_old_pwd, "wrong1");
        type(change, R.id.ed_new_pwd, "n123456");
        type(change, R.id.ed_confirm_pwd, "n123456");
        clickAgain(change, R.id.tv_sure);
        // The shop refuses the wrong old password and the screen stays open.
        Shop.until(() -> "原密码错误".equals(toast()));
        assertFalse(change.isFinishing());

        // Only the old password is retyped; the new and confirm fields keep n123456.
        type(change, R.id.ed_old_pwd, "a123456");
        clickAgain(change, R.id.tv_sure);
        Shop.until(change::isFinishing);
        assertEquals("保存成功", toast());
        assertEquals("n123456", me().get("loginPassword").getAsString());
    }

    @Test
    public void thePhoneRowOpensThePhoneChangeAndShowsTheNewNumber() {
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        CommonItem phoneRow = info.findViewById(R.id.item_phone);
        assertEquals(Shop.PHONE, phoneRow.rightText.getText().toString());
        click(phoneRow);
        ShadowActivity.IntentForResult asked = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(ChangePhoneActivity.class.getName(), asked.intent.getComponent().getClassName());
        ChangePhoneActivity change = Robolectric.buildActivity(ChangePhoneActivity.class, asked.intent).setup().get();
        // The change screen starts with the current phone filled in as the old number.
        assertEquals(Shop.PHONE, ((EditText) change.findViewById(R.id.ed_old_phone)).getText().toString());

        click(change, R.id.tv_get_code);
        // Asking for a code without a new number is refused on the screen.
        assertEquals("请输入新手机号", toast());
        type(change, R.id.ed_new_phone, "13600000000");
        pause();
        // The code is asked for the new number, so smsCode looks it up under 13600000000, not
        // Shop.PHONE.
        type(change, R.id.ed_code, smsCode(change, "13600000000"));
        click(change, R.id.tv_sure);
        Shop.until(change::isFinishing);

        assertEquals("修改成功", toast());
        assertEquals("13600000000", me().get("phone").getAsString());
        // Each activity here is built on its own, so the change screen's result code and intent
        // are handed to the profile by hand. The row then shows the new number.
        shadowOf(info).receiveResult(asked.intent, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        assertEquals("13600000000", phoneRow.rightText.getText().toString());
    }
}
