/*
 * Every adapter item becomes a child view at once, and onLayout lines them up left to right to
 * find the content width. Scrolling is scrollTo on this view itself, kept within 0 to contentWidth
 * minus the view's width. The gesture detector drives drags, flings (through OverScroller and
 * computeScroll) and taps, which are hit-tested against child bounds in content coordinates. Any
 * adapter change rebuilds all children and returns the scroll to the start.
 */
package com.jalnotor.wan.util.weight;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.OverScroller;

/**
 * A one-row list that scrolls sideways: the adapter's views side by side, dragged or flung, and a
 * tap on one reported as an item click. A view without a width of its own is made square.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;
    /**
     * Width of the laid-out children plus horizontal padding, set in onLayout. maxScroll depends
     * on it, so it stays stale until the next layout pass.
     */
    private int contentWidth;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reset();
        }

        @Override
        public void onInvalidated() {
            reset();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops a fling that is still running, so the content holds still
                // under the finger.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Keeps a parent scroll container from taking over the gesture once the detector
                // reports a scroll.
                getParent().requestDisallowInterceptTouchEvent(true);
                // distanceX is the last move's change in the opposite sense to the finger
                // (positive when moving left), so adding it makes the content follow the finger.
                scrollTo(clampScroll(getScrollX() + (int) distanceX), 0);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Velocity is negated because a leftward fling (negative velocity) must raise
                // scrollX. The range is 0 to maxScroll, with no vertical motion.
                scroller.fling(getScrollX(), 0, (int) -velocityX, 0, 0, maxScroll(), 0, 0);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Converts the tap from view to content coordinates; for example, a tap at 50 with
                // scrollX 300 hits the child covering 350. A child's index equals its adapter
                // position because reset adds them in order.
                int x = (int) e.getX() + getScrollX();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (x >= child.getLeft() && x < child.getRight()) {
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        reset();
    }

    private void reset() {
        // The in-layout variants avoid a layout request per view; the requestLayout at the end
        // asks for one pass.
        removeAllViewsInLayout();
        scrollTo(0, 0);
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                // Each view is created fresh, with no convertView passed in.
                View child = adapter.getView(i, null, this);
                LayoutParams lp = child.getLayoutParams();
                if (lp == null) {
                    // A view without params gets a wrap-content width, so onMeasure measures it
                    // unconstrained and may then make it square.
                    lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                addViewInLayout(child, -1, lp, true);
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children take the exact height when this view has one; otherwise they measure at their
        // natural height.
        int childHeightSpec = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? heightMeasureSpec : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // Only a positive fixed width is enforced; wrap-content and match-parent (negative
            // constants) are measured without a bound.
            int widthSpec = lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(widthSpec, childHeightSpec);
            // A view with no width of its own but some height is measured again with its width set
            // to its height; for example, 0 by 120 becomes 120 by 120.
            if (child.getMeasuredWidth() == 0 && child.getMeasuredHeight() > 0) {
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY), childHeightSpec);
            }
            height = Math.max(height, child.getMeasuredHeight());
        }
        // Width follows the parent's spec rather than the content, since the content scrolls;
        // height is the tallest child plus vertical padding.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        contentWidth = x + getPaddingRight();
        // Re-clamps after layout, since fewer items or a wider view can leave scrollX past the new
        // maximum.
        scrollTo(clampScroll(getScrollX()), 0);
    }

    private int maxScroll() {
        // Zero when the content fits. For example, content 900 wide in a 1080-wide view cannot
        // scroll, while content 1500 wide scrolls up to 420.
        return Math.max(0, contentWidth - getWidth());
    }

    private int clampScroll(int x) {
        return Math.max(0, Math.min(x, maxScroll()));
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Applies each fling step and asks for another frame until the scroller finishes.
            scrollTo(clampScroll(scroller.getCurrX()), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Drags and taps belong to the strip, not to the item views.
        gestureDetector.onTouchEvent(ev);
        // Returning true only on a move lets a touch-down still reach the children, while any move
        // takes the rest of the gesture away from them.
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /**
     * There is no selection here: getSelectedView always returns null and setSelection does
     * nothing.
     */
    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }
}
