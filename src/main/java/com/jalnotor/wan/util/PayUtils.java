package com.jalnotor.wan.util;

import android.app.Activity;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.jalnotor.wan.base.bean.WXPayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Starts Alipay and WeChat app payments for an order the server has already prepared.
 */
public class PayUtils {

    /**
     * Pays with Alipay on a worker thread (the SDK blocks) and hands its result map ("resultStatus",
     * where "9000" means paid, "result", "memo") to the listener on the main thread.
     */
    public static void payAli(final Activity activity, final String orderInfo, final OnPayResultListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onAlipay(result);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Sends the prepared WeChat payment; extData comes back in the PayResp that
     * WXPayEntryActivity receives.
     */
    public static void payWechat(Activity activity, WXPayBean bean, String extData) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, bean.getAppId());
        api.registerApp(bean.getAppId());
        PayReq req = new PayReq();
        req.appId = bean.getAppId();
        req.partnerId = bean.getPartnerId();
        req.prepayId = bean.getPrepayId();
        req.packageValue = bean.getPackageValue();
        req.nonceStr = bean.getNonceStr();
        req.timeStamp = bean.getTimeStamp();
        req.sign = bean.getSign();
        req.extData = extData;
        if (!api.isWXAppInstalled() || !api.sendReq(req)) {
            Toast.makeText(activity, "无法打开微信支付，请确认已安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    public interface OnPayResultListener {
        void onAlipay(Map<String, String> result);
    }
}
