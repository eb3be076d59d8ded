package com.jalnotor.wan.mine;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obridor.baselib.common.utils.ToolUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Reads a screen as a user sees it: lays it out, then collects the texts of its shown views. */
final class Look {

    private Look() {
    }

    /** Lays the window out at a phone's size, so lists bind their rows. */
    static View root(Activity a) {
        return root(a.getWindow().getDecorView());
    }

    static View root(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
        return v;
    }

    /** The texts of every shown TextView, in layout order, joined by '|'. */
    static String texts(Activity a) {
        return texts(root(a));
    }

    static String texts(View v) {
        List<TextView> all = new ArrayList<>();
        collect(v, all);
        StringBuilder b = new StringBuilder();
        for (TextView t : all) if (t.getText().length() > 0) b.append(t.getText()).append('|');
        return b.toString();
    }

    /** The shown TextView whose text is exactly this. */
    static TextView text(Activity a, String s) {
        List<TextView> all = new ArrayList<>();
        collect(root(a), all);
        for (TextView t : all) if (t.getText().toString().equals(s)) return t;
        throw new AssertionError("no \"" + s + "\" in " + texts(a));
    }

    /** The first shown view of this type. */
    static <T extends View> T find(Activity a, Class<T> type) {
        return find(root(a), type);
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }

    /** Clicks as a user does, a while after any earlier click (ToolUtils.isFastClick drops taps within 800 ms). */
    static void click(View v) {
        try {
            Field f = ToolUtils.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        v.performClick();
    }

    private static void collect(View v, List<TextView> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add((TextView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
