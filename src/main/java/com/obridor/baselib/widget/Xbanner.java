package com.obridor.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.zk.banner.Banner;

/**
 * The zk banner for pages that scroll vertically: once a drag is more sideways than up or down,
 * the scrolling parent stops taking the touch, so the banner pages instead of the page scrolling.
 */
public class Xbanner extends Banner {
    private float downX;
    private float downY;

    public Xbanner(Context context) {
        super(context);
    }

    public Xbanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (getParent() != null && Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
