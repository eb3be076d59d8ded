/*
 * Runs one Robolectric pass through the app's launch: the launcher activity and its consent
 * dialog, then the activity that agreeing starts, once its recommendation list has rows. Each step
 * goes to show, which renders the window to a bitmap, overlays any dialog, writes a numbered PNG
 * and prints the visible texts. The shown counter is the only state and orders the files.
 */
package com.jalnotor.wan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obridor.baselib.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start (README: tools/start.sh), not a test: boots the app as Android does, against the shop-server
 * stand-in, acts as a first-time user who agrees to the terms, and leaves each screen it shows as a PNG in
 * target/screens with its visible texts printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {

    /**
     * Numbers the PNG files in the order they are written.
     */
    private int shown;

    @Test
    public void start() throws IOException {
        Shop.fresh();
        Intent launch = BaseApplication.getIntance().getPackageManager()
                .getLaunchIntentForPackage(BaseApplication.getIntance().getPackageName());
        // setup() runs create, start and resume, so any dialog shown while starting is there for
        // the next line to read.
        Activity splash = Robolectric.buildActivity(launchClass(launch), launch).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        show(splash, consent);

        // Agreeing makes the launcher start the next activity, which is read from the shadow's
        // queue and built here by hand.
        consent.findViewById(R.id.tv_sure).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(launchClass(next), next).setup().get();
        RecyclerView goods = main.findViewById(R.id.rv_recommend);
        // Idles the main looper until the list has an adapter with at least one row.
        Shop.until(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0);
        long settle = System.currentTimeMillis() + 2000; // lets the pictures arrive
        // Shop.until keeps idling through the two seconds and also waits out any request still
        // running.
        Shop.until(() -> System.currentTimeMillis() > settle);
        show(main, null);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launchClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Draws the screen (and the dialog over it), writes the PNG and prints the texts a user sees. */
    private void show(Activity activity, Dialog dialog) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The window must already be laid out; a zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            // The 0x99 alpha dims the screen, and the dialog is then drawn centred over it.
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
            texts.add("-- dialog --");
            texts(window, texts);
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        // The pre-increment makes the first file number 01.
        File png = new File(dir, String.format("%02d-%s.png", ++shown, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen " + png.getPath());
        for (String text : texts) System.out.println("   " + text);
    }

    private static void texts(View view, List<String> into) {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Newlines become spaces so each text prints on one line.
            if (text.length() > 0) into.add(text.toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), into);
        }
    }
}
