/*
 * Shows a dialog with a title, a message and two buttons, where the message is the splash_tip
 * string with two character ranges turned into links. Each link opens WebRuleActivity with a
 * "title" and a "name" extra. Button texts and handlers go in through setCancelListener and
 * setSureListener, which take effect only once onCreate has looked up the views.
 */
package com.jalnotor.wan.login.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalnotor.wan.R;
import com.jalnotor.wan.home.activity.WebRuleActivity;
import com.obridor.baselib.common.utils.ToolUtils;

public class FirstDialog extends Dialog {

    public TextView tvTitle;
    public TextView tvMsg;
    public TextView tvCancel;
    public TextView tvSure;
    /**
     * Kept so the span callbacks can start activities and read resources.
     */
    Context mContext;

    public FirstDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_first);
        tvTitle = findViewById(R.id.tv_title);
        tvMsg = findViewById(R.id.tv_msg);
        tvCancel = findViewById(R.id.tv_cancel);
        tvSure = findViewById(R.id.tv_sure);
        //设置控件属性
        /*
        //“协议”
        96-102
        //"隐私政策"
        103-109
         */
        SpannableString spannableString = new SpannableString(mContext.getString(R.string.splash_tip));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //处理点击事件
                if (ToolUtils.isFastClick()) {
                    // A click that ToolUtils.isFastClick flags is dropped before any Intent is
                    // built.
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(mContext, WebRuleActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("name", "AGREEMENT");
                mContext.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(mContext.getResources().getColor(R.color.colorPrimary)); //设置文字颜色
                // Drops the underline that ClickableSpan draws by default, so only the color marks
                // the link.
                ds.setUnderlineText(false);
            }
        };
        // The end offset is exclusive, so this link covers characters 96 to 101. splash_tip must
        // be long enough for both ranges or setSpan throws, and rewording the string means moving
        // these offsets.
        spannableString.setSpan(clickableSpan, 96, 102, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //处理点击事件
                if (ToolUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(mContext, WebRuleActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("name", "PRIVACY_POLICY");
                mContext.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(mContext.getResources().getColor(R.color.colorPrimary)); //设置文字颜色
                ds.setUnderlineText(false);
            }
        };
        // The second link covers characters 103 to 108, so the string needs at least 109
        // characters.
        spannableString.setSpan(clickableSpan1, 103, 109, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without the LinkMovementMethod set next, touches on the spans would not reach their
        // onClick.
        tvMsg.setText(spannableString);
        //开始响应点击事件
        tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setCancelListener(String cancel, View.OnClickListener onClickListener) {
        // tvCancel is null until onCreate runs, so a call made before the dialog is created does
        // nothing.
        if (tvCancel != null) {
            tvCancel.setText(cancel);
            tvCancel.setOnClickListener(onClickListener);
        }
    }

    public void setSureListener(String sure, View.OnClickListener onClickListener) {
        // Same rule as setCancelListener: it has an effect only after onCreate.
        if (tvSure != null) {
            tvSure.setText(sure);
            tvSure.setOnClickListener(onClickListener);
        }
    }

}
