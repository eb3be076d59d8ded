package com.king.zxing;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for ZXingLite's CaptureActivity (com.king.zxing). Scanning is a device feature (camera
 * and decoder); the stand-in shows the subclass's layout and hands back what it is given: the
 * scanned text delivered to onResultCallback returns to the caller as RESULT_OK with extra
 * "SCAN_RESULT".
 */
public abstract class CaptureActivity extends AppCompatActivity {
    public static final String SCAN_RESULT = "SCAN_RESULT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }

    public abstract int getLayoutId();

    /** Receives a scanned text and returns it to the caller. */
    public boolean onResultCallback(String result) {
        setResult(RESULT_OK, new Intent().putExtra(SCAN_RESULT, result));
        finish();
        return true;
    }
}
