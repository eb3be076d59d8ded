/*
 * Drives AppImpl requests against the ShopServer test server under Robolectric and checks what a
 * NetBeanListener receives: the order of callbacks, the reply body, an expired token that becomes
 * an EventBus notice, and an authorization header that a screen stores and the next request sends.
 * Shop.fresh runs before each test. Each test issues its calls and then passes a condition to
 * Shop.until before asserting.
 */
package com.jalnotor.wan.base;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalnotor.wan.Shop;
import com.obridor.baselib.BaseApplication;
import com.obridor.baselib.bean.EventNoticeBean;
import com.obridor.baselib.net.netlisenter.NetBeanListener;
import com.obridor.baselib.utils.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

/** Requests made the way a screen makes them: AppImpl → AppCallManage → AppService → BeanNetUnit → the listener. */
@RunWith(RobolectricTestRunner.class)
public class AppImplTest {

    /** Writes down each callback in order. */
    static class Recorder implements NetBeanListener {
        /**
         * Filled in callback order and compared through its toString, so the exact strings such as
         * "suc 7" or "fail 401 ..." are what the asserts match.
         */
        final List<String> events = new ArrayList<>();
        /**
         * The last payload given to either onSuc. The tests cast it to String and parse it as
         * JSON.
         */
        Object data;

        /**
         * Serves as the Shop.until condition. It becomes true once onLoadFinished has run, which
         * every test expects as the last event.
         */
        boolean finished() {
            return events.contains("finished");
        }

        @Override public void onSuc(Object data) { events.add("suc"); this.data = data; }
        @Override public void onSuc(int reqCode, Object data) { events.add("suc " + reqCode); this.data = data; }
        @Override public void onFail(String code, String msg) { events.add("fail " + code + " " + msg); }
        /**
         * Records nothing, so header storage is checked through a real screen in
         * authorizationHeaderIsStoredAndSentNext rather than here.
         */
        @Override public void onHeader(String authorization) { }
        @Override public void onNetErr() { events.add("net"); }
        @Override public void onSysErr(int errCode, String errInfo) { events.add("sys " + errCode); }
        @Override public void onLoadStart() { events.add("start"); }
        @Override public void onLoadFinished() { events.add("finished"); }
    }

    public static class Notices {
        final List<EventNoticeBean> got = new ArrayList<>();

        @Subscribe
        public void on(EventNoticeBean notice) {
            got.add(notice);
        }
    }

    /**
     * JUnit builds a new instance for each test method, so each test starts with an empty
     * Recorder.
     */
    private final Recorder recorder = new Recorder();

    @Before
    public void setUp() {
        Shop.fresh();
    }

    @Test
    public void replyReachesOnSucBetweenStartAndFinish() {
        // Request code 7 must come back through onSuc(int, Object), hence the expected "suc 7".
        new AppImpl(recorder).getBuildVersion(7);
        Shop.until(recorder::finished);

        assertEquals("[start, suc 7, finished]", recorder.events.toString());
        // The reply is compared with the version held in the server state rather than a fixed
        // string, so the test follows whatever the seed contains.
        JsonObject version = JsonParser.parseString((String) recorder.data).getAsJsonObject();
        assertEquals(ShopServer.state().getAsJsonObject("version").get("version").getAsString(),
                version.get("version").getAsString());
    }

    @Test
    public void otherCodeReachesOnFailWithItsMessage() {
        new AppImpl(recorder).getUserInfo(3);
        Shop.until(recorder::finished);

        // No login happens after Shop.fresh, so the request is refused. The server's code and
        // message reach onFail unchanged, and onLoadFinished still follows.
        assertEquals("[start, fail 401 请先登录, finished]", recorder.events.toString());
    }

    @Test
    public void invalidTokenIsPostedAsNoticeInsteadOfFailing() {
        Notices notices = new Notices();
        // Unregistered in the finally block, so a failing wait does not leave this subscriber on
        // the default bus for later tests.
        EventBus.getDefault().register(notices);
        try {
            // An authorization value the server does not accept. The request then ends in a notice
            // instead of onSuc or onFail.
            PreferenceUtil.getIntance(BaseApplication.getIntance()).putString("authorization", "expired-token");
            new AppImpl(recorder).getUserInfo(3);
            Shop.until(recorder::finished);
        } finally {
            EventBus.getDefault().unregister(notices);
        }

        // Only start and finished are recorded: for this reply neither onSuc nor onFail fires.
        assertEquals("[start, finished]", recorder.events.toString());
        assertEquals(1, notices.got.size());
        // The notice's code is compared as the literal 12289.
        assertEquals(12289, notices.got.get(0).getCode());
    }

    @Test
    public void authorizationHeaderIsStoredAndSentNext() {
        // A screen is the listener, as BaseActivity.onHeader stores the header.
        WebActivity screen = Robolectric.buildActivity(WebActivity.class,
                new Intent().putExtra("title", "t").putExtra("tip", "tip")).setup().get();
        // Login runs with the activity as listener, so its onHeader puts the header into these
        // preferences. The Recorder's onHeader would store nothing.
        PreferenceUtil prefs = PreferenceUtil.getIntance(screen);
        String phone = "13800000000";
        AppImpl presenter = new AppImpl(screen);
        presenter.getSmsCode(1, phone);
        // The server keeps the issued code, and the test reads it back to log in with it.
        Shop.until(() -> ShopServer.smsCode(phone) != null);
        presenter.login(2, phone, ShopServer.smsCode(phone));
        // A non-empty stored authorization is the sign that login has completed.
        Shop.until(() -> !prefs.getString("authorization").isEmpty());

        // A new AppImpl with the Recorder. Success here shows the stored header was sent, since
        // without it getUserInfo fails as in otherCodeReachesOnFailWithItsMessage.
        new AppImpl(recorder).getUserInfo(3);
        Shop.until(recorder::finished);

        assertEquals("[start, suc 3, finished]", recorder.events.toString());
        JsonObject user = JsonParser.parseString((String) recorder.data).getAsJsonObject();
        // The user returned is the one just logged in by phone.
        assertEquals(phone, user.get("phone").getAsString());
    }
}
