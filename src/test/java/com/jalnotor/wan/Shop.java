package com.jalnotor.wan;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.jalnotor.wan.base.AppImpl;
import com.obridor.baselib.common.bean.UserBean;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.net.netlisenter.NetBeanListener;

import com.obridor.baselib.BaseApplication;
import com.obridor.baselib.common.base.BaseConfig;
import com.obridor.baselib.common.base.net.manager.HttpManager;
import com.obridor.baselib.common.utils.UserManager;
import com.obridor.baselib.utils.PreferenceUtil;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.OkHttpClient;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import shopserver.ShopServer;

/** What the tests share: the shop-server stand-in, fresh per test, and waiting for replies on the paused main looper. */
public final class Shop {

    /** The seed user's phone. */
    public static final String PHONE = "13800000000";

    private Shop() {
    }

    /** Starts the stand-in (once per JVM), reloads its seed and forgets the stored login. */
    public static void fresh() {
        // Robolectric is the Android host here: Retrofit then hands replies to the main looper, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
        ShopServer.start();
        ShopServer.reset();
        // The app keeps these singletons for the process: each test starts from a new application.
        forget(PreferenceUtil.class, "instance");
        forget(UserManager.class, "manager");
        // Butterknife lets one click through per main-looper turn; a test that ended right after a click leaves it shut.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        BaseApplication.getIntance().getSharedPreferences(BaseConfig.SHAREDPREFERENCES_NAME, 0).edit().clear().commit();
        // MainActivity builds its tabs only once INTERNET is granted.
        shadowOf(BaseApplication.getIntance()).grantPermissions(Manifest.permission.INTERNET);
    }

    /** Logs the seed user in as the login screen leaves it: the token stored, the user from getUserInfo saved. */
    public static UserBean logIn() {
        BaseApplication app = BaseApplication.getIntance();
        PreferenceUtil.getIntance(app).putString("authorization", ShopServer.login(PHONE));
        UserBean user = ToolUtils.returnObj(call(p -> p.getUserInfo(1)), UserBean.class);
        UserManager.sharedInstance(app).updateLoginUser(user);
        return user;
    }

    /** Makes one request of the app's AppImpl and waits for its data; fails on an error reply. */
    public static Object call(Consumer<AppImpl> request) {
        final Object[] reply = new Object[1];
        request.accept(new AppImpl(new NetBeanListener() {
            @Override public void onSuc(Object data) { }
            @Override public void onSuc(int reqCode, Object data) { reply[0] = data; }
            @Override public void onFail(String code, String msg) { reply[0] = new AssertionError(code + " " + msg); }
            @Override public void onHeader(String authorization) { }
            @Override public void onNetErr() { reply[0] = new AssertionError("network"); }
            @Override public void onSysErr(int errCode, String errInfo) { reply[0] = new AssertionError(errInfo); }
            @Override public void onLoadStart() { }
            @Override public void onLoadFinished() { }
        }));
        until(() -> reply[0] != null);
        if (reply[0] instanceof AssertionError) throw (AssertionError) reply[0];
        return reply[0];
    }

    private static void forget(Class<?> type, String field) {
        try {
            Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Idles the main looper until the condition holds (replies arrive on OkHttp's threads), then until no request is
     * still on its way, so a late reply can't land after the test has gone on; fails after 30 s.
     */
    public static void until(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean() || requestsInFlight()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("no reply within 30 s");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean requestsInFlight() {
        try {
            Field client = HttpManager.class.getDeclaredField("instance");
            client.setAccessible(true);
            OkHttpClient http = (OkHttpClient) client.get(null);
            return http != null && http.dispatcher().runningCallsCount() + http.dispatcher().queuedCallsCount() > 0;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
