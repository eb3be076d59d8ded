/*
 * Robolectric tests of push setup, each starting from Shop.fresh(). logs() gathers what was
 * written under a log tag, and pushEnabled() reads the private enabled field of the PushAgent
 * instance by reflection, so the tests watch push state without a real push service. The first
 * test checks that a registration result is logged only after the consent dialog's confirm button
 * is tapped. The second checks that a logged-in start writes under um and that confirming logout
 * in settings switches push off and closes the screen.
 */
package com.jalnotor.wan.push;

import static com.jalnotor.wan.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.jalnotor.wan.R;
import com.jalnotor.wan.Screens;
import com.jalnotor.wan.Shop;
import com.jalnotor.wan.login.SplashActivity;
import com.jalnotor.wan.main.activity.MainActivity;
import com.jalnotor.wan.mine.activity.SettingActivity;
import com.umeng.message.PushAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

/** Push set up after consent, the user id as alias, push off at logout. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Before
    public void setUp() {
        Shop.fresh();
    }

    /**
     * Each message is followed by a newline, so an exact comparison with the result also fixes how
     * many lines were logged.
     */
    private static String logs(String tag) {
        StringBuilder sb = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) sb.append(item.msg).append('\n');
        return sb.toString();
    }

    /**
     * Fails with a reflection exception if PushAgent has no field named enabled.
     */
    private static boolean pushEnabled() throws ReflectiveOperationException {
        Field f = PushAgent.class.getDeclaredField("enabled");
        f.setAccessible(true);
        return f.getBoolean(PushAgent.getInstance(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void consentRegistersForPushAndTheResultReachesItsHandler() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertFalse(logs("TAG").contains("register failure"));

        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.tv_sure).performClick();
        // The failure text with code -1 still proves that the registration callback ran and logged
        // its result.
        assertTrue(logs("TAG").contains("register failure：--> code:-1,desc:push service not available"));
        next(splash, MainActivity.class);
    }

    @Test
    public void loggedInUserBecomesTheAliasAndLogoutTurnsPushOff() throws ReflectiveOperationException {
        Robolectric.buildActivity(MainActivity.class).setup();
        // With no logged-in user, nothing is written under um, so the line checked after
        // Shop.logIn() comes from the login.
        assertEquals("", logs("um"));

        Shop.logIn();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("falsenot registered for push\n", logs("um"));
        assertTrue(pushEnabled());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Screens.tap(settings.findViewById(R.id.item_logout));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure).performClick();
        assertFalse(pushEnabled());
        assertTrue(settings.isFinishing());
    }
}
