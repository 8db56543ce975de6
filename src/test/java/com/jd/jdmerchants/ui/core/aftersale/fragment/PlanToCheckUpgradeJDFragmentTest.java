/*
 * Checks the escalation form's validation and the request it sends. open builds the activity from
 * an intent holding a Gson-made order row and operation detail. The test waits for the reason list
 * and submits three times: nothing may be sent until both a reason and a non-blank description are
 * given. The final posted body is then checked field by field.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import static com.jd.jdmerchants.testing.Launcher.idleMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.aftersale.model.PlanToCheckOperationDetailModel;
import com.jd.jdmerchants.model.response.aftersale.model.SaleServiceOrderModel;
import com.jd.jdmerchants.ui.core.aftersale.activity.PlanToCheckUpgradeJDActivity;

import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.ModuleScreens;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Escalating a service order under review to JD (J58): nothing is sent without a reason or a
 * description; with both, the order, the reason picked and the trimmed description are sent.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanToCheckUpgradeJDFragmentTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void submitNeedsReasonAndDescriptionThenSendsThem() throws Exception {
        // Two reasons are offered so that the test can show the picked one, r-2, is sent rather
        // than the first in the list.
        backend.answer("vcm_levelupreason", "{\"reasonlist\":[{\"reasonid\":\"r-1\",\"reasonname\":\"超时未处理\"},"
                + "{\"reasonid\":\"r-2\",\"reasonname\":\"质量争议\"}]}");
        backend.answer("vcm_servicecustomdetail", "{\"serviceprdlist\":[],\"imgsmalllist\":[],\"imglargelist\":[]}");
        Activity activity = open();
        // The reason list must have loaded before the picker can offer 质量争议.
        backend.await("vcm_levelupreason");
        EditText remark = (EditText) activity.findViewById(R.id.et_remark);

        // A description without a reason: submitting must send nothing.
        remark.setText("屏幕碎裂");
        ModuleScreens.tapText(activity, "提交");
        idleMain();
        assertNull(backend.lastRequest("vcm_submituptojd"));

        ModuleScreens.tapText(activity, "升级原因");
        idleMain();
        ModuleScreens.tapText(activity, "质量争议");
        // A reason without a description also sends nothing, so each field is required on its own.
        remark.setText("");
        ModuleScreens.tapText(activity, "提交");
        idleMain();
        assertNull(backend.lastRequest("vcm_submituptojd"));

        // Surrounding spaces are trimmed, so upremark is exactly "屏幕碎裂".
        remark.setText("  屏幕碎裂  ");
        ModuleScreens.tapText(activity, "提交");
        JsonObject body = backend.await("vcm_submituptojd").json();
        assertEquals("r-2", body.get("upreasonid").getAsString());
        assertEquals("屏幕碎裂", body.get("upremark").getAsString());
        // serviceid and orderid come from the row extra and sysversion from the operation extra,
        // so both extras reach the body.
        assertEquals("S-200", body.get("serviceid").getAsString());
        assertEquals("O-9", body.get("orderid").getAsString());
        assertEquals("v2", body.get("sysversion").getAsString());
    }

    /**
     * The extras are built with Gson from JSON, so only the named fields are set. Their keys must
     * match the ones the activity reads.
     */
    private Activity open() {
        Gson gson = new Gson();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlanToCheckUpgradeJDActivity.class);
        intent.putExtra("extra_after_sale_model", gson.fromJson(
                "{\"serviceid\":\"S-200\",\"orderid\":\"O-9\",\"applicationid\":\"A-3\"}", SaleServiceOrderModel.class));
        intent.putExtra("extra_after_sale_operation_model", gson.fromJson(
                "{\"sysversion\":\"v2\",\"singleserviceflag\":\"1\"}", PlanToCheckOperationDetailModel.class));
        return Robolectric.buildActivity(PlanToCheckUpgradeJDActivity.class, intent).setup().get();
    }
}
