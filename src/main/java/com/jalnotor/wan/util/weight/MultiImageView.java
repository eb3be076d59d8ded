/*
 * setList replaces every child with one ImageView per entry, each loaded by Glide and holding its
 * position for the click listener. onMeasure sizes the cells from the width the parent offers.
 * onLayout then places children row by row using their measured width, so it relies on every cell
 * in one pass having the same size.
 */
package com.jalnotor.wan.util.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Pictures in a grid of square cells, three to a row (a single picture gets a cell twice as
 * wide); a tap on a picture reports its position.
 */
public class MultiImageView extends ViewGroup {
    private static final int COLUMNS = 3;
    /**
     * Space between cells, 4dp converted to px.
     */
    private final int gap;
    private OnItemClickListener onItemClickListener;

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = Math.round(4 * getResources().getDisplayMetrics().density);
    }

    /** Shows these pictures (URLs or paths) in place of the previous ones. */
    public void setList(List<String> list) {
        removeAllViews();
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            // Copied to a final local so each click reports its own index.
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(0xFFEEEEEE);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so setting it after setList still works.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
            addView(imageView);
            Glide.with(getContext()).load(list.get(i)).into(imageView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private int cellSize(int width) {
        // Width minus padding and the two gaps, split three ways; for example, width 330 with no
        // padding and a gap of 12 gives (330 - 24) / 3 = 102.
        return (width - getPaddingLeft() - getPaddingRight() - gap * (COLUMNS - 1)) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int cell = cellSize(width);
        int height = 0;
        if (count == 1) {
            // One picture spans two cells plus the gap between them, for example 2 * 102 + 12 =
            // 216, and stays square.
            int size = cell * 2 + gap;
            getChildAt(0).measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
            height = size;
        } else if (count > 1) {
            int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(spec, spec);
            }
            // Rounds up; for example, 4 pictures give 2 rows and a height of 2 * 102 + 12 = 216.
            int rows = (count + COLUMNS - 1) / COLUMNS;
            height = rows * cell + (rows - 1) * gap;
        }
        // An empty list measures to just the vertical padding.
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int size = child.getMeasuredWidth();
            // Column and row come from the index. With a single child, size is the double-width
            // cell, and i is 0, so it sits at the top-left.
            int x = getPaddingLeft() + (i % COLUMNS) * (size + gap);
            int y = getPaddingTop() + (i / COLUMNS) * (size + gap);
            child.layout(x, y, x + size, y + size);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
