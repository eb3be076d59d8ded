/*
 * goMain is the one way forward, shared by the delayed Runnable, the tv_pass tap and the agree
 * button. It removes the pending post and stops once the activity is finishing, so MainActivity is
 * started at most once. Within this class, only the agree button writes IS_FIRST, so here the flag
 * means consent has been given.
 */
package com.jalnotor.wan.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnotor.wan.R;
import com.jalnotor.wan.login.dialog.FirstDialog;
import com.jalnotor.wan.main.activity.MainActivity;
import com.jalnotor.wan.push.PushHelper;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.utils.PreferenceUtil;

/**
 * Launcher. The first launch asks for consent with FirstDialog; later launches go on to
 * MainActivity after a short delay, or at once when tv_pass is tapped.
 */
public class SplashActivity extends BaseActivity {
    @BindView(R.id.tv_pass)
    TextView tvPass;

    private final Handler handler = new Handler();
    private final Runnable toMain = new Runnable() {
        @Override
        public void run() {
            goMain();
        }
    };

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_splash;
    }

    @Override
    protected void createPresenter() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (PreferenceUtil.getIntance(this).getBoolean("IS_FIRST")) {
            handler.postDelayed(toMain, 2000);
        } else {
            // Hiding the skip on this path leaves the dialog as the only way past the splash.
            tvPass.setVisibility(View.GONE);
            showFirstDialog();
        }
    }

    private void showFirstDialog() {
        final FirstDialog dialog = new FirstDialog(this);
        // Non-cancelable, so neither back nor an outside tap can close it without a choice.
        dialog.setCancelable(false);
        // The setters only work once the dialog has created its views, so show() comes first.
        dialog.show();
        dialog.setCancelListener("不同意", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Declining writes nothing, so the next launch shows the dialog again.
                finish();
            }
        });
        dialog.setSureListener("同意", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Stored before the SDK set-up and goMain, so consent is kept even if a later step
                // in this handler throws.
                PreferenceUtil.getIntance(SplashActivity.this).putBoolean("IS_FIRST", true);
                // MApplication skipped share and push set-up for this launch; run it now.
                UMConfigure.init(getApplicationContext(), "YOUR_UMENG_APPKEY", "umeng",
                        UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");
                PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
                PlatformConfig.setWXFileProvider("com.jalnotor.wan.fileprovider");
                PushHelper.init(getApplicationContext());
                goMain();
            }
        });
    }

    @OnClick(R.id.tv_pass)
    void onClick() {
        goMain();
    }

    private void goMain() {
        // Removing the post first means a tap during the 2000 ms wait is not followed by a second
        // call from toMain.
        handler.removeCallbacks(toMain);
        // Any call after finish() returns here.
        if (isFinishing()) {
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Otherwise, leaving during the wait would let toMain run for an already destroyed
        // activity.
        handler.removeCallbacks(toMain);
        super.onDestroy();
    }
}
