package com.jalnotor.wan.order;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.jalnotor.wan.R;
import com.jalnotor.wan.Screens;
import com.jalnotor.wan.Shop;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;

/** What the paying tests share: the pay dialogs and WeChat's side. */
public final class PayKit {

    private PayKit() {
    }

    /** Types the pay password into the open PayPsdDialog. */
    static void password(String psd) {
        Shop.until(() -> Screens.inDialog(R.id.password) != null);
        ((TextView) Screens.inDialog(R.id.password)).setText(psd);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Chooses a pay way by its name in the open ChoosePayWayDialog. */
    static void payWay(String name) {
        Shop.until(() -> Screens.find(Screens.inDialog(R.id.rv), name) != null);
        Screens.tapLater(Screens.find(Screens.inDialog(R.id.rv), name));
    }

    /**
     * WeChat installed, as far as the app can tell: WXAPIFactory hands out an IWXAPI that keeps the
     * last request it was asked to send and handles no incoming intent.
     */
    @Implements(WXAPIFactory.class)
    public static class WeChat {
        static PayReq sent;

        @Implementation
        protected static IWXAPI createWXAPI(Context context, String appId) {
            return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
                if (method.getName().equals("sendReq")) sent = (PayReq) args[0];
                Class<?> r = method.getReturnType();
                return r == boolean.class ? !method.getName().equals("handleIntent") : r == int.class ? 0 : null;
            });
        }
    }
}
