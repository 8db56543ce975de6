/*
 * Exercises the quota-rebate detail screen for an application under review. open builds the screen
 * from a model carrying applyno, flowsign and the review status, and the screen loads its detail,
 * whose updatetime later goes back with the approval. Approving fetches the payment types and
 * walks one dialog through two choices, settlement and then invoicing, before sending
 * vcm_finquota_approve. Rejecting needs a reason and goes through the same action with type 0.
 */
package com.jd.jdmerchants.ui.core.rationrebate.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.rationrebate.model.RationRebateModel;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.DebouncedClicks;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.ui.core.rationrebate.activity.RationRebateDetailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J49: a quota rebate to review is approved with the settlement and invoicing methods chosen, or
 * rejected with a reason; both go through vcm_finquota_approve.
 */
@RunWith(RobolectricTestRunner.class)
public class RationRebateDetailFragmentTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Rule
    public DebouncedClicks clicks = new DebouncedClicks();

    @Before
    public void setUp() throws Exception {
        // Its updatetime is what the approval body must send back.
        backend.answer("vcm_finquotadetail", "{\"finfileurl\":\"http://files.example/Q-1.pdf\",\"updatetime\":\"2024-05-01 10:00\"}");
        // One payment type and one bill mode, so tapping the first choice in each step picks P-1
        // and M-1.
        backend.answer("vcm_finquota_paymenttype", "{\"finquotapaymenttypelist\":[{\"paymenttypeid\":\"P-1\",\"paymenttypename\":\"现金\"}],"
                + "\"finquotamodelist\":[{\"billmodeid\":\"M-1\",\"billmodename\":\"专票\"}]}");
    }

    @Test
    public void approvalSendsTheChosenSettlementAndInvoicingMethods() throws Exception {
        RationRebateDetailActivity activity = open();
        // The detail request uses the applyno from the model that open() passed in.
        JsonObject detail = backend.await("vcm_finquotadetail").json();
        assertEquals("Q-1", detail.get("applyno").getAsString());

        activity.findViewById(R.id.tv_ration_rebate_detail_approve).performClick();
        // The approve click fetches the payment types first; the dialog appears after that answer.
        backend.await("vcm_finquota_paymenttype");
        Dialog dialog = Launcher.waitFor("the approval dialog", ShadowDialog::getLatestDialog);
        TextView title = (TextView) dialog.findViewById(R.id.tv_dialog_ration_rebate_detail_title);
        assertEquals("结算方式", title.getText().toString());
        // One dialog serves both steps: the operation button moves it from settlement to
        // invoicing, and the title text changes to match.
        tapFirstChoice(dialog);
        dialog.findViewById(R.id.tv_dialog_ration_approve_operation).performClick();
        Launcher.idleMain();
        assertEquals("开票方式", title.getText().toString());
        tapFirstChoice(dialog);
        dialog.findViewById(R.id.tv_dialog_ration_approve_operation).performClick();

        JsonObject body = backend.await("vcm_finquota_approve").json();
        assertEquals("1", body.get("type").getAsString());
        assertEquals("P-1", body.get("paymenttypeid").getAsString());
        assertEquals("M-1", body.get("billmodeid").getAsString());
        // flowsign comes from the list row in the Intent, while updatetime comes from the detail
        // answer.
        assertEquals("FS-9", body.get("flowsign").getAsString());
        assertEquals("2024-05-01 10:00", body.get("updatetime").getAsString());
        Launcher.waitFor("the toast", () -> "批准成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful approval hides the approve button.
        assertFalse(activity.findViewById(R.id.tv_ration_rebate_detail_approve).isShown());
    }

    @Test
    public void rejectNeedsAReasonAndGoesThroughApproveWithOpZero() throws Exception {
        RationRebateDetailActivity activity = open();
        backend.await("vcm_finquotadetail");

        activity.findViewById(R.id.tv_ration_rebate_detail_reject).performClick();
        Launcher.idleMain();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Submitting with an empty reason keeps the dialog open and sends nothing, which the two
        // asserts below check.
        dialog.findViewById(R.id.tv_dialog_rebate_reject_submit).performClick();
        Launcher.idleMain();
        assertTrue(dialog.isShowing());
        assertNull(backend.lastRequest("vcm_finquota_approve"));

        ((EditText) dialog.findViewById(R.id.ed_dialog_rebate_reject_input)).setText("金额不符");
        dialog.findViewById(R.id.tv_dialog_rebate_reject_submit).performClick();
        JsonObject body = backend.await("vcm_finquota_approve").json();
        assertEquals("0", body.get("type").getAsString());
        assertEquals("金额不符", body.get("memo").getAsString());
        assertEquals("Q-1", body.get("applyno").getAsString());
        Launcher.waitFor("the toast", () -> "驳回成功".equals(ShadowToast.getTextOfLatestToast()));
        // A reject never uses a separate vcm_finquota_reject action.
        assertNull(backend.lastRequest("vcm_finquota_reject"));
    }

    private static void tapFirstChoice(Dialog dialog) throws Exception {
        RecyclerView choices = (RecyclerView) dialog.findViewById(R.id.recycler_dialog_ration_rebate_detail);
        // The dialog's list has no real layout pass here; measuring and laying it out at 1000×1000
        // creates its row views, without which findViewByPosition(0) would return null.
        choices.measure(0, 0);
        choices.layout(0, 0, 1000, 1000);
        choices.getLayoutManager().findViewByPosition(0).performClick();
        // Lets the click's posted work finish before the caller taps the operation button.
        Launcher.idleMain();
    }

    /** The detail as the list opens it for an application to review. */
    private RationRebateDetailActivity open() throws Exception {
        // The row carries the review status and flowsign FS-9 that the approval must echo.
        RationRebateModel row = new Gson().fromJson("{\"applyno\":\"Q-1\",\"fintypeid\":\"3\",\"flowsign\":\"FS-9\","
                + "\"applystatusid\":\"PROVIDER_CHECK_REVIED\"}", RationRebateModel.class);
        // The detail reads its model from key_intent_ration_rebate_model.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RationRebateDetailActivity.class)
                .putExtra("key_intent_ration_rebate_model", row);
        RationRebateDetailActivity activity = Robolectric.buildActivity(RationRebateDetailActivity.class, intent).setup().get();
        Launcher.idleMain();
        return activity;
    }
}
