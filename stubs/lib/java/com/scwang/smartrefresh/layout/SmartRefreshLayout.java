package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout). (The
 * served 2.x kernel is built on the pre-AndroidX support library, so it cannot be handed on to.)
 * Pulling the content down from its top starts a refresh, pulling it up from its bottom a load
 * more; a text header and footer tell the state until the finish calls end it.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private final TextView header;
    private final TextView footer;
    private final int touchSlop;
    private final int trigger;
    private OnRefreshLoadMoreListener listener;
    private boolean enableRefresh = true, enableLoadMore = true;
    private boolean refreshing, loading, noMoreData;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int pulling;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = (int) (60 * getResources().getDisplayMetrics().density);
        header = label(context);
        footer = label(context);
    }

    private TextView label(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        tv.setPadding(0, pad, 0, pad);
        tv.setVisibility(GONE);
        return tv;
    }

    /**
     * Every inflated child gets an equal share of the height, and the text header and footer are
     * added around them. The library instead takes at most three children as header, content and
     * footer.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        showFooter();
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        header.setVisibility(GONE);
        return this;
    }

    @Override
    public RefreshLayout finishRefreshWithNoMoreData() {
        noMoreData = true;
        finishRefresh();
        showFooter();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        showFooter();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        return finishLoadMore();
    }

    public RefreshLayout resetNoMoreData() {
        noMoreData = false;
        showFooter();
        return this;
    }

    private void showFooter() {
        footer.setText(loading ? "正在加载..." : "没有更多数据了");
        footer.setVisibility(loading || (noMoreData && enableLoadMore) ? VISIBLE : GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return track(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    /** Follows a pull; true once one has started, so this layout takes the gesture. */
    private boolean track(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (pulling == 0 && !refreshing && !loading) {
                    if (dy > touchSlop && enableRefresh && !canScroll(this, -1)) {
                        pulling = 1;
                    } else if (dy < -touchSlop && enableLoadMore && !noMoreData && !canScroll(this, 1)) {
                        pulling = -1;
                    }
                }
                if (pulling != 0) {
                    TextView label = pulling == 1 ? header : footer;
                    // Only the label text changes while pulling. The library moves the content and
                    // header with the finger, and animates them closed when a finish call comes;
                    // here finishRefresh hides the header at once.
                    boolean ready = dy * pulling >= trigger;
                    label.setText(pulling == 1 ? (ready ? "释放立即刷新" : "下拉可以刷新") : (ready ? "释放立即加载" : "上拉加载更多"));
                    label.setVisibility(VISIBLE);
                }
                return pulling != 0;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean was = pulling != 0;
                boolean ready = ev.getActionMasked() == MotionEvent.ACTION_UP && dy * pulling >= trigger;
                if (pulling == 1 && ready) {
                    refreshing = true;
                    noMoreData = false;
                    header.setText("正在刷新...");
                    showFooter();
                    if (listener != null) {
                        listener.onRefresh(this);
                    }
                } else if (pulling == -1 && ready) {
                    loading = true;
                    showFooter();
                    if (listener != null) {
                        listener.onLoadMore(this);
                    }
                } else if (pulling == 1) {
                    header.setVisibility(GONE);
                } else if (pulling == -1) {
                    showFooter();
                }
                pulling = 0;
                return was;
            default:
                return pulling != 0;
        }
    }

    /** Whether a shown view inside (not the header or footer) can still scroll in that direction. */
    private boolean canScroll(View view, int direction) {
        if (view != this && view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child != header && child != footer && child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
