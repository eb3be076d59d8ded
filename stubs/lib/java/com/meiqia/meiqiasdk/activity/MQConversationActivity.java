/*
 * Shows only a title bar and a notice that online service is unavailable, led by the clientInfo
 * "name" if given; Meiqia's real screen runs a live chat instead.
 */
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meiqia.meiqiasdk.util.MQConfig;

import java.util.Map;

/**
 * Stand-in for Meiqia's chat screen (com.meiqia.meiqiasdk.activity.MQConversationActivity). No
 * chat service is reached from this build, so the screen says so under a title bar styled by
 * MQConfig.ui.
 */
public class MQConversationActivity extends Activity {
    public static final String CLIENT_INFO = "clientInfo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(pad, pad, pad, pad);
        ImageView back = new ImageView(this);
        if (MQConfig.ui.backArrowIconResId != 0) {
            back.setImageResource(MQConfig.ui.backArrowIconResId);
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bar.addView(back);
        TextView title = new TextView(this);
        title.setText("在线客服");
        title.setTextSize(18);
        title.setGravity(MQConfig.ui.titleGravity == MQConfig.ui.MQTitleGravity.CENTER ? Gravity.CENTER : Gravity.START);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        Map<?, ?> client = (Map<?, ?>) getIntent().getSerializableExtra(CLIENT_INFO);
        TextView body = new TextView(this);
        body.setPadding(pad, pad, pad, pad);
        body.setText((client != null && client.get("name") != null ? client.get("name") + "，" : "") + "在线客服暂不可用");
        root.addView(body);
        setContentView(root);
    }
}
