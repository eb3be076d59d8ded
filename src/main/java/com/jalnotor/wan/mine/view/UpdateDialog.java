/*
 * Dialog that shows update text from an AppVersionBean and starts an APK download when the user
 * taps update. A mandatory flag of 1 hides and disables the close icon and makes the dialog
 * non-cancelable, so tapping update is the only way on. Update first rejects an empty path, then
 * checks storage write permission; when it is granted it starts the download, saves the returned
 * id under "UPDATE_APK" and dismisses, otherwise it requests the permission with code 100 and
 * stays open.
 */
package com.jalnotor.wan.mine.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.luck.picture.lib.tools.ToastUtils;
import com.jalnotor.wan.R;
import com.jalnotor.wan.mine.bean.AppVersionBean;
import com.obridor.baselib.common.utils.AppUtils;
import com.obridor.baselib.utils.PreferenceUtil;

public class UpdateDialog extends Dialog {
    Context mContext;
    TextView tvContent;
    TextView tvTitle;
    AppVersionBean bean;

    public UpdateDialog(Context context) {
        super(context, R.style.DialogStyle);
        mContext = context;
    }

    public UpdateDialog(Context context, AppVersionBean bean) {
        super(context, R.style.DialogStyle);
        mContext = context;
        this.bean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_app);
        tvContent = findViewById(R.id.tv_content);
        tvContent.setText(bean.getContent());
        ImageView imgClose = findViewById(R.id.img_close);
        // Any value other than 1 is treated as optional, so the icon shows and back or outside
        // taps can close the dialog.
        if (bean.getIsMandatory() == 1) {
            // INVISIBLE rather than GONE keeps the icon's space, so the rest of the layout does
            // not shift.
            imgClose.setVisibility(View.INVISIBLE);
            imgClose.setEnabled(false);
            setCancelable(false);
        } else {
            imgClose.setEnabled(true);
            imgClose.setVisibility(View.VISIBLE);
            setCancelable(true);
        }
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.tv_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (TextUtils.isEmpty(bean.getPath())) {
                    ToastUtils.s(mContext, "更新地址为空");
                    return;
                }
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                    long loadId = AppUtils.startDownApk(mContext, bean.getPath(), "wanshop_release.apk", "");
                    // The fixed key means each new download overwrites the previously stored id;
                    // storing it in preferences keeps it after this dialog is gone.
                    PreferenceUtil.getIntance(mContext).putLong("UPDATE_APK", loadId);
                    ToastUtils.s(mContext, "下载中...");
                    dismiss();
                } else {
                    ToastUtils.s(mContext, "请开启相关权限后重试");
                    // The dialog stays open after the request, so once permission is granted the
                    // user taps update again to start the download.
                    requestPermission(100);
                }
            }
        });
    }

    private void requestPermission(int requestCode) {
        // The cast requires the dialog to have been built with an Activity context; any other
        // Context throws ClassCastException here, and the result arrives in that activity's
        // onRequestPermissionsResult with the given code.
        ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
    }
}
