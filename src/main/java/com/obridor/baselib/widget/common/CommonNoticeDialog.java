package com.obridor.baselib.widget.common;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.obridor.baselib.R;

/**
 * CommonDialog driven by DialogInterface listeners, as the screens' dialogShow* methods use it: a click
 * calls the listener (if any) with BUTTON_POSITIVE / BUTTON_NEGATIVE and closes the dialog. Without a
 * negative text only the positive button shows.
 */
public class CommonNoticeDialog extends CommonDialog {

    public CommonNoticeDialog(Context context) {
        super(context);
    }

    /**
     * Builds and shows one; positiveColorRes 0 keeps the default button colour.
     */
    public static CommonNoticeDialog show(Context context, String title, String msg,
                                          String positive, DialogInterface.OnClickListener posListener,
                                          String negative, DialogInterface.OnClickListener negListener,
                                          int positiveColorRes, boolean cancelable, boolean cancelOutside) {
        CommonNoticeDialog dialog = new CommonNoticeDialog(context);
        dialog.setTitle(title);
        dialog.setMsg(msg);
        dialog.button(dialog.sureView, positive, posListener, DialogInterface.BUTTON_POSITIVE);
        dialog.button(dialog.cancelView, negative, negListener, DialogInterface.BUTTON_NEGATIVE);
        if (negative == null) {
            dialog.cancelView.setVisibility(View.GONE);
            dialog.findViewById(R.id.v_dialog_divider).setVisibility(View.GONE);
        }
        if (positiveColorRes != 0) {
            dialog.sureView.setTextColor(context.getResources().getColor(positiveColorRes));
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelOutside);
        dialog.show();
        return dialog;
    }

    private void button(TextView view, String text, final DialogInterface.OnClickListener listener, final int which) {
        if (text != null) {
            view.setText(text);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(CommonNoticeDialog.this, which);
                }
                dismiss();
            }
        });
    }
}
