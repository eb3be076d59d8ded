/*
 * Scan screen built on the zxing CaptureActivity, using its own layout. The shared header's title
 * is hidden and its back arrow closes the screen.
 */
package com.jalnotor.wan.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.king.zxing.CaptureActivity;
import com.jalnotor.wan.R;

public class ScanActivity  extends CaptureActivity {

    TextView tvTitle;
    ImageView iv_common_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These lookups come after super.onCreate so that the layout returned by getLayoutId is
        // already in place.
        iv_common_back = findViewById(R.id.iv_common_back);
        tvTitle =findViewById(R.id.tv_common_title);
        tvTitle.setVisibility(View.GONE);
        iv_common_back.setVisibility(View.VISIBLE);
        iv_common_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_scan;
    }
}
