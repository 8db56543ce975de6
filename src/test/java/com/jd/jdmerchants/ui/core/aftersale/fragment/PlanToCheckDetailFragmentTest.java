/*
 * Checks the review screen of a service order, opened through the module detail activity with a
 * row model. setUp answers the detail, operation-type and customer requests that opening and
 * picking send. The first test picks type, reason and operation in turn; each pick sends the
 * request behind the next choice. It then checks that submit is refused until the operation's form
 * has been saved, and that the sent body carries the picked ids and the saved form. The second
 * test registers a dial-capable activity, then checks the report request and the dial intent
 * started after permissions are granted.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import static com.jd.jdmerchants.testing.Launcher.idleMain;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Base64;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.aftersale.model.SaleServiceOrderModel;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.DebouncedClicks;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.ui.common.ModuleItemDetailActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.PlanToCheckOperationActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;

import java.nio.charset.StandardCharsets;

/**
 * Reviewing a service order (J56): type, reason and operation are picked on the review screen,
 * the operation's form (J57) is saved, and 提交 sends the decision with the saved form. The detail
 * tab's phone icon (J62) reports the number and, calling allowed, opens the dialler with it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class PlanToCheckDetailFragmentTest {

    @Rule
    public AppBackend backend = new AppBackend();
    @Rule
    public DebouncedClicks clicks = new DebouncedClicks();

    /**
     * Answers shared by both tests; a test may replace one before open() sends the request.
     */
    @Before
    public void setUp() throws Exception {
        // Type and reason lists come from the detail answer; uptojd, sysversion and servicetoken
        // are set here, and only sysversion is checked in the body.
        backend.answer("vcm_serviceinfo", "{\"serviceid\":\"S-1\",\"applicationid\":\"A-1\",\"state\":\"待审核\","
                + "\"uptojd\":\"0\",\"sysversion\":\"v3\",\"servicetoken\":\"st-1\","
                + "\"typelist\":[{\"typelistid\":\"10\",\"typelistname\":\"退货\"}],"
                + "\"reasonlist\":[{\"reasonlistid\":\"r-1\",\"reasonlistname\":\"质量问题\"}]}");
        // The one operation is selectable (canchoose 1); its oplistid 15 is what optypeid and the
        // form extra must carry.
        backend.answer("vcm_opertype", "{\"oplist\":[{\"oplistid\":\"15\",\"oplistcname\":\"驳回\",\"canchoose\":1}]}");
        backend.answer("vcm_servicecustomdetail", "{\"serviceprdlist\":[],\"imgsmalllist\":[],\"imglargelist\":[]}");
    }

    @Test
    public void decisionIsSentWithTheSavedFormAndRefusedWithoutIt() throws Exception {
        Activity review = open();
        assertEquals("S-1", ((TextView) review.findViewById(R.id.tv_order_num)).getText().toString());
        assertEquals("待审核", ((TextView) review.findViewById(R.id.tv_order_state)).getText().toString());

        // Each pick opens its list first; idling lets the list be drawn before its entry is
        // tapped.
        ModuleScreens.tapText(review, "审核类型");
        idleMain();
        ModuleScreens.tapText(review, "退货");
        // Picking the type sends the operation-type request; the test waits for it before picking
        // the reason.
        backend.await("vcm_opertype");
        ModuleScreens.tapText(review, "审核原因");
        idleMain();
        ModuleScreens.tapText(review, "质量问题");
        // Picking a reason sends the reason-list request; the test waits only for it to be made.
        backend.await("vcm_reasonlist");
        ModuleScreens.tapText(review, "审核操作");
        idleMain();
        ModuleScreens.tapText(review, "驳回");
        idleMain();

        // The first submit comes before any form is saved.
        ModuleScreens.tapText(review, "提交");
        // The supplier returns null until the text shows, so waitFor keeps polling.
        Launcher.waitFor("the refusal", () -> Launcher.visibleTexts(review).contains("请先填写售后操作信息") ? true : null);
        // The refusal happens on the device: no submit request was made.
        assertNull(backend.lastRequest("vcm_submitservice"));

        // 操作 starts the form of the picked operation, with its id as an extra.
        ModuleScreens.tapText(review, "操作");
        Intent next = Launcher.waitFor("the operation form", Launcher::nextStartedScreen);
        assertEquals("15", next.getStringExtra("extra_module_operation_id"));
        // Robolectric does not launch a started activity, so the form is built by hand from the
        // captured intent.
        PlanToCheckOperationActivity form = Robolectric.buildActivity(PlanToCheckOperationActivity.class, next).setup().get();
        ((EditText) form.findViewById(R.id.et_reject_value)).setText(" 已超出退货期 ");
        // Saving the padded reason is what lets the next submit through; the body check below
        // expects it without the spaces.
        ModuleScreens.tapText(form, "保存");
        idleMain();

        // The submit answer is given only now, just before the submit that is expected to reach
        // the backend.
        backend.answer("vcm_submitservice", "{\"result\":1000}");
        ModuleScreens.tapText(review, "提交");
        JsonObject body = backend.await("vcm_submitservice").json();
        assertEquals("S-1", body.get("serviceid").getAsString());
        // reviewtypeid is the typelistid of the picked type, and optypeid the oplistid of the
        // picked operation.
        assertEquals("10", body.get("reviewtypeid").getAsString());
        assertEquals("15", body.get("optypeid").getAsString());
        assertEquals("v3", body.get("sysversion").getAsString());
        // Reasons go as an array of objects, the picked reason's id first.
        JsonArray reasons = body.getAsJsonArray("reviewreason");
        assertEquals("r-1", reasons.get(0).getAsJsonObject().get("reasonid").getAsString());
        // The saved form travels nested under operation, trimmed.
        assertEquals("已超出退货期", body.getAsJsonObject("operation").get("rejectreason").getAsString());
        Launcher.waitFor("the success", () -> Launcher.visibleTexts(review).contains("服务单提交审核成功") ? true : null);
    }

    @Test
    public void phoneIconReportsTheNumberAndDialsItOnceCallingIsAllowed() throws Exception {
        // Same encoded phone as in the detail test; candial "1" lets the icon dial.
        String phone = Base64.encodeToString("13800001111".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        backend.answer("vcm_servicecustomdetail", "{\"phone\":\"" + phone + "\",\"candial\":\"1\",\"serviceprdlist\":[],"
                + "\"imgsmalllist\":[],\"imglargelist\":[]}");
        // Registers one activity that handles ACTION_DIAL in the default category for tel data, so
        // the dial intent resolves in Robolectric's package manager.
        ComponentName dialer = new ComponentName("com.example.dialer", "com.example.dialer.Dial");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(dialer);
        IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
        dial.addCategory(Intent.CATEGORY_DEFAULT);
        dial.addDataScheme("tel");
        packages.addIntentFilterForActivity(dialer, dial);
        Activity review = open();
        TextView number = (TextView) review.findViewById(R.id.tv_phone_account_info);
        // Waits for the decoded number to be bound before the icon is clicked.
        Launcher.waitFor("the customer's number", () -> number.getText().length() > 0 ? true : null);

        // The click first reports the number to the backend; dialling waits for permissions.
        review.findViewById(R.id.img_phone_call).performClick();
        assertEquals("13800001111", backend.await("showserviceall").json().get("phone").getAsString());
        // Asserts that a permission request was pending and the helper granted it; only after that
        // does the dial intent appear.
        assertTrue(Launcher.allowRequestedPermissions(review));
        Intent call = Launcher.waitFor("the dialler", Launcher::nextStartedScreen);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // The decoded digits are sent as a tel URI.
        assertEquals("tel:13800001111", call.getDataString());
    }

    /**
     * Builds the review screen from a list-style row, waits for the detail request and then for
     * the order number to be drawn.
     */
    private Activity open() throws Exception {
        SaleServiceOrderModel row = new Gson().fromJson("{\"serviceid\":\"S-1\",\"applicationid\":\"A-1\",\"orderid\":\"O-1\","
                + "\"token\":\"t-1\",\"servicetotal\":\"1\",\"skuid\":\"555\"}", SaleServiceOrderModel.class);
        // The row JSON has no state, so it is set as a list would stamp it.
        row.setServiceState("10001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModuleItemDetailActivity.class)
                .putExtra("extra_module_item", row);
        Activity activity = Robolectric.buildActivity(ModuleItemDetailActivity.class, intent).setup().get();
        backend.await("vcm_serviceinfo");
        TextView number = (TextView) activity.findViewById(R.id.tv_order_num);
        Launcher.waitFor("the order", () -> number.getText().length() > 0 ? true : null);
        return activity;
    }
}
