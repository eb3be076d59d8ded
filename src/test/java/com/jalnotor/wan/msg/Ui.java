package com.jalnotor.wan.msg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnotor.wan.R;
import com.obridor.baselib.common.utils.ToolUtils;

import java.lang.reflect.Field;

/** Reading the screens of the messages/posts tests: list rows, the title bar, texts; taps spaced as a user's. */
public final class Ui {
    private Ui() {
    }

    /** The row view at position i, after laying the list out on a phone-sized screen. */
    public static View row(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.getLayoutManager().findViewByPosition(i);
    }

    public static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_common_title)).getText().toString();
    }

    /** The message of the empty/error page. */
    public static String emptyPage(Activity a) {
        View page = a.findViewById(R.id.root_throw_layout);
        return page.getVisibility() == View.VISIBLE ? ((TextView) a.findViewById(R.id.tv_throw_msg)).getText().toString() : null;
    }

    /** Every visible text in the tree, joined by "|". */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }

    /** Clicks v as a user does, not within the app's fast-click window of the last tap. */
    public static void tap(View v) {
        try {
            Field f = ToolUtils.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Butterknife takes one click per main-looper turn.
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }
}
