/*
 * Receives WeChat SDK callbacks: onCreate and onNewIntent hand each intent to the IWXAPI, which
 * calls onReq or onResp here. A successful pay result closes any open order confirmation screen
 * and opens a success screen chosen from the extData string. Cancel and failure show a toast.
 */
package com.jalnotor.wan.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.luck.picture.lib.tools.ToastUtils;
import com.jalnotor.wan.order.activity.ConfirmOrderActivity;
import com.jalnotor.wan.order.activity.GroupSucActivity;
import com.jalnotor.wan.order.activity.PaySucActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obridor.baselib.utils.LogUtils;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes later getIntent calls return this intent instead of the one that first started the
        // activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests are only logged; this path does not finish the activity.
        Log.e("---", req.getType() + req.toString());
    }

    @Override
    public void onResp(BaseResp resp) {
        try {
            if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
                WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) resp;
                String extraData = launchMiniProgramResp.extMsg;
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        } finally {
            // This sits in finally, so pay handling runs even if reading a mini-program response
            // threw.
            if (resp instanceof PayResp) {
                // WeChat codes: 0 is success, -2 is user cancel, -3 is send failure; any other
                // code shows nothing.
                if (((PayResp) resp).errCode == 0) {
                    try {
                        // Static reference kept by ConfirmOrderActivity; finishing it stops the
                        // user returning to the confirmation screen after paying.
                        if(ConfirmOrderActivity.activity!=null){
                            ConfirmOrderActivity.activity.finish();
                        }
                        // extData is "key=value" pairs joined by '&'; the first value "4" marks a group order
                        String[] strings = ((PayResp) resp).extData.split("&");
                        String[] strings0 = strings[0].split("=");
                        String[] strings1 = strings[1].split("=");
                        // Only positions matter; keys are ignored. Example:
                        // type=4&orderId=10&teamOrderId=7&productId=3&imgPath=a.png&productName=Cup
                        // takes this branch with orderId 10 and teamOrderId 7, while other first
                        // values need only two pairs. Fewer pairs, a pair with no value, or a null
                        // extData throws. The exception is logged below and no success screen
                        // opens.
                        if (strings0[1].equals("4")){
                            String[] strings2 = strings[2].split("=");
                            String[] strings3 = strings[3].split("=");
                            String[] strings4 = strings[4].split("=");
                            String[] strings5 = strings[5].split("=");
                            startActivity(new Intent(this, GroupSucActivity.class)
                                    .putExtra("teamOrderId",strings2[1])
                                    .putExtra("orderId",strings1[1])
                                    .putExtra("productId",strings3[1])
                                    .putExtra("imgPath",strings4[1])
                                    .putExtra("productName",strings5[1]));
                        }else {
                            startActivity(new Intent(this, PaySucActivity.class).putExtra("orderId", strings1[1]));
                        }
                    } catch (Exception e) {
                        LogUtils.e(e.toString());
                    }
                } else if (((PayResp) resp).errCode == -2) {
                    ToastUtils.s(this, "支付被取消");
                } else if (((PayResp) resp).errCode == -3) {
                    ToastUtils.s(this, "支付失败：" + ((PayResp) resp).errStr);
                }
            }
            // Runs for every response, including non-payment ones and after caught exceptions.
            finish();
        }
    }
}
