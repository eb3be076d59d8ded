package com.jalnotor.wan.goods;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Reads the rows of a RecyclerView the way its adapter draws them, without a layout pass. */
public final class Rows {

    private Rows() {
    }

    /** The row at a position, bound by the list's adapter (its click listeners are the app's). */
    public static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The text of a view inside that row. */
    public static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** The text of the TextView with this id under root. */
    public static String shown(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String shown(Activity a, int id) {
        return shown(a.getWindow().getDecorView(), id);
    }

    public static String shown(Dialog d, int id) {
        return shown(d.getWindow().getDecorView(), id);
    }

    /** Whether a shown TextView under root (the root included) has exactly this text. */
    public static boolean shows(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * Clicks as a user does: Butterknife's click listeners take no second click until the main looper has run,
     * so it is idled after each click.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits out the app's 800 ms guard against double taps (ToolUtils.isFastClick, wall-clock time). */
    public static void later() {
        try {
            Thread.sleep(850);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Rows in the list; 0 while it has no adapter yet. */
    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
