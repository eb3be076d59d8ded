/*
 * Shows a wrap-sized dialog where the user types an invite code, ticks an agreement checkbox whose
 * trailing text opens the agreement page, and submits. Submission reaches the OnClickListener
 * given to the constructor only after both checks pass. The submit handler does not dismiss the
 * dialog. A second view dials a service phone number kept in preferences.
 */
package com.jalnotor.wan.goods.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.jalnotor.wan.R;
import com.jalnotor.wan.home.activity.WebRuleActivity;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.utils.CToast;
import com.obridor.baselib.utils.PreferenceUtil;

public class InviteCodeDialog extends Dialog {

    Context mContext;
    OnClickListener listener;

    /**
     * Receives the entered code, called only with non-empty text and the box ticked.
     */
    public interface OnClickListener {
        void toBind(String code);
    }

    public InviteCodeDialog(@NonNull Context context, OnClickListener listener) {
        super(context);
        this.mContext = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invite_code);
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        EditText edCode=findViewById(R.id.ed_code);
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read from preferences at tap time, so a value stored after the
                // dialog opened is still used; an empty value makes the tap do nothing.
                String string = PreferenceUtil.getIntance(mContext).getString("PHONE_SERVICE");
                if (!TextUtils.isEmpty(string)) {
                    ToolUtils.callPhone(mContext, string);
                }
            }
        });
        CheckBox rbAgree=findViewById(R.id.cb_agree);
        // Starts unticked on every onCreate, so agreement has to be given again each time the
        // dialog is built.
        rbAgree.setChecked(false);
        SpannableStringBuilder str = new SpannableStringBuilder(" 已全部阅读并同意该【用户协议】");
        // The span covers the last six characters, the bracketed agreement title: the text has 16
        // characters, so the span runs from index 10 to 16.
        str.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mContext.startActivity(new Intent(mContext, WebRuleActivity.class).putExtra("title", "用户协议").
                        putExtra("name", "AGREEMENT"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Colours the link with the primary colour and drops the default underline.
                ds.setColor(mContext.getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        }, str.length() - 6, str.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        rbAgree.setText(str);
        // Without LinkMovementMethod the ClickableSpan in the checkbox label would never receive
        // taps.
        rbAgree.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is passed on as typed, without trimming; only a truly empty field is
                // rejected here.
                String string = edCode.getText().toString();
                if (TextUtils.isEmpty(string)) {
                    CToast.showShort(mContext,"请填写邀请码");
                    return;
                }
                if (!rbAgree.isChecked()) {
                    CToast.showShort(mContext,"请同意用户协议");
                    return;
                }
                // With a null listener a valid submit does nothing.
                if (listener != null) {
                    listener.toBind(string);
                }
            }
        });

    }


}
