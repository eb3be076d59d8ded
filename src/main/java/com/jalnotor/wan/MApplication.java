/*
 * Sets up third-party SDKs when the process starts and keeps a static handle to the application.
 * Push setup always pre-initializes Umeng, but finishes full setup (share config plus
 * PushHelper.init) only when the stored IS_FIRST flag is true: on a background thread in the main
 * process, and inline in other processes. Chat setup registers the Meiqia key, then styles the
 * chat screen.
 */
package com.jalnotor.wan;

import android.util.Log;

import com.meiqia.core.MQManager;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.jalnotor.wan.push.PushHelper;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.socialize.PlatformConfig;
import com.obridor.baselib.BaseApplication;
import com.obridor.baselib.utils.PreferenceUtil;

public class MApplication extends BaseApplication {
    private static MApplication context;
    @Override
    public void onCreate() {
        super.onCreate();
         context = this;
        initPushSDK();
        initMeiqiaSDK();
        MQManager.setDebugMode(true);
    }

    /**
     * Full Umeng init for the phone device type on channel "umeng", followed by the share platform
     * credentials and the FileProvider authority; it is reached only through initPushSDK after the
     * flag check.
     */
    private void initUmShare(){

        UMConfigure.init(this,"YOUR_UMENG_APPKEY" /* appkey */, "umeng" /* channel */,
                UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET" /* Push secret */);

        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setWXFileProvider("com.jalnotor.wan.fileprovider");


    }

    private void initPushSDK() {
        UMConfigure.setLogEnabled(true);//设置组件化的Log开关,在初始化之前，调用以确保 init 时就已经是 debug 状态。
        UMConfigure.preInit(this,"YOUR_UMENG_APPKEY","YOUR_UMENG_PUSH_SECRET");
        PreferenceUtil prefer = PreferenceUtil.getIntance(this);
        boolean isFirst = prefer.getBoolean("IS_FIRST");
        Log.e("TAG", "agreed === "+isFirst);
        // When the flag is false, only preInit has run, so full init and PushHelper are skipped
        // for this launch.
        if(!isFirst){
            return;
        }
        boolean mainProgress = UMUtils.isMainProgress(this);
        Log.e("TAG", "isMainProcess === "+mainProgress);

        // Only the main process hands the work to a new thread, so onCreate does not wait on it.
        if(mainProgress) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    initUmShare();
                    PushHelper.init(getApplicationContext());
                }
            }).start();
        }else{
            //若为其它进程，直接完整初始化
            initUmShare();
            PushHelper.init(getApplicationContext());
        }
    }

    public static MApplication getIntance(){
        // If onCreate has not yet stored the instance, this builds and caches a new MApplication.
        if(context==null){
            context = new MApplication();
        }

        return context;
    }



    //美洽
    private void initMeiqiaSDK() {
        //初始化美洽 
        MQManager.setDebugMode(true);
        MQConfig.init(this, "YOUR_MEIQIA_APP_KEY", new OnInitCallback() {
            @Override
            public void onSuccess(String clientId) {
            }

            @Override
            public void onFailure(int code, String message) {
                //初始化失败
            }
        });
        // Runs right after the init call whatever its outcome, since both callbacks are empty.
        customMeiqiaSDK();

}

        private void customMeiqiaSDK() {
                MQConfig.ui.titleGravity = MQConfig.ui.MQTitleGravity.CENTER;

//              设置返回箭头图标
            MQConfig.ui.backArrowIconResId = R.mipmap.icon_fanhui;

//              设置用户消息气泡颜色
            MQConfig.ui.rightChatBubbleColorResId = R.color.colorPrimary;
    }

}
