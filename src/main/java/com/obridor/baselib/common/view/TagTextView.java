package com.obridor.baselib.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

/**
 * Text preceded by small coloured labels (for example a product name after its promotion tag).
 */
public class TagTextView extends AppCompatTextView {

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows each tag as a rounded label filled with the colour at the same index, then the text.
     */
    public void setContentAndTag(String text, List<String> tags, List<Integer> colors) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (tags != null) {
            for (int i = 0; i < tags.size(); i++) {
                int start = builder.length();
                builder.append(tags.get(i));
                int color = colors != null && i < colors.size() ? colors.get(i) : getCurrentTextColor();
                builder.setSpan(new TagSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(" ");
            }
        }
        if (text != null) {
            builder.append(text);
        }
        setText(builder);
    }

    /** Draws its text small and white on a rounded box of one colour. */
    private class TagSpan extends ReplacementSpan {
        private final int color;
        private final float padding = getResources().getDisplayMetrics().density * 4;

        TagSpan(int color) {
            this.color = color;
        }

        private Paint tagPaint(Paint paint) {
            Paint p = new Paint(paint);
            p.setTextSize(paint.getTextSize() * 0.75f);
            return p;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return Math.round(tagPaint(paint).measureText(text, start, end) + padding * 2);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Paint p = tagPaint(paint);
            Paint.FontMetrics tagFm = p.getFontMetrics();
            Paint.FontMetrics fm = paint.getFontMetrics();
            // The box is centred on the line's text, not on the whole line height.
            float centre = y + (fm.ascent + fm.descent) / 2;
            float half = (tagFm.descent - tagFm.ascent) / 2 + padding / 2;
            RectF box = new RectF(x, centre - half, x + p.measureText(text, start, end) + padding * 2, centre + half);
            p.setColor(color);
            p.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(box, padding, padding, p);
            p.setColor(Color.WHITE);
            canvas.drawText(text, start, end, x + padding, centre - (tagFm.ascent + tagFm.descent) / 2, p);
        }
    }
}
