package com.obridor.baselib.widget.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obridor.baselib.R;

/**
 * The empty / error page laid over a screen's content: a picture, a message and, when a listener is
 * given, a button that calls it. Touches outside the button reach the content below.
 */
public class ThrowLayout extends FrameLayout {

    public interface OnRetryListener {
        void onRetry();
    }

    private final ImageView imgView;
    private final TextView msgView;
    private final TextView retryView;

    public ThrowLayout(Context context) {
        this(context, null);
    }

    public ThrowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.throw_layout, this, true);
        imgView = findViewById(R.id.iv_throw_img);
        msgView = findViewById(R.id.tv_throw_msg);
        retryView = findViewById(R.id.tv_throw_retry);
    }

    /**
     * Shows the page; imgRes 0 shows no picture, a null listener no button.
     */
    public void show(String msg, int imgRes, String retryText, final OnRetryListener listener) {
        msgView.setText(msg);
        imgView.setVisibility(imgRes == 0 ? GONE : VISIBLE);
        if (imgRes != 0) {
            imgView.setImageResource(imgRes);
        }
        retryView.setVisibility(listener == null ? GONE : VISIBLE);
        retryView.setText(retryText);
        retryView.setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRetry();
            }
        });
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
