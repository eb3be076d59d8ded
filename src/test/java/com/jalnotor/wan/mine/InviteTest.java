/*
 * Drives the invite screens against a freshly seeded shop with the user logged in. shareCard
 * builds the invite-code screen and waits until its template list has three items and its title QR
 * is drawn. It then taps the title to open the share card and waits for the card's own QR image;
 * two tests reuse it. The save test grants storage and registers a media-store provider that
 * records inserted rows, then matches the saved JPEG file against the recorded path. The binding
 * test uses scan to return scanner results to the mine tab and reads the user record through me().
 */
package com.jalnotor.wan.mine;

import static com.jalnotor.wan.mine.AccountScreens.me;
import static com.jalnotor.wan.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnotor.wan.R;
import com.jalnotor.wan.Screens;
import com.jalnotor.wan.Shop;
import com.jalnotor.wan.main.activity.MainActivity;
import com.jalnotor.wan.mine.activity.InviteCodeActivity;
import com.jalnotor.wan.mine.activity.ScanActivity;
import com.obridor.baselib.BaseApplication;
import com.obridor.baselib.common.base.BaseConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Invite: the user's QR and poster templates, the share card (share, save), and binding an inviter from a scanned QR. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    @Before
    public void setUp() {
        // Every test starts from the seeded shop with the user logged in.
        Shop.fresh();
        Shop.logIn();
    }

    private Dialog shareCard() {
        InviteCodeActivity a = Robolectric.buildActivity(InviteCodeActivity.class).setup().get();
        // Both conditions must hold before the title is tapped: three template rows listed and the
        // title QR drawn.
        Shop.until(() -> ((RecyclerView) a.findViewById(R.id.ercode_recylist)).getAdapter().getItemCount() == 3
                && ((ImageView) a.findViewById(R.id.ercode_title_iv)).getDrawable() != null);
        a.findViewById(R.id.ercode_title_tv).performClick();
        // The card opened by the tap is taken as the latest dialog Robolectric has seen.
        Dialog d = ShadowDialog.getLatestDialog();
        Shop.until(() -> ((ImageView) d.findViewById(R.id.ercode_title_iv)).getDrawable() != null);
        return d;
    }

    @Test
    public void shareCardShowsTheCodeAndQrAndShares() {
        Dialog d = shareCard();
        assertTrue(d.isShowing());
        // Screens.texts puts a bar after each visible text, so the string lists the code line, the
        // share heading and the three buttons in layout order.
        assertEquals("推荐码：WS8800|分享到|微信好友|保存图片|取消|", Screens.texts(Screens.layout(d.getWindow().getDecorView())));

        d.findViewById(R.id.tv_wechat).performClick();
        // Choosing WeChat closes the card.
        assertFalse(d.isShowing());
    }

    @Test
    public void saveWritesTheCardIntoThePhotos() {
        Dialog d = shareCard();
        d.findViewById(R.id.tv_save).performClick();
        // The first tap, made without storage permission, leaves the card open.
        assertTrue("still open to ask for storage", d.isShowing());

        shadowOf(BaseApplication.getIntance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The device's media store as Android 11+ keeps it: a row naming the file's path (Robolectric's refuses _data).
        List<ContentValues> rows = new ArrayList<>();
        // Only insert does anything: it keeps the ContentValues in rows and returns the same uri.
        // The other methods return null or 0.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
            @Override public String getType(Uri u) { return null; }
            @Override public Uri insert(Uri u, ContentValues v) { rows.add(v); return u; }
            @Override public int delete(Uri u, String s, String[] a) { return 0; }
            @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        // The saved file is looked for in DCIM under external storage, which must exist before the
        // tap, hence mkdirs or an existing directory.
        File photos = new File(Environment.getExternalStorageDirectory(), "DCIM");
        assertTrue(photos.mkdirs() || photos.isDirectory());
        Screens.layout(d.getWindow().getDecorView());
        Shop.until(() -> true);
        d.findViewById(R.id.tv_save).performClick();

        assertEquals("保存成功", toast());
        File[] saved = photos.listFiles((dir, name) -> name.endsWith(".JPEG"));
        // Exactly one .JPEG file is written, and its absolute path must equal the DATA column of
        // the first recorded insert.
        assertEquals(1, saved.length);
        assertEquals(saved[0].getAbsolutePath(), rows.get(0).getAsString(MediaStore.Images.Media.DATA));
        assertFalse(d.isShowing());
    }

    @Test
    public void mineTabBindsTheInviterFromAScannedInviteLink() {
        // Sets referUserId to 0 before the main screen is built; after binding, the test expects
        // 3.
        me().addProperty("referUserId", 0);
        shadowOf(BaseApplication.getIntance()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_mine).performClick();
        Shop.until(() -> main.findViewById(R.id.img_scan) != null);

        // A link without the invite root prefix is refused with the invalid-QR toast, and the
        // started intent names ScanActivity.
        ShadowActivity.IntentForResult scan = scan(main, "https://elsewhere.example/?invitedCode=WS8802");
        assertEquals("二维码无效", toast());
        assertEquals(ScanActivity.class.getName(), scan.intent.getComponent().getClassName());

        // The invite root followed by code WS8802 binds the inviter, and the account's referUserId
        // then reads 3.
        scan(main, BaseConfig.ROOT_SERVER_INVITE_CODE + "WS8802");
        Shop.until(() -> "邀请码绑定成功".equals(toast()));
        assertEquals(3, me().get("referUserId").getAsInt());
    }

    /** Taps the mine tab's scan button and hands back what the scanner read. */
    private static ShadowActivity.IntentForResult scan(Activity main, String read) {
        Screens.tap(main.findViewById(R.id.img_scan));
        Shop.until(() -> true);
        // assertNotNull fails if the tap started no activity for result. The intent is answered
        // with RESULT_OK and a SCAN_RESULT extra holding the text read.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull(started);
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", read));
        Shop.until(() -> true);
        return started;
    }
}
