/*
 * Builds its children in code: a label, an EditText and a TextView that share text size, colours
 * and hint. It then reads the cet_* attributes plus android:inputType and android:maxLength, and
 * lays the children out in a row, or in a column for multi-line input. Only one of editText and
 * contentTv is visible: editText by default, contentTv when cet_editable is false.
 */
package com.obridor.baselib.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.obridor.baselib.R;

/**
 * A labelled form row. Editable rows (the default) take input in editText; with
 * cet_editable="false" the row shows contentTv instead, a text the screen sets (for example from
 * a picker opened by tapping the row). A multi-line input type puts the label above the box.
 */
public class CommonEditTextItem extends LinearLayout {
    public TextView titleTv;
    public EditText editText;
    public TextView contentTv;

    public CommonEditTextItem(Context context) {
        this(context, null);
    }

    public CommonEditTextItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        titleTv = new TextView(context);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleTv.setTextColor(Color.parseColor("#333333"));
        editText = new AppCompatEditText(context);
        contentTv = new TextView(context);
        // Both value views get the same look, with background and padding removed. The field
        // therefore shows no underline, and swapping one view for the other does not shift the
        // text.
        for (TextView tv : new TextView[]{editText, contentTv}) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setHintTextColor(Color.parseColor("#999999"));
            tv.setBackground(null);
            tv.setPadding(0, 0, 0, 0);
        }
        // contentTv stays hidden until the non-editable case below swaps the two views.
        contentTv.setVisibility(GONE);

        String title = null;
        String hintText = null;
        boolean editable = true;
        int inputType = InputType.TYPE_CLASS_TEXT;
        // -1 means no limit. Only a value of 0 or more installs a filter, and 0 would block all
        // input.
        int maxLength = -1;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonEditTextItem);
            title = a.getString(R.styleable.CommonEditTextItem_cet_title);
            hintText = a.getString(R.styleable.CommonEditTextItem_cet_hint);
            editable = a.getBoolean(R.styleable.CommonEditTextItem_cet_editable, true);
            // Taken from android:inputType. When that is absent, the field takes plain single-line
            // text.
            inputType = a.getInt(R.styleable.CommonEditTextItem_android_inputType, inputType);
            maxLength = a.getInt(R.styleable.CommonEditTextItem_android_maxLength, -1);
            a.recycle();
        }
        titleTv.setText(title);
        editText.setHint(hintText);
        contentTv.setHint(hintText);
        editText.setInputType(inputType);
        if (maxLength >= 0) {
            // setFilters replaces any filters already on the field with this single length filter.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }

        // For example, textMultiLine (TYPE_CLASS_TEXT | TYPE_TEXT_FLAG_MULTI_LINE) sets this bit,
        // while plain text does not.
        boolean multiLine = (inputType & InputType.TYPE_TEXT_FLAG_MULTI_LINE) != 0;
        if (multiLine) {
            setOrientation(VERTICAL);
            setGravity(Gravity.NO_GRAVITY);
            editText.setGravity(Gravity.TOP | Gravity.START);
            editText.setMinLines(4);
            addView(titleTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            // Height 0 with weight 1 lets the box take the column's spare height. minLines 4 keeps
            // it at least four lines tall.
            LayoutParams boxLp = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1);
            // A 10dp gap under the label, converted to pixels for this display.
            boxLp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
            addView(editText, boxLp);
            addView(contentTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        } else {
            setOrientation(HORIZONTAL);
            // A fixed 90dp label column, so stacked rows line up their inputs regardless of label
            // length.
            int labelWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, getResources().getDisplayMetrics());
            addView(titleTv, new LayoutParams(labelWidth, LayoutParams.WRAP_CONTENT));
            // editText and contentTv both weigh 1 in the remaining width. One of them is GONE, so
            // the visible one takes all of that width.
            addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            addView(contentTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        if (!editable) {
            editText.setVisibility(GONE);
            contentTv.setVisibility(VISIBLE);
            // Clickable so the row itself takes taps and shows a pressed state, since there is no
            // field to tap.
            setClickable(true);
        }
    }
}
