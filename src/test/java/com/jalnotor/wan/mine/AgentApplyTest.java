/*
 * Robolectric tests follow an agent application across four screens. The rights page leads to the
 * form, and submitting the form stores an "agentApply" object on the account (read through me) and
 * opens the certificate upload. The upload in turn ends on TopUpSucActivity. A stored application
 * changes where the rights page goes: with an empty image and status 0 it opens the upload screen
 * for that application, while status 1 or 2 finishes it straight to the status page. Pickers are
 * driven by position through pick and date.
 */
package com.jalnotor.wan.mine;

import static com.jalnotor.wan.Screens.click;
import static com.jalnotor.wan.mine.AccountScreens.date;
import static com.jalnotor.wan.mine.AccountScreens.clickAgain;
import static com.jalnotor.wan.mine.AccountScreens.me;
import static com.jalnotor.wan.Screens.next;
import static com.jalnotor.wan.mine.AccountScreens.photo;
import static com.jalnotor.wan.mine.AccountScreens.pick;
import static com.jalnotor.wan.Screens.shown;
import static com.jalnotor.wan.Screens.toast;
import static com.jalnotor.wan.mine.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalnotor.wan.R;
import com.jalnotor.wan.Shop;
import com.jalnotor.wan.mine.activity.AgentApplyInfoActivity;
import com.jalnotor.wan.mine.activity.AgentCertActivity;
import com.jalnotor.wan.mine.activity.ApplyAgentActivity;
import com.jalnotor.wan.mine.activity.TopUpSucActivity;
import com.jalnotor.wan.mine.bean.ApplyInfoBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;

/** The agent application from the rights page through the form and the certificate upload to its status page. */
@RunWith(RobolectricTestRunner.class)
public class AgentApplyTest {

    @Before
    public void setUp() {
        Shop.fresh();
        Shop.logIn();
    }

    /** Everything the form asks but the agent type, its area and the agreement. */
    private static void fillPerson(ApplyAgentActivity form) {
        type(form, R.id.ed_family_name, "林");
        type(form, R.id.ed_name, "小满");
        click(form, R.id.tv_birth);
        // date takes a zero-based month, as java.util.Calendar does, so 2 here shows as 03 in the
        // birth field.
        date(1990, 2, 5);
        ((RadioButton) form.findViewById(R.id.rb_female)).setChecked(true);
        type(form, R.id.ed_id, "330106199001011234");
    }

    /**
     * Builds a new rights page and waits until its rights list holds three items; every caller
     * relies on this before touching the page.
     */
    private static AgentApplyInfoActivity info() {
        AgentApplyInfoActivity info = Robolectric.buildActivity(AgentApplyInfoActivity.class).setup().get();
        RecyclerView rights = info.findViewById(R.id.rv_rights);
        Shop.until(() -> rights.getAdapter().getItemCount() == 3);
        return info;
    }

    @Test
    public void appliesAsACityAgentAndUploadsTheTransferCertificate() throws IOException {
        AgentApplyInfoActivity info = info();
        assertEquals(4, ((RecyclerView) info.findViewById(R.id.rv_desc)).getAdapter().getItemCount());
        // The apply button is inside rl, which becomes visible only after loading, so the click
        // waits for it.
        Shop.until(() -> info.findViewById(R.id.rl).getVisibility() == View.VISIBLE);
        click(info, R.id.tv_do);
        ApplyAgentActivity form = Robolectric.buildActivity(ApplyAgentActivity.class, next(info, ApplyAgentActivity.class)).setup().get();
        // The phone field arrives prefilled with the logged-in account's phone.
        assertEquals(Shop.PHONE, ((EditText) form.findViewById(R.id.ed_phone)).getText().toString());

        fillPerson(form);
        assertEquals("1990-03-05", shown(form, R.id.tv_birth));
        click(form, R.id.tv_style);
        // Choosing position 1 shows the area row. The area then takes a province and a city, shown
        // with two spaces between them.
        pick(1); // 市级代理
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_area).getVisibility());
        click(form, R.id.tv_area);
        pick(10); // 浙江省
        pick(1); // 宁波市
        assertEquals("浙江省  宁波市", shown(form, R.id.tv_area));
        ((CheckBox) form.findViewById(R.id.tv_agree)).setChecked(true);
        click(form, R.id.tv_do);
        Shop.until(form::isFinishing);

        // The stored application records the chosen city's id and sex 2, from the female radio
        // button set in fillPerson.
        JsonObject stored = me().getAsJsonObject("agentApply");
        assertEquals(330200, stored.get("cityId").getAsInt());
        assertEquals(2, stored.get("sex").getAsInt());
        Intent toCert = next(form, AgentCertActivity.class);
        // The certificate screen receives the stored application as an ApplyInfoBean, matched here
        // by id.
        assertEquals(stored.get("id").getAsInt(), ((ApplyInfoBean) toCert.getSerializableExtra("info")).getId());
        AgentCertActivity cert = Robolectric.buildActivity(AgentCertActivity.class, toCert).setup().get();
        Shop.until(() -> "9999元".equals(shown(cert, R.id.tv_money)));
        click(cert, R.id.tv_do);
        // Submitting with no picture is refused with a toast, and the screen stays.
        assertEquals("请上传凭证", toast());

        GridView pics = cert.findViewById(R.id.gv_pic);
        click(pics.getAdapter().getView(0, null, pics).findViewById(R.id.img_pic));
        // Tapping the image slot starts a GET_CONTENT chooser for a result. receiveResult then
        // hands back the intent that photo builds, and the grid count is checked to be one.
        ShadowActivity.IntentForResult picker = shadowOf(cert).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(cert).receiveResult(picker.intent, Activity.RESULT_OK, photo(cert, "transfer.png"));
        assertEquals(1, pics.getAdapter().getCount());
        clickAgain(cert, R.id.tv_do);
        Shop.until(cert::isFinishing);

        // The upload leaves a non-empty img on the stored application.
        assertFalse(me().getAsJsonObject("agentApply").get("img").getAsString().isEmpty());
        TopUpSucActivity done = Robolectric.buildActivity(TopUpSucActivity.class, next(cert, TopUpSucActivity.class)).setup().get();
        assertEquals("提交成功，请等待审核", shown(done, R.id.tv_tip));
    }

    @Test
    public void formNamesWhatIsMissingAndAnotherTypeDropsTheChosenArea() {
        ApplyAgentActivity form = Robolectric.buildActivity(ApplyAgentActivity.class).setup().get();
        // In an empty form, the family name is the first missing field.
        click(form, R.id.tv_do);
        assertEquals("请输入您的姓氏", toast());

        fillPerson(form);
        click(form, R.id.tv_style);
        pick(2); // 省级代理
        // With a provincial type chosen but no area, the submit stops at the area check.
        clickAgain(form, R.id.tv_do);
        assertEquals("请选择您要申请的区域", toast());
        click(form, R.id.tv_area);
        pick(8); // 上海市, a province only
        // This choice has no city step, so the area text is the province name followed by the
        // two-space separator and an empty city.
        assertEquals("上海市  ", shown(form, R.id.tv_area));
        click(form, R.id.tv_style);
        // Switching to position 0 clears the chosen area and hides its row, so the next submit
        // gets past the area check and fails at the agreement instead.
        pick(0); // 共创代理
        assertEquals("", shown(form, R.id.tv_area));
        assertEquals(View.GONE, form.findViewById(R.id.ll_area).getVisibility());
        clickAgain(form, R.id.tv_do);
        assertTrue(toast().startsWith("请阅读并同意"));
        // Holds when no agentApply was stored or it is not a JSON object, so none of the refused
        // submits saved an application.
        assertFalse(me().has("agentApply") && me().get("agentApply").isJsonObject());
    }

    @Test
    public void aStoredApplicationDecidesWhereTheRightsPageLeads() {
        // Gson's add keeps this same object, so the later addProperty calls change the stored
        // application between page openings.
        JsonObject apply = new JsonObject();
        apply.addProperty("id", 7);
        apply.addProperty("agentId", 2);
        apply.addProperty("province", "浙江省");
        apply.addProperty("city", "宁波市");
        apply.addProperty("img", "");
        apply.addProperty("status", 0);
        me().add("agentApply", apply);
        AgentApplyInfoActivity info = info();
        Shop.until(() -> info.findViewById(R.id.rl).getVisibility() == View.VISIBLE);
        click(info, R.id.tv_do);
        // With status 0 and an empty img, the rights page sends the user to the upload screen for
        // application 7.
        assertEquals(7, ((ApplyInfoBean) next(info, AgentCertActivity.class).getSerializableExtra("info")).getId());

        apply.addProperty("img", "cert.png");
        apply.addProperty("status", 1);
        // Status 1 makes the rights page finish itself and open the status page instead.
        AgentApplyInfoActivity passed = info();
        Shop.until(passed::isFinishing);
        TopUpSucActivity page = Robolectric.buildActivity(TopUpSucActivity.class, next(passed, TopUpSucActivity.class)).setup().get();
        assertEquals("恭喜您，申请通过", shown(page, R.id.tv_tip));
        // agentId 2 shows as the level name that sits at position 1 in the form's type picker, and
        // the region joins province and city without a space.
        assertEquals("当前代理等级：市级代理\n代理区域：浙江省宁波市", shown(page, R.id.tv_more_tip));

        apply.addProperty("status", 2);
        AgentApplyInfoActivity failed = info();
        Shop.until(failed::isFinishing);
        page = Robolectric.buildActivity(TopUpSucActivity.class, next(failed, TopUpSucActivity.class)).setup().get();
        // Status 2 offers a re-apply button, and tapping it opens the form again.
        assertEquals("重新申请", shown(page, R.id.tv_back));
        click(page, R.id.tv_back);
        next(page, ApplyAgentActivity.class);
    }
}
