/*
 * Tests of the app's start. SplashActivity asks for consent on the first launch: agreeing stores
 * IS_FIRST as true and moves on to MainActivity, and refusing finishes the screen with nothing
 * started. The tests also cover MainActivity's tabs, the SMS-code login, and the mine tab filled
 * from a logged-in user. The tab helper finds a tab's fragment among those added to the support
 * fragment manager.
 */
package com.jalnotor.wan.main;

import static com.jalnotor.wan.Screens.next;
import static com.jalnotor.wan.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalnotor.wan.R;
import com.jalnotor.wan.Shop;
import com.jalnotor.wan.login.LoginActivity;
import com.jalnotor.wan.login.SplashActivity;
import com.jalnotor.wan.main.activity.MainActivity;
import com.jalnotor.wan.main.fragment.ClassifyFragment;
import com.jalnotor.wan.main.fragment.HomeFragment;
import com.jalnotor.wan.main.fragment.MineFragment;
import com.obridor.baselib.common.bean.UserBean;
import com.obridor.baselib.utils.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

/** The start: the launcher's consent, the main screen's tabs and the home tab from the shop server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        // Each test begins with this call, before the splash screen or a login reads any data.
        Shop.fresh();
    }

    private static Fragment tab(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Returns the first added fragment of that type, and fails when the tab has not been
            // added yet.
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError(type + " not added");
    }

    @Test
    public void firstLaunchAgreesThenHomeTabFillsFromTheShop() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.tv_sure).performClick();

        // Agreeing stores IS_FIRST as true and finishes the splash screen.
        assertTrue(PreferenceUtil.getIntance(splash).getBoolean("IS_FIRST"));
        assertTrue(splash.isFinishing());
        // The intent that next returns is used to build MainActivity, as the launch would.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next(splash, MainActivity.class)).setup().get();
        View home = tab(main, HomeFragment.class).getView();
        int banners = ShopServer.state().getAsJsonObject("banners").getAsJsonArray("index").size();
        // The banner's ViewPager is the first child of xbanner. It ends up with at least one page
        // and no more pages than the server's index banners.
        ViewPager pages = (ViewPager) ((android.view.ViewGroup) home.findViewById(R.id.xbanner)).getChildAt(0);
        Shop.until(() -> pages.getAdapter() != null && pages.getAdapter().getCount() > 0);
        RecyclerView goods = home.findViewById(R.id.rv_recommend);
        Shop.until(() -> goods.getAdapter().getItemCount() > 0);
        assertTrue(pages.getAdapter().getCount() > 0 && pages.getAdapter().getCount() <= banners);
    }

    @Test
    public void refusingConsentLeavesTheAppAndALaterLaunchSkipsIt() {
        SplashActivity refused = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Refusing finishes the screen, starts nothing and leaves IS_FIRST false.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(refused.isFinishing());
        assertNull(shadowOf(refused).getNextStartedActivity());
        assertFalse(PreferenceUtil.getIntance(refused).getBoolean("IS_FIRST"));

        PreferenceUtil.getIntance(refused).putBoolean("IS_FIRST", true);
        // The latest dialog is kept so an identity check can show that the later launch opened no
        // new one once IS_FIRST is true.
        Dialog before = ShadowDialog.getLatestDialog();
        SplashActivity later = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(ShadowDialog.getLatestDialog() == before);
        // tv_pass leads from the splash screen to MainActivity.
        later.findViewById(R.id.tv_pass).performClick();
        next(later, MainActivity.class);
    }

    @Test
    public void tabsSwitchAndCartAndMineNeedALogin() {
        // The controller is kept because newIntent is sent through it later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.tv_classify).performClick();
        Shop.until(() -> tab(main, ClassifyFragment.class).isVisible());
        assertTrue(tab(main, HomeFragment.class).isHidden());
        assertTrue(main.findViewById(R.id.tv_classify).isSelected());

        main.findViewById(R.id.tv_shopcart).performClick();
        next(main, LoginActivity.class);
        Shop.until(() -> true);
        main.findViewById(R.id.tv_mine).performClick();
        next(main, LoginActivity.class);
        // Without a login, the cart and mine buttons open LoginActivity and the classify tab stays
        // visible.
        assertTrue(tab(main, ClassifyFragment.class).isVisible());

        // Another screen sends the user back to a tab of the running MainActivity.
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("index", 0));
        // The intent with index 0 switches the running screen to the home tab and selects tv_home.
        Shop.until(() -> tab(main, HomeFragment.class).isVisible());
        assertTrue(main.findViewById(R.id.tv_home).isSelected());
    }

    @Test
    public void loginSendsTheCodeThenSavesTheUserAndToken() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView phone = login.findViewById(R.id.ed_phone);
        TextView code = login.findViewById(R.id.ed_code);
        TextView getCode = login.findViewById(R.id.tv_get_code);

        // A 10-digit number is rejected with a toast, and no SMS code is recorded for it on the
        // server.
        phone.setText("1380000000");
        getCode.performClick();
        assertEquals("请填写正确手机号", toast());
        assertNull(ShopServer.smsCode("1380000000"));

        phone.setText(Shop.PHONE);
        getCode.performClick();
        // Either a disabled button or a changed label shows that the code was sent.
        Shop.until(() -> !getCode.isEnabled() || !"获取验证码".contentEquals(getCode.getText()));
        // The code is read back from the server, as the user would type it.
        code.setText(ShopServer.smsCode(Shop.PHONE));
        login.findViewById(R.id.tv_login).performClick();
        // A successful login finishes the screen, saves the user with the same phone and stores a
        // non-empty authorization.
        Shop.until(login::isFinishing);

        UserBean user = com.obridor.baselib.common.utils.UserManager.sharedInstance(login).getCurrentLoginUser();
        assertEquals(Shop.PHONE, user.getPhone());
        assertFalse(PreferenceUtil.getIntance(login).getString("authorization").isEmpty());
    }

    @Test
    public void mineTabShowsTheUserAndOrderCounts() {
        // Shop.logIn returns the logged-in user, and the mine tab's name and unpaid-order count
        // are compared with it.
        UserBean user = Shop.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_mine).performClick();
        View mine = tab(main, MineFragment.class).getView();
        TextView name = mine.findViewById(R.id.tv_name);
        Shop.until(() -> user.getNickname().contentEquals(name.getText()));
        TextView unpaid = mine.findViewById(R.id.tv_unpay);
        assertEquals(String.valueOf(user.getOrder_sum().getPending_payment()), unpaid.getText().toString());
        assertEquals(View.VISIBLE, unpaid.getVisibility());
    }
}
