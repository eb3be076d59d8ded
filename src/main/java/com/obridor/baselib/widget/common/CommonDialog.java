/*
 * Builds the view in the constructor and keeps its four text views in protected fields for
 * subclasses to rewire. Both buttons start with a listener that only dismisses; setCancelListener
 * and setSureListener replace it, so a listener passed there must close the dialog itself if that
 * is wanted.
 */
package com.obridor.baselib.widget.common;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obridor.baselib.R;

/**
 * A confirm dialog: optional title, a message, and cancel / sure buttons. The setters work before or
 * after show(); a button whose listener was never set just closes the dialog.
 */
public class CommonDialog extends Dialog {

    protected final TextView titleView;
    protected final TextView msgView;
    protected final TextView cancelView;
    protected final TextView sureView;

    public CommonDialog(Context context) {
        super(context, R.style.DialogStyle);
        setContentView(R.layout.common_dialog);
        titleView = findViewById(R.id.tv_dialog_title);
        msgView = findViewById(R.id.tv_dialog_msg);
        cancelView = findViewById(R.id.tv_dialog_cancel);
        sureView = findViewById(R.id.tv_dialog_sure);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        cancelView.setOnClickListener(close);
        sureView.setOnClickListener(close);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        // Null or empty hides the title view, so the message stands alone.
        titleView.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public void setMsg(String msg) {
        msgView.setText(msg);
    }

    public void setCancelListener(String text, View.OnClickListener listener) {
        cancelView.setText(text);
        // A null listener leaves the button doing nothing when clicked, not even closing the
        // dialog.
        cancelView.setOnClickListener(listener);
    }

    public void setSureListener(String text, View.OnClickListener listener) {
        sureView.setText(text);
        sureView.setOnClickListener(listener);
    }
}
