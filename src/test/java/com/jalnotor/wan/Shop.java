package com.jalnotor.wan;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obridor.baselib.BaseApplication;
import com.obridor.baselib.common.base.BaseConfig;
import com.obridor.baselib.common.utils.UserManager;
import com.obridor.baselib.utils.PreferenceUtil;

import java.lang.reflect.Field;

import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/** What the tests share: the shop-server stand-in, fresh per test, and waiting for replies on the paused main looper. */
public final class Shop {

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
        BaseApplication.getIntance().getSharedPreferences(BaseConfig.SHAREDPREFERENCES_NAME, 0).edit().clear().commit();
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

    /** Idles the main looper until the condition holds (replies arrive on OkHttp's threads); fails after 10 s. */
    public static void until(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("no reply within 10 s");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
