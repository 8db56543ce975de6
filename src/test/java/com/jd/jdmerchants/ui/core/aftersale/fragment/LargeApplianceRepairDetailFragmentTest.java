/*
 * Drives the large-appliance repair detail screen built from a list row. Its detail comes from
 * vcm_serviceinfo_electricalrepair, the customer's phone from vcm_servicecustomdetail, and 提交
 * sends vcm_reviewservice_electricalrepair. One test checks that success closes the screen with
 * 转入成功. Another checks that an answer with a result and rtnmsg keeps the screen open and toasts
 * the message. The third checks that the call icon, once the permission is granted, starts a dial
 * intent for the decoded number.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import static com.jd.jdmerchants.testing.Launcher.idleMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Base64;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.aftersale.model.SaleServiceOrderModel;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.ui.core.aftersale.activity.LargeApplianceRepairDetailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

/**
 * A large-appliance repair order opened from its list (J79): 提交 transfers it in and closes the
 * screen, a refused transfer shows the server's message and keeps it open; the call icon, once
 * CALL_PHONE is allowed, reaches the fragment's grant handler through its permission proxy.
 */
@RunWith(RobolectricTestRunner.class)
public class LargeApplianceRepairDetailFragmentTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Before
    public void setUp() throws Exception {
        backend.answer("vcm_serviceinfo_electricalrepair", "{\"serviceid\":\"S-700\",\"applicationid\":\"A-70\","
                + "\"state\":\"待审核\",\"reviewtype\":\"维修\",\"orderid\":\"O-70\"}");
        // The phone is answered Base64-encoded. A dial intent carrying the plain "13800002222"
        // therefore shows that the screen decodes it.
        String phone = Base64.encodeToString("13800002222".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        backend.answer("vcm_servicecustomdetail", "{\"phone\":\"" + phone + "\",\"candial\":\"1\",\"serviceprdlist\":[],"
                + "\"imgsmalllist\":[],\"imglargelist\":[]}");
    }

    @Test
    public void submitTransfersTheOrderInAndCloses() throws Exception {
        LargeApplianceRepairDetailActivity activity = open();
        assertEquals("待审核", ((TextView) activity.findViewById(R.id.tvApplianceRepairDetailState)).getText().toString());

        activity.findViewById(R.id.tvApplianceRepairDetailSubmit).performClick();

        // The transfer request carries serviceid "S-700".
        assertEquals("S-700", backend.await("vcm_reviewservice_electricalrepair").json().get("serviceid").getAsString());
        // The close follows the answer, not the click, so it is waited for.
        Launcher.waitFor("the screen to close", activity::isFinishing);
        assertEquals("转入成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedTransferShowsTheMessageAndStays() throws Exception {
        // Registered before the screen opens, but only the submit meets this answer.
        backend.answer("vcm_reviewservice_electricalrepair", "{\"result\":1010,\"rtnmsg\":\"服务单已转出\"}");
        LargeApplianceRepairDetailActivity activity = open();

        activity.findViewById(R.id.tvApplianceRepairDetailSubmit).performClick();

        backend.await("vcm_reviewservice_electricalrepair");
        // The toast text must equal the server's rtnmsg exactly.
        Launcher.waitFor("the message", () -> "服务单已转出".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void allowedCallDialsTheCustomer() throws Exception {
        // A dialer is registered for exactly this ACTION_DIAL intent and tel: URI, so the package
        // manager resolves it.
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "dialer";
        dialer.activityInfo.name = "Dialer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:13800002222")), dialer);
        LargeApplianceRepairDetailActivity activity = open();
        backend.await("vcm_servicecustomdetail");
        TextView phone = (TextView) activity.findViewById(R.id.tv_phone_account_info);
        // Waits for the phone text, so the call click comes after the customer detail is bound.
        Launcher.waitFor("the phone", () -> phone.getText().length() > 0);

        activity.findViewById(R.id.img_phone_call).performClick();
        // The click requests the permission; the test grants it and requires the call to report
        // true.
        assertTrue(Launcher.allowRequestedPermissions(activity));
        // Idling lets the grant handler run and start the dial intent.
        idleMain();

        // Read without waiting, since idleMain already ran the handler.
        Intent dial = Launcher.nextStartedScreen();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800002222", dial.getDataString());
    }

    private LargeApplianceRepairDetailActivity open() throws Exception {
        SaleServiceOrderModel row = new Gson().fromJson("{\"serviceid\":\"S-700\",\"token\":\"t-7\",\"orderid\":\"O-70\"}",
                SaleServiceOrderModel.class);
        // The state "10007" is set through the setter after parsing.
        row.setServiceState("10007");
        // The intent has no component because the activity is built directly from it.
        Intent intent = new Intent().putExtra("KEY_ARGUMENT_APPLIANCE_REPAIR_MODEL", row);
        LargeApplianceRepairDetailActivity activity =
                Robolectric.buildActivity(LargeApplianceRepairDetailActivity.class, intent).setup().get();
        // Awaits the detail request, then waits for the service id text, so the returned screen
        // has its detail bound.
        backend.await("vcm_serviceinfo_electricalrepair");
        TextView serviceId = (TextView) activity.findViewById(R.id.tvApplianceRepairDetailServiceId);
        Launcher.waitFor("the detail", () -> serviceId.getText().length() > 0);
        return activity;
    }
}
