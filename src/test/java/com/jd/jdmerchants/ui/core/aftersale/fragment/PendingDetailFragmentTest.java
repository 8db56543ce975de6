/*
 * Checks the unresolved-order detail screen, opened as the list opens it: with a row model passed
 * as an extra. Both tests share the setUp answers and the openFromList helper. That helper builds
 * the activity, waits for the detail request and idles until the service id is drawn. After that,
 * the tests tap the product-info entry, the solve flow and its confirm dialog, or the call icon.
 * They check the intents started, the request bodies and, for the solve flow, that the screen
 * finishes.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import static com.jd.jdmerchants.testing.Launcher.idleMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.util.Base64;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.aftersale.model.SaleServiceOrderModel;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.ui.core.aftersale.activity.PendingDetailActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.PendingDetailProductListActivity;

import java.nio.charset.StandardCharsets;

import com.jd.jdmerchants.testing.AppBackend;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * An unresolved service order opened from its list (J64): the detail comes from the server, 商品信息
 * opens its product list, 已解决 and its confirm send the order's ids; the detail tab's call icon reports the dialled number
 * (J62).
 */
@RunWith(RobolectricTestRunner.class)
public class PendingDetailFragmentTest {

    @Rule
    public AppBackend backend = new AppBackend();

    /**
     * Answers for the detail and customer requests that every opening sends, set before any
     * activity is built.
     */
    @Before
    public void setUp() throws Exception {
        backend.answer("vcm_serviceinfo_pending", "{\"serviceid\":\"S-100\",\"applicationid\":\"A-7\",\"state\":\"未解决\"}");
        // The answer carries the phone Base64-encoded (NO_WRAP leaves out the trailing newline);
        // the call test expects the plain digits, so the screen decodes it.
        String phone = Base64.encodeToString("13800001111".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        // candial "1" is the case in which the call icon acts; the product and image lists are
        // empty.
        backend.answer("vcm_servicecustomdetail", "{\"phone\":\"" + phone + "\",\"candial\":\"1\",\"serviceprdlist\":[],"
                + "\"imgsmalllist\":[],\"imglargelist\":[]}");
    }

    @Test
    public void solveConfirmedSendsTheOrderIdsAndClosesTheScreen() throws Exception {
        PendingDetailActivity activity = openFromList();
        TextView serviceId = (TextView) activity.findViewById(R.id.tv_pending_detail_service_id);
        assertEquals("S-100", serviceId.getText().toString());

        // The product-info entry starts the product list screen; only the started intent's class
        // is checked.
        ModuleScreens.tapText(activity, "商品信息");
        idleMain();
        assertEquals(PendingDetailProductListActivity.class.getName(),
                Launcher.nextStartedScreen().getComponent().getClassName());

        ModuleScreens.tapText(activity, "已解决");
        // The latest dialog is the confirm that 已解决 opened; it must exist before its confirm view
        // is clicked.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        confirm.findViewById(R.id.tv_dialog_wait_to_receive_confirm).performClick();

        // The solve request takes its ids from the detail answer, which match the row model here.
        JsonObject body = backend.await("vcm_solveserviceadvice").json();
        assertEquals("S-100", body.get("serviceid").getAsString());
        assertEquals("A-7", body.get("applicationid").getAsString());
        // Idles at most 100 times, so a screen that never finishes fails on the assert instead of
        // hanging the run.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            idleMain();
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void callIconReportsTheDialledNumberOfTheOrder() throws Exception {
        PendingDetailActivity activity = openFromList();
        // The call icon needs the customer answer to be bound first, so the test waits for that
        // request and then idles until the number is shown.
        backend.await("vcm_servicecustomdetail");
        TextView phone = (TextView) activity.findViewById(R.id.tv_phone_account_info);
        for (int i = 0; i < 100 && phone.getText().length() == 0; i++) {
            idleMain();
        }

        activity.findViewById(R.id.img_phone_call).performClick();

        // The report request carries the decoded number together with both ids of the order.
        JsonObject body = backend.await("showserviceall").json();
        assertEquals("13800001111", body.get("phone").getAsString());
        assertEquals("S-100", body.get("serviceid").getAsString());
        assertEquals("A-7", body.get("applicationid").getAsString());
    }

    private PendingDetailActivity openFromList() throws Exception {
        // The row is parsed by Gson from the keys a list answer uses; it has no state, and only
        // the ids and the token are set.
        SaleServiceOrderModel row = new Gson().fromJson(
                "{\"serviceid\":\"S-100\",\"applicationid\":\"A-7\",\"token\":\"t-1\"}", SaleServiceOrderModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PendingDetailActivity.class);
        intent.putExtra("intent_key_pending_home_model", row);
        PendingDetailActivity activity = Robolectric.buildActivity(PendingDetailActivity.class, intent).setup().get();
        // Waits for the detail request, then idles at most 100 passes until the service id is
        // drawn, so callers find the screen filled.
        backend.await("vcm_serviceinfo_pending");
        TextView serviceId = (TextView) activity.findViewById(R.id.tv_pending_detail_service_id);
        for (int i = 0; i < 100 && serviceId.getText().length() == 0; i++) {
            idleMain();
        }
        return activity;
    }
}
