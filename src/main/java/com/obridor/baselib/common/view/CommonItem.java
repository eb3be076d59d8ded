/*
 * Builds a horizontal row in code from left to right, then applies the ci_* attributes. A row
 * built without attributes keeps the defaults: an empty title and right text, with everything else
 * hidden. The left icons and the hint show or hide by themselves as their content changes. The
 * badge stays hidden until the caller shows it. The switch and right image show only when their
 * attribute asks for them.
 */
package com.obridor.baselib.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;

import com.obridor.baselib.R;

/**
 * One settings-style row: left icons, a title over a hint, then an unread badge, a right text, a
 * right image and a switch. The hint shows only while it has text; the left icons only while they
 * have an image. leftImg has a fixed size, so Glide (which waits for a size) loads into it while it
 * is hidden and the icon then appears by itself.
 */
public class CommonItem extends LinearLayout {
    public ImageView leftImg;
    public ImageView leftImg1;
    public TextView titleTv;
    public TextView hint;
    public TextView unReadTv;
    public TextView rightText;
    public ImageView rightImgView;
    public CompoundButton switchBtn;

    public CommonItem(Context context) {
        this(context, null);
    }

    public CommonItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        leftImg = addIcon();
        // Only leftImg gets a fixed 40dp box. leftImg1 keeps wrap_content, capped at 40dp by
        // addIcon.
        leftImg.getLayoutParams().width = leftImg.getLayoutParams().height = dp(40);
        leftImg1 = addIcon();

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        // Width 0 with weight 1 makes the text column take all the width the right-side views
        // leave, which pushes those views to the row's end.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        titleTv = newText(15, Color.parseColor("#333333"));
        texts.addView(titleTv);
        hint = newText(12, Color.parseColor("#999999"));
        hint.setVisibility(GONE);
        hint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Visibility follows the text, so a plain setText on hint anywhere shows or hides
                // it without any other call.
                hint.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
            }
        });
        LayoutParams hintLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        hintLp.topMargin = dp(4);
        texts.addView(hint, hintLp);

        // The badge stays GONE here; the caller sets a count and makes it visible.
        unReadTv = newText(10, Color.WHITE);
        unReadTv.setGravity(Gravity.CENTER);
        unReadTv.setMinWidth(dp(18));
        unReadTv.setPadding(dp(4), 0, dp(4), 0);
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(Color.parseColor("#F23030"));
        // The radius is half the 18dp height, so a one-digit badge at its 18dp minimum width is a
        // circle and longer text becomes a pill.
        badge.setCornerRadius(dp(9));
        unReadTv.setBackground(badge);
        unReadTv.setVisibility(GONE);
        LayoutParams badgeLp = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(18));
        badgeLp.leftMargin = dp(8);
        addView(unReadTv, badgeLp);

        rightText = newText(14, Color.parseColor("#666666"));
        LayoutParams rightLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightLp.leftMargin = dp(8);
        addView(rightText, rightLp);

        rightImgView = new ImageView(context);
        rightImgView.setVisibility(GONE);
        LayoutParams arrowLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        arrowLp.leftMargin = dp(6);
        addView(rightImgView, arrowLp);

        switchBtn = new SwitchCompat(context);
        switchBtn.setVisibility(GONE);
        LayoutParams switchLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        switchLp.leftMargin = dp(8);
        addView(switchBtn, switchLp);

        // Without attributes, only the defaults set above apply.
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonItem);
        titleTv.setText(a.getString(R.styleable.CommonItem_ci_title));
        // hasValue keeps the default colour when the attribute is absent. Otherwise getColor would
        // fall back to 0, which is fully transparent.
        if (a.hasValue(R.styleable.CommonItem_ci_title_color)) {
            titleTv.setTextColor(a.getColor(R.styleable.CommonItem_ci_title_color, 0));
        }
        hint.setText(a.getString(R.styleable.CommonItem_ci_hint));
        rightText.setText(a.getString(R.styleable.CommonItem_ci_right_text));
        if (a.hasValue(R.styleable.CommonItem_ci_right_text_color)) {
            rightText.setTextColor(a.getColor(R.styleable.CommonItem_ci_right_text_color, 0));
        }
        // getDrawable returns null when the attribute is unset, and the override in addIcon then
        // keeps the icon hidden.
        leftImg.setImageDrawable(a.getDrawable(R.styleable.CommonItem_ci_left_img));
        leftImg1.setImageDrawable(a.getDrawable(R.styleable.CommonItem_ci_left_img1));
        Drawable arrow = a.getDrawable(R.styleable.CommonItem_ci_right_img);
        if (arrow != null) {
            rightImgView.setImageDrawable(arrow);
            rightImgView.setVisibility(VISIBLE);
        }
        // The switch is hidden unless ci_show_switch is true. Its checked state is left to the
        // caller.
        if (a.getBoolean(R.styleable.CommonItem_ci_show_switch, false)) {
            switchBtn.setVisibility(VISIBLE);
        }
        a.recycle();
    }

    /** A left icon that is shown exactly while it holds an image. */
    private ImageView addIcon() {
        // Only setImageDrawable is overridden, so visibility follows each drawable passed through
        // it.
        ImageView icon = new AppCompatImageView(getContext()) {
            @Override
            public void setImageDrawable(Drawable drawable) {
                super.setImageDrawable(drawable);
                setVisibility(drawable == null ? GONE : VISIBLE);
            }
        };
        icon.setVisibility(GONE);
        // adjustViewBounds with a 40dp maximum keeps the aspect ratio within 40dp. For example, an
        // 80×40 image shows as 40×20.
        icon.setAdjustViewBounds(true);
        icon.setMaxWidth(dp(40));
        icon.setMaxHeight(dp(40));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.rightMargin = dp(10);
        addView(icon, lp);
        return icon;
    }

    private TextView newText(int sp, int color) {
        TextView tv = new TextView(getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        return tv;
    }

    /**
     * The cast truncates. For example, 4dp at density 2.625 is 10.5px, which becomes 10.
     */
    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
