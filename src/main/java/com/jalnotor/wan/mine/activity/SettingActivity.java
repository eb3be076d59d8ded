/*
 * Settings screen with six rows: the two rule pages, cache clearing, update check, logout and
 * account cancellation. Server requests go through the AppImpl presenter with a request code.
 * Replies come back in onSuc, which branches on that code: 0 for the version check and
 * CANCEL_ACCOUNT for cancellation. Cache clearing, logout and cancellation each ask for
 * confirmation in a CommonDialog before acting. Cache clearing and logout act on local state only.
 */
package com.jalnotor.wan.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.home.activity.WebRuleActivity;
import com.jalnotor.wan.main.activity.MainActivity;
import com.jalnotor.wan.mine.bean.AppVersionBean;
import com.jalnotor.wan.mine.view.UpdateDialog;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;
import com.obridor.baselib.common.utils.UserManager;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.GlobalUtils;
import com.obridor.baselib.utils.Utils;
import com.obridor.baselib.widget.common.CommonDialog;

/**
 * 功   能：设置
 */
public class SettingActivity extends BaseActivity<IBaseLoadView, AppImpl> {


    /**
     * Request code passed to presenter.cancelAccount and matched again in onSuc. It must stay
     * different from 0, which the update check uses.
     */
    int CANCEL_ACCOUNT = 1012;

    @Override
    protected void createPresenter() {
        // The presenter created here sends every request in onClick, and its replies arrive in
        // onSuc below.
        presenter = new AppImpl(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        settitle("设置");
        initGoBack();
    }

    /**
     * Each of these six ids gets a debounced listener in SettingActivity_ViewBinding, and all of
     * them land here. The switch then picks the action by view id.
     */
    @OnClick({R.id.item_privacy, R.id.item_update, R.id.item_xieyi, R.id.item_clear, R.id.item_logout,R.id.item_cancel_account})
    public void onClick(View view) {
        // The click is dropped when isClickFast returns true for this view. This guard comes on
        // top of the binding's debouncing.
        if (isClickFast(view)){
            return;
        }
        switch (view.getId()) {
            case R.id.item_privacy://隐私政策
                // Both rule rows open WebRuleActivity. They differ only in the title and name
                // extras they pass.
                Intent productIntent = new Intent();
                productIntent.setClass(this, WebRuleActivity.class);
                productIntent.putExtra("title", "隐私政策");
                productIntent.putExtra("name", "PRIVACY_POLICY");
                startActivity(productIntent);
                break;
            case R.id.item_xieyi://用户协议
                Intent deliveryIntent = new Intent();
                deliveryIntent.setClass(this, WebRuleActivity.class);
                deliveryIntent.putExtra("title", "用户协议");
                deliveryIntent.putExtra("name", "AGREEMENT");
                startActivity(deliveryIntent);
                break;

            case R.id.item_clear:

                // "0k" is the fallback when the size lookup throws. In that case the no-cache
                // toast shows instead of the dialog. The test below is an exact string match
                // against "0k".
                String num = "0k";
                try {
                    num = GlobalUtils.getTotalCacheSize(SettingActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("---", "e == " + e.toString());
                }
                if (num.equals("0k")) {
                    toast("暂无缓存");
                    return;
                }
                // The dialog shows the size text obtained above. It closes only through one of its
                // two buttons.
                final CommonDialog commonDialog = new CommonDialog(this);
                commonDialog.show();
                commonDialog.setMsg("可释放" + num + "缓存，是否清除？");
                commonDialog.setCancelListener("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commonDialog.dismiss();
                    }
                });
                commonDialog.setSureListener("清除", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The boolean from clearAllCache picks the toast. The dialog is dismissed
                        // whether clearing worked or not.
                        if (GlobalUtils.clearAllCache(SettingActivity.this)) {
                            toast("清除成功");
                        } else {
                            toast("清除失败");
                        }
                        commonDialog.dismiss();
                    }
                });
                break;
            case R.id.item_update://更新

                // Request code 0 sends the reply to the version branch of onSuc.
                presenter.getBuildVersion(0);

                break;
            case R.id.item_logout://退出登录

                final CommonDialog dialog = new CommonDialog(this);
                dialog.show();
                dialog.setMsg("您确定要退出该账号？");
                dialog.setSureListener("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Order on confirm: clear the stored user, open MainActivity with index 0,
                        // turn off push through PushAgent, then finish this screen. The push
                        // callbacks are empty, so a failure to disable push is not shown to the
                        // user.
                        dialog.dismiss();
                        toast("退出登录成功");


                        UserManager.sharedInstance(SettingActivity.this).logout();
                        startActivity(new Intent(SettingActivity.this, MainActivity.class).putExtra("index", 0));

                        PushAgent.getInstance(SettingActivity.this).disable(new IUmengCallback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onFailure(String s, String s1) {
                            }
                        });

                        finish();
                    }
                });
                dialog.setCancelListener("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }
                });
                break;
            case R.id.item_cancel_account:
                final CommonDialog dialog1 = new CommonDialog(this);
                dialog1.show();
                dialog1.setTitle("注销账户");
                dialog1.setMsg("确定要注销账号吗？，注销后账号将不可使用");
                dialog1.setSureListener("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed as soon as the request is sent. Only the
                        // CANCEL_ACCOUNT branch of onSuc reacts to the result.
                        presenter.cancelAccount(CANCEL_ACCOUNT);
                        dialog1.dismiss();
                    }
                });
                dialog1.setCancelListener("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    public void onSuc(int what, Object obj) {
        super.onSuc(what, obj);
        if (what == 0) {
            // Casting null to String does not throw in Java, so a null reply reaches the
            // up-to-date toast below.
            String response = (String) obj;
            if (obj == null) {
                toast("当前已是最新版本，无需升级。");
                return;
            }

            AppVersionBean versionBean = Utils.fromJson(response, AppVersionBean.class);
            String version = versionBean.getVersion();

            try {
                // The version must parse as an integer, and only values above the installed
                // version code open the update dialog. Equal or lower values show the up-to-date
                // toast. A non-numeric value throws into the empty catch, so nothing is shown.
                if (Integer.valueOf(version) > getPackageManager().getPackageInfo(getPackageName(), 0).versionCode) {
                    // For example, version "12" against an installed versionCode of 11 opens this
                    // dialog with the whole parsed bean.
                    UpdateDialog updateDialog = new UpdateDialog(this, versionBean);
                    updateDialog.show();
                } else {
                    toast("当前已是最新版本，无需升级。");
                }
            } catch (Exception e) {

            }
        } else if(what == CANCEL_ACCOUNT){
            // Unlike logout, this clears the stored user through updateLoginUser(null) and only
            // closes the screen, with no jump to MainActivity.
            toast("账号注销成功");
            UserManager.sharedInstance(this).updateLoginUser(null);
            finish();
        }
    }
}
