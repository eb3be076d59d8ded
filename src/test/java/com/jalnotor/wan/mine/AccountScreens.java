package com.jalnotor.wan.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalnotor.wan.R;
import com.jalnotor.wan.Screens;
import com.jalnotor.wan.Shop;
import com.obridor.baselib.common.view.CommonEditTextItem;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import shopserver.ShopServer;

/** What the account-screen tests share: typing, pickers, the screen's list, a picked photo, the seed user's state. */
final class AccountScreens {

    private AccountScreens() {
    }

    /** Clicks the same button once more, after the double-tap guard has passed. */
    static void clickAgain(Activity screen, int id) {
        Screens.pause();
        Screens.click(screen, id);
    }

    /** Types into a text field or a form row. */
    static void type(Activity screen, int id, String value) {
        View field = screen.findViewById(id);
        (field instanceof CommonEditTextItem ? ((CommonEditTextItem) field).editText : (EditText) field).setText(value);
    }

    /** Taps the option at the index of the open list dialog (the pickers). */
    static void pick(int index) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
    }

    /** Sets the day in the open date dialog and confirms it. */
    static void date(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        Screens.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The screen's list (R.id.rv) once it holds that many rows. */
    static RecyclerView listed(Activity screen, int rows) {
        RecyclerView rv = screen.findViewById(R.id.rv);
        Shop.until(() -> rv.getAdapter().getItemCount() == rows);
        return rv;
    }

    /** What Android's picker hands back for a photo the user picked. */
    static Intent photo(Activity screen, String name) throws IOException {
        File file = new File(screen.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        return new Intent().setData(Uri.fromFile(file));
    }

    /** The seed user (13800000000) in the stand-in's live state. */
    static JsonObject me() {
        return ShopServer.state().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    static JsonArray mine(String key) {
        return me().getAsJsonArray(key);
    }

    /** Gives the seed user a second, not default card (id 9) besides the seeded one. */
    static void secondCard() {
        JsonObject card = mine("cards").get(0).getAsJsonObject().deepCopy();
        card.addProperty("id", 9);
        card.addProperty("isDefault", 0);
        card.addProperty("bankCard", "6225889999990000");
        mine("cards").add(card);
    }
}
