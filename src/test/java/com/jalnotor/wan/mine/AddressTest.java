/*
 * Robolectric tests drive the address screens end to end. The list activity launches the add or
 * edit activity, and each save is checked twice: in the account's "addresses" JSON array read
 * through mine, and in the list once it loads again. Every test starts from the state that
 * Shop.fresh and Shop.logIn leave, which holds two addresses. New entries therefore land at index
 * 2 and the edited one sits at index 1. The click, type, pick and listed helpers keep the tests
 * free of view plumbing.
 */
package com.jalnotor.wan.mine;

import static com.jalnotor.wan.Screens.click;
import static com.jalnotor.wan.mine.AccountScreens.listed;
import static com.jalnotor.wan.mine.AccountScreens.mine;
import static com.jalnotor.wan.Screens.next;
import static com.jalnotor.wan.Screens.pause;
import static com.jalnotor.wan.mine.AccountScreens.pick;
import static com.jalnotor.wan.Screens.row;
import static com.jalnotor.wan.Screens.shown;
import static com.jalnotor.wan.Screens.toast;
import static com.jalnotor.wan.mine.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalnotor.wan.R;
import com.jalnotor.wan.Shop;
import com.jalnotor.wan.mine.activity.AddAddressActivity;
import com.jalnotor.wan.mine.activity.AddressActivity;
import com.jalnotor.wan.mine.bean.AddressBean;
import com.obridor.baselib.common.view.CommonEditTextItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The address list, adding with the region picker, editing, default, delete and picking one for an order. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Before
    public void setUp() {
        // Runs before every test, and the size checks of two below depend on the starting state
        // this leaves.
        Shop.fresh();
        Shop.logIn();
    }

    @Test
    public void addsAnAddressWithTheRegionPickerAndTheListShowsIt() {
        // The controller is kept so this same list can be paused and resumed after the add screen
        // closes, which is when the third row is expected.
        ActivityController<AddressActivity> controller = Robolectric.buildActivity(AddressActivity.class).setup();
        AddressActivity list = controller.get();
        listed(list, 2);
        click(list, R.id.tv_add);
        // next returns the intent the list actually started, so the add screen is built with
        // exactly the extras the list passed.
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, next(list, AddAddressActivity.class)).setup().get();

        type(add, R.id.item_name, "周小舟");
        type(add, R.id.item_phone, "13700000000");
        click(add, R.id.item_area);
        // The three picks choose by position in the province, city and district wheels, in that
        // order. The area item then shows the three names run together with no separator.
        pick(22); // 四川省
        pick(0); // 成都市
        pick(3); // 武侯区
        assertEquals("四川省成都市武侯区", ((CommonEditTextItem) add.findViewById(R.id.item_area)).contentTv.getText().toString());
        type(add, R.id.item_address, "人民南路四段1号");
        click(add, R.id.tv_sure);
        // The add screen finishes only once the save completes, so the test waits on isFinishing
        // before reading stored data.
        Shop.until(add::isFinishing);

        assertEquals("保存成功", toast());
        // Index 2 is the first slot after the two starting addresses.
        JsonObject saved = mine("addresses").get(2).getAsJsonObject();
        // District, city and province ids are each checked, so a wrong choice at any one level of
        // the picker fails here.
        assertEquals(510107, saved.get("addrAreaId").getAsInt());
        assertEquals(510100, saved.get("addrCityId").getAsInt());
        assertEquals(510000, saved.get("addrProvinceId").getAsInt());
        // The refreshed list of three rows is expected only after this pause and resume.
        controller.pause().resume();
        RecyclerView rv = listed(list, 3);
        // The row joins the region text and the street with nothing between them.
        assertEquals("四川省成都市武侯区人民南路四段1号", shown(row(rv, 2), R.id.tv_address));
    }

    @Test
    public void saveNamesTheFirstMissingFieldAndSendsNothing() {
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        // With every field empty, the contact name is the first check to fail, so it names the
        // toast.
        click(add, R.id.tv_sure);
        assertEquals("请输入联系人", toast());

        type(add, R.id.item_name, "周小舟");
        type(add, R.id.item_phone, "13700000000");
        type(add, R.id.item_address, "天童南路1号");
        click(add, R.id.item_area);
        // Dismissing the picker leaves the area unset while name, phone and street are filled, so
        // the next save stops at the region check.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        click(add, R.id.tv_sure);
        assertEquals("请选择地区", toast());
        // The screen stays open and the store still holds two entries, so a refused save sent
        // nothing.
        assertFalse(add.isFinishing());
        assertEquals(2, mine("addresses").size());
    }

    @Test
    public void editKeepsTheLoadedRegionWhenOnlyTheNameChanges() {
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class).setup().get();
        RecyclerView rv = listed(list, 2);
        pause(); // the row's buttons share the app's double-tap guard
        click(row(rv, 1).findViewById(R.id.tv_edit));
        Intent edit = next(list, AddAddressActivity.class);
        // Edit mode is signalled by a "type" extra of 2, while the pick-mode test puts a "type" of
        // 1 on the list itself.
        assertEquals(2, edit.getIntExtra("type", 0));
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, edit).setup().get();

        type(add, R.id.item_name, "林中满");
        click(add, R.id.tv_sure);
        Shop.until(add::isFinishing);

        JsonObject saved = mine("addresses").get(1).getAsJsonObject();
        // Still two entries: the edit replaced record 1 in place instead of appending a new one.
        assertEquals(2, mine("addresses").size());
        assertEquals("林中满", saved.get("receiverName").getAsString());
        // Only the name was typed, so the area id must stay the one already on record rather than
        // being lost by the save.
        assertEquals(310115, saved.get("addrAreaId").getAsInt());
    }

    @Test
    public void setsTheDefaultAndDeletesAfterConfirming() {
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class).setup().get();
        RecyclerView rv = listed(list, 2);
        assertFalse(row(rv, 1).findViewById(R.id.tv_default).isSelected());
        click(row(rv, 1).findViewById(R.id.tv_default));
        // The stored flag changes first and the row's selected state follows, so each gets its own
        // wait. Row 0 then loses its selection, leaving one default.
        Shop.until(() -> mine("addresses").get(1).getAsJsonObject().get("is_default").getAsInt() == 1);
        Shop.until(() -> row(rv, 1).findViewById(R.id.tv_default).isSelected());
        assertFalse(row(rv, 0).findViewById(R.id.tv_default).isSelected());

        // A second pause keeps the shared double-tap guard from ignoring the delete tap.
        pause();
        click(row(rv, 0).findViewById(R.id.tv_del));
        // The delete tap only opens a confirm dialog; the row goes away once the dialog's sure
        // button is tapped.
        TextView sure = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure);
        click(sure);
        listed(list, 1);
        // The remaining address moves up to index 0, and its name and phone are separated by two
        // spaces.
        assertEquals("林大满  13900000000", shown(row(rv, 0), R.id.tv_name_phone));
    }

    @Test
    public void pickModeReturnsTheTappedAddress() {
        // A "type" extra of 1 turns the list into a picker, so tapping a row hands that address
        // back instead of opening anything.
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class, new Intent().putExtra("type", 1)).setup().get();
        RecyclerView rv = listed(list, 2);
        click(row(rv, 1));

        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // The result carries the whole AddressBean as the serializable "address" extra; row 1 is
        // expected to have id 2.
        AddressBean picked = (AddressBean) shadowOf(list).getResultIntent().getSerializableExtra("address");
        assertEquals(2, picked.getId());
    }
}
