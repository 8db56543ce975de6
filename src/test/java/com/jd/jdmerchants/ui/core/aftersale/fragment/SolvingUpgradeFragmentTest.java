/*
 * Checks the escalation screen through the stubbed backend. open() registers the reason list and
 * the product detail, then builds the activity from a hand-made intent carrying the detail model.
 * Each test awaits the reason request before acting. The first test submits with no description,
 * then picks the only reason in its popup, types a padded description and checks the submit body.
 * The second test answers the submit with a refusal and checks that its message is toasted while
 * the activity stays open.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import static com.jd.jdmerchants.testing.Launcher.idleMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.aftersale.model.SolvingProcessDetailModel;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.DebouncedClicks;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.ui.core.aftersale.activity.SolvingUpgradeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Escalating an order being handled to JD (J73), as the detail's 升级 opens it: nothing is sent
 * without a problem description; with one, the order, the reason picked and the description are
 * sent; a refused escalation shows the server's message and keeps the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SolvingUpgradeFragmentTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Rule
    public DebouncedClicks clicks = new DebouncedClicks();

    @Test
    public void escalationNeedsADescriptionThenSendsTheReasonPicked() throws Exception {
        final Activity activity = open();
        // The reason request is awaited before any tap, so the picker later has the U-1 answer to
        // offer.
        backend.await("vcm_levelupreason");

        // Submit with the description still empty; only the hint toast may result.
        ModuleScreens.tapText(activity, "提交");
        idleMain();
        assertEquals("请输入问题描述", ShadowToast.getTextOfLatestToast());
        // The escalation request must not have been sent for an empty description.
        assertNull(backend.lastRequest("vcm_submituptojd"));

        // Each evaluation taps the reason field and then reads the latest popup, so the wait ends
        // on the popup that tap opened.
        PopupWindow reasons = Launcher.waitFor("the reasons", () -> {
            ModuleScreens.tapText(activity, "升级原因");
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        });
        idleMain();
        // Confirm takes the first and only reason, U-1, which upreasonid must then carry.
        reasons.getContentView().findViewById(R.id.tv_popup_options_picker_confirm).performClick();
        ((EditText) activity.findViewById(R.id.ed_solving_upgrade_question_describe)).setText(" 客户坚持退货 ");
        // The description was typed with a space at each end.
        ModuleScreens.tapText(activity, "提交");

        JsonObject body = backend.await("vcm_submituptojd").json();
        assertEquals("S-73", body.get("serviceid").getAsString());
        assertEquals("O-73", body.get("orderid").getAsString());
        // wareid is the detail model's skuid, K-73.
        assertEquals("K-73", body.get("wareid").getAsString());
        assertEquals("U-1", body.get("upreasonid").getAsString());
        // Worked example: " 客户坚持退货 " arrives as "客户坚持退货", so the description is trimmed before it
        // is sent.
        assertEquals("客户坚持退货", body.get("upremark").getAsString());
        Launcher.waitFor("the success message", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void refusedEscalationShowsTheServersMessage() throws Exception {
        // A result of 2000 with an rtnmsg; the failure path must toast that message as given.
        backend.answer("vcm_submituptojd", "{\"result\":2000,\"rtnmsg\":\"该服务单已升级\"}");
        Activity activity = open();
        // No reason is picked in this test; the description alone is enough for the request to go
        // out.
        backend.await("vcm_levelupreason");
        ((EditText) activity.findViewById(R.id.ed_solving_upgrade_question_describe)).setText("客户坚持退货");
        ModuleScreens.tapText(activity, "提交");

        backend.await("vcm_submituptojd");
        Launcher.waitFor("the failure message", () -> "该服务单已升级".equals(ShadowToast.getTextOfLatestToast()));
        // A refused escalation must leave the activity open.
        assertFalse(activity.isFinishing());
    }

    /**
     * Answers are registered before the activity is built, because each test awaits the reason
     * request right after open returns.
     */
    private Activity open() throws Exception {
        backend.answer("vcm_levelupreason", "{\"reasonlist\":[{\"reasonid\":\"U-1\",\"reasonname\":\"客户不认可\","
                + "\"reasondesc\":\"客户拒绝处理方案\"}]}");
        backend.answer("vcm_servicecustomdetail", "{\"serviceprdlist\":[],\"imgsmalllist\":[],\"imglargelist\":[]}");
        SolvingProcessDetailModel detail = new Gson().fromJson("{\"serviceid\":\"S-73\",\"orderid\":\"O-73\","
                + "\"applicationid\":\"A-73\",\"skuid\":\"K-73\",\"vcsearchtype\":\"2\"}", SolvingProcessDetailModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SolvingUpgradeActivity.class)
                .putExtra("intent_key_solving_process_detail_service_state", "10003")
                .putExtra("intent_key_solving_process_product_name", "冰箱")
                .putExtra("intent_key_solving_process_detail_token", "t-73")
                .putExtra("intent_key_solving_process_home_detail", detail);
        return Robolectric.buildActivity(SolvingUpgradeActivity.class, intent).setup().get();
    }
}
