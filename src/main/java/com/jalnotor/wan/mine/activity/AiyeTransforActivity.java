/*
 * Collects an invitation code, a phone number and an amount and submits them as a transfer under
 * request id TO_TRANSFOR; on success it shows a toast and closes the screen. The code can also be
 * filled in by scanning. The scan button checks the camera permission and asks for it if it is
 * missing; otherwise it opens ScanActivity, whose result is checked and parsed in
 * onActivityResult.
 */
package com.jalnotor.wan.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.obridor.baselib.common.base.BaseConfig;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;

public class AiyeTransforActivity extends BaseActivity<IBaseLoadView, AppImpl> {
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_money)
    EditText edMoney;
    @BindView(R.id.ed_code)
    EditText edCode;
    /**
     * Serves both as the presenter request id of the transfer and as the request code of the
     * camera permission request.
     */
    public static final int TO_TRANSFOR = 100;
    private static final int SCAN = 1001;

    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_aiye_transfor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("转账");
        initGoBack();
    }

    @OnClick({R.id.tv_sure, R.id.img_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                String code = edCode.getText().toString();
                String phone = edPhone.getText().toString();
                String money = edMoney.getText().toString();
                // The checks run in the order code, phone, amount, and only the first empty field
                // is reported.
                if (TextUtils.isEmpty(code)) {
                    toast("请输入邀请码");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    toast("请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(money)) {
                    toast("请输入要转账的艾叶金额");
                    return;
                }
                presenter.aiyeTransfor(TO_TRANSFOR, code, phone, money);
                break;
            case R.id.img_scan:
                // Without the camera permission the scanner is not opened on this tap.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    toast("请先开启相机权限");
                    requestPermission(TO_TRANSFOR);
                    return;
                }
                startActivityForResult(new Intent(this, ScanActivity.class), SCAN);
                break;
        }
    }

    @Override
    public void onSuc(int type, Object data) {
        super.onSuc(type, data);
        if (type == TO_TRANSFOR) {
            toast("转账成功");
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SCAN) {
            if (data == null) {
                return;
            }
            String scanResult = data.getStringExtra("SCAN_RESULT");
            // only invitation links of the app are accepted; the code follows the '='
            if (!scanResult.startsWith(BaseConfig.ROOT_SERVER_INVITE_CODE)) {
                toast("二维码无效");
                return;
            }
            // For example, a link ending in code=AB12 splits into two parts and AB12 goes into the
            // code field. With more than one '=', only the text between the first two is used.
            // With no '=', s[1] is out of range, which is caught and reported as invalid.
            String[] s = scanResult.split("=");
            try {
                edCode.setText(s[1]);
            } catch (Exception e) {
                toast("二维码无效");
                return;
            }
        }
        // Reached for other request codes and after a successful scan, but not after the early
        // returns above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void requestPermission(int type) {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, type);
    }
}
