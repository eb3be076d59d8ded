/*
 * Checks that profile edits made on UserInfoActivity reach the shop record, read through me(), and
 * show on the mine tab. The main test opens the mine tab and finds the MineFragment's view. It
 * opens the profile with the intent the tab started, changes the nickname through nicknameDialog,
 * and picks an avatar by answering the content picker with a photo. After the main screen pauses
 * and resumes, the tab shows the new name and the stored login user carries the shop's head image.
 */
package com.jalnotor.wan.mine;

import static com.jalnotor.wan.Screens.click;
import static com.jalnotor.wan.mine.AccountScreens.me;
import static com.jalnotor.wan.Screens.next;
import static com.jalnotor.wan.mine.AccountScreens.photo;
import static com.jalnotor.wan.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalnotor.wan.R;
import com.jalnotor.wan.Shop;
import com.jalnotor.wan.main.activity.MainActivity;
import com.jalnotor.wan.main.fragment.MineFragment;
import com.jalnotor.wan.mine.activity.UserInfoActivity;
import com.obridor.baselib.common.utils.UserManager;
import com.obridor.baselib.common.view.CommonItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/** The profile's avatar (picked, uploaded) and nickname, shown afterwards on the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() {
        Shop.fresh();
        Shop.logIn();
    }

    private static Dialog nicknameDialog(UserInfoActivity info, String name) {
        // Types the name into the dialog and taps confirm. The dialog is returned so callers can
        // check whether it stayed open.
        click(info, R.id.item_nickname);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed)).setText(name);
        click(dialog.findViewById(R.id.tv_sure));
        return dialog;
    }

    @Test
    public void newAvatarAndNicknameReachTheShopAndTheMineTab() throws IOException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        click(main, R.id.tv_mine);
        View tab = null;
        // The tab's view comes from whichever attached fragment is a MineFragment; tab stays null
        // if none is found.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MineFragment) tab = f.getView();
        TextView name = tab.findViewById(R.id.tv_name);
        Shop.until(() -> "林小满".contentEquals(name.getText()));
        click(tab.findViewById(R.id.rl_info));
        // The profile is built from the intent the tab started, so it receives the extras the app
        // passed.
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, next(main, UserInfoActivity.class)).setup().get();

        nicknameDialog(info, "小满同学");
        // The row changes at once, while the shop record is waited for below.
        assertEquals("小满同学", ((CommonItem) info.findViewById(R.id.item_nickname)).rightText.getText().toString());
        Shop.until(() -> "小满同学".equals(me().get("nickname").getAsString()));

        click(info, R.id.img_avatar);
        ShadowActivity.IntentForResult picker = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(info).receiveResult(picker.intent, Activity.RESULT_OK, photo(info, "me.png"));
        // photo supplies the picker result for me.png, so the shop's headImg is matched by its
        // ending only.
        Shop.until(() -> me().get("headImg").getAsString().endsWith("me.png"));
        assertEquals("修改成功", toast());

        // The tab's name is checked again only after pausing and resuming the main screen.
        controller.pause().resume();
        Shop.until(() -> "小满同学".contentEquals(name.getText()));
        assertEquals(me().get("headImg").getAsString(), UserManager.sharedInstance(main).getCurrentLoginUser().getHeadImg());
    }

    @Test
    public void anEmptyNicknameIsRefusedAndTheDialogStays() {
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        Dialog dialog = nicknameDialog(info, "");
        assertEquals("请输入昵称", toast());
        assertTrue(dialog.isShowing());
        // An empty name leaves the row on the seeded 林小满.
        assertEquals("林小满", ((CommonItem) info.findViewById(R.id.item_nickname)).rightText.getText().toString());
    }
}
