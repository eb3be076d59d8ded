/*
 * The clear button lives in the end compound-drawable slot. It is taken from the layout when the
 * view is built. On every text change and focus change it is put into that slot or taken out of
 * it. A touch released over it clears the text.
 */
package com.obridor.baselib.common.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText with a clear button at its end, shown while it has focus and text; tapping the button
 * empties the field. The button is the layout's drawableEnd/drawableRight, or the platform's
 * clear icon.
 */
public class ClearEditText extends AppCompatEditText {
    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 is the end slot of the relative drawables, or the right slot of the absolute
        // ones. The relative slot is tried first.
        clearDrawable = getCompoundDrawablesRelative()[2];
        if (clearDrawable == null) {
            clearDrawable = getCompoundDrawables()[2];
        }
        if (clearDrawable == null) {
            // The fallback icon is sized to 1.2 times the text size. For example, 16px text gives
            // Math.round(19.2) = 19, a 19px square.
            clearDrawable = context.getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
            int size = Math.round(getTextSize() * 1.2f);
            clearDrawable.setBounds(0, 0, size, size);
        } else if (clearDrawable.getBounds().isEmpty()) {
            // setCompoundDrawablesRelative draws a drawable with its own bounds, so empty bounds
            // are first filled from the drawable's intrinsic size.
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearButton();
            }
        });
        // Sets the starting state. Without focus or text, the end slot is emptied.
        updateClearButton();
    }

    private void updateClearButton() {
        Drawable[] d = getCompoundDrawablesRelative();
        boolean show = hasFocus() && length() > 0;
        // The start, top and bottom drawables are passed back unchanged; only the end slot is
        // switched.
        setCompoundDrawablesRelative(d[0], d[1], show ? clearDrawable : null, d[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // The null check skips any focus change that arrives before the constructor has set
        // clearDrawable.
        if (clearDrawable != null) {
            updateClearButton();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null) {
            // The hit area is measured in from the right edge. For example, width 300,
            // paddingRight 20 and a 40px icon make x from 240 to 280 clear the field.
            int buttonStart = getWidth() - getPaddingRight() - clearDrawable.getBounds().width();
            if (event.getX() >= buttonStart && event.getX() <= getWidth() - getPaddingRight()) {
                // Returning true consumes the release, so the superclass never sees this touch.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
