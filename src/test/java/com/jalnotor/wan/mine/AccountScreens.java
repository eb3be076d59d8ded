package com.jalnotor.wan.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** What the account-screen tests share: rows of a list, the next screen, the latest toast, the seed user's state. */
final class AccountScreens {

    private AccountScreens() {
    }

    /** The row view at the position, after laying the list out as a screen would. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Clicks as a user would: Butterknife takes the next click only once the main looper has run again. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The seed user (13800000000) in the stand-in's live state. */
    static JsonObject me() {
        return ShopServer.state().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    static JsonArray mine(String key) {
        return me().getAsJsonArray(key);
    }
}
