/*
 * Builds a compound view for a row with an image and two text lines. Each constructor calls init,
 * which reads three styled attributes by position, inflates layout_img_item into this
 * RelativeLayout and binds the values to the child views. The public img, tv1 and tv2 fields let
 * callers change the row after it is built.
 */
package com.jalnotor.wan.base.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnotor.wan.R;

public class CommonImgItem extends RelativeLayout {

    public ImageView img;
    public TextView tv1;
    public TextView tv2;

    /**
     * Code-only constructor: attrs is null, so init gets no XML values and the drawable and both
     * strings come back null.
     */
    public CommonImgItem(Context context) {
        super(context);
        init(context, null);
    }

    public CommonImgItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CommonImgItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public CommonImgItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Indices 0, 1 and 4 refer to positions in the R.styleable.CommonImgItem array, not to
     * attribute ids, so reordering that declaration changes which values are read here.
     */
    public void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonImgItem);
        Drawable drawable = typedArray.getDrawable(0);
        String title = typedArray.getString(1);
        String desc = typedArray.getString(4);

        // All values are copied out before recycle, because the TypedArray must not be read after
        // it is returned to the pool.
        typedArray.recycle();

        // Passing this as the root attaches the inflated children directly to this layout, so the
        // findViewById calls below search this view's own hierarchy.
        LayoutInflater.from(context).inflate(R.layout.layout_img_item, this);
        img = findViewById(R.id.img);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        img.setBackground(drawable);
        tv1.setText(title);
        tv2.setText(desc);

    }
}
