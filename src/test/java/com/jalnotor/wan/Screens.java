package com.jalnotor.wan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obridor.baselib.common.utils.ToolUtils;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/** What the tests share on screen: clicking as a user does, reading texts, rows and dialogs, the next screen, toasts. */
public final class Screens {

    private Screens() {
    }

    /** Clicks as Butterknife needs: it takes the next click only once the main looper has run again, so it idles after. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    /** Taps as a user does, a while after the last tap: the app's fast-click guard (ToolUtils.isFastClick) cleared, the looper idled first. */
    public static void tap(View v) {
        clearGuard();
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    /** Like tap, but lets two seconds of the looper's clock pass first (delayed work runs) and idles after the click. */
    public static void tapLater(View v) {
        clearGuard();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clearGuard() {
        try {
            Field f = ToolUtils.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits as a user would between taps, past the app's double-tap guard (800 ms of wall-clock time). */
    public static void pause() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(850);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Lays the window out at a phone's size, so lists bind their rows. */
    public static View layout(Activity a) {
        return layout(a.getWindow().getDecorView());
    }

    public static View layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
        return v;
    }

    /** The screen's shown texts, after laying it out, each followed by '|'. */
    public static String texts(Activity a) {
        return texts(layout(a));
    }

    /** Every shown non-empty text in the tree, in layout order, each followed by '|'. */
    public static String texts(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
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

    /** The common title bar's title. */
    public static String title(Activity a) {
        return shown(a, R.id.tv_common_title);
    }

    /** The message of the empty/error page, or null while it is hidden. */
    public static String emptyPage(Activity a) {
        return a.findViewById(R.id.root_throw_layout).getVisibility() == View.VISIBLE ? shown(a, R.id.tv_throw_msg) : null;
    }

    /** The shown TextView under root (the root included) whose text is exactly this, or null. */
    public static TextView find(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    public static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    /** As find, failing when no such view is shown. */
    public static TextView get(View root, String text) {
        TextView t = find(root, text);
        assertNotNull("no \"" + text + "\" in " + texts(root), t);
        return t;
    }

    /** As get, on the screen laid out first. */
    public static TextView get(Activity a, String text) {
        return get(layout(a), text);
    }

    /** The first shown view of this type on the laid-out screen, or null. */
    public static <T extends View> T find(Activity a, Class<T> type) {
        return find(layout(a), type);
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }

    /** The row view at the position, after laying the list out on a phone-sized screen. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The row at a position bound by the list's adapter into a fresh holder, without a layout pass (its listeners are the app's). */
    @SuppressWarnings("unchecked")
    public static View bound(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The text of a view inside the bound row at that position. */
    public static String text(RecyclerView list, int position, int id) {
        return shown(bound(list, position), id);
    }

    /** Rows in the list; 0 while it has no adapter yet. */
    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The view with this id in the newest shown dialog that has one, or null. */
    public static <T extends View> T inDialog(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            T v = shown.get(i).getWindow().getDecorView().findViewById(id);
            if (v != null && shown.get(i).isShowing()) return v;
        }
        return null;
    }

    /** Waits until the screens' progress dialogs are gone (every request answered). */
    public static void settle() {
        Shop.until(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                View content = d.getWindow().getDecorView().findViewById(android.R.id.content);
                if (d.isShowing() && content instanceof ViewGroup && ((ViewGroup) content).getChildAt(0) instanceof ProgressBar) return false;
            }
            return true;
        });
    }

    /** Taps "确定" in the open CommonDialog. */
    public static void sure() {
        Shop.until(() -> inDialog(R.id.tv_dialog_sure) != null);
        tapLater(inDialog(R.id.tv_dialog_sure));
    }

    /** The next started activity, which must be of the expected class. */
    public static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
