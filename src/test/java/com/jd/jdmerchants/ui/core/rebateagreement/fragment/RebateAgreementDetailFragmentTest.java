/*
 * Exercises the rebate-agreement detail for a row under review: opening it fetches the detail and
 * hands its file address to the system DownloadManager, which downloadedUri reads back through the
 * Robolectric shadow. Approve sends vcm_finagreement_approve at once with type 1; reject first
 * requires a reason in a dialog and sends the same action with type 0. A refused answer shows the
 * server's message and leaves the buttons in place.
 */
package com.jd.jdmerchants.ui.core.rebateagreement.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.rebateagreement.model.RebateAgreementModel;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.DebouncedClicks;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.ui.core.rebateagreement.activity.RebateAgreementDetailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/**
 * J47: an agreement to review opens with its PDF downloaded; it is approved, or rejected with a
 * reason, and a refused answer shows the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class RebateAgreementDetailFragmentTest {

    /**
     * The file address the detail answer returns, compared against the download request the screen
     * makes.
     */
    private static final String PDF = "http://files.example/agreement-A-1.pdf";

    @Rule
    public AppBackend backend = new AppBackend();

    @Rule
    public DebouncedClicks clicks = new DebouncedClicks();

    @Before
    public void setUp() throws Exception {
        backend.answer("vcm_finagreementdetail", "{\"finfileurl\":\"" + PDF + "\"}");
    }

    @Test
    public void theAgreementsPdfIsFetchedAndApprovalIsSent() throws Exception {
        RebateAgreementDetailActivity activity = open();

        // The detail request uses the finno from the model passed in.
        JsonObject detail = backend.await("vcm_finagreementdetail").json();
        assertEquals("A-1", detail.get("finno").getAsString());
        // waitFor polls downloadedUri until it stops returning null.
        assertEquals(PDF, Launcher.waitFor("the PDF download", () -> downloadedUri(activity)));

        activity.findViewById(R.id.tv_rebate_agreement_detail_approve).performClick();
        // Approval sends at once, with no confirmation dialog before it.
        JsonObject body = backend.await("vcm_finagreement_approve").json();
        assertEquals("1", body.get("type").getAsString());
        assertEquals("A-1", body.get("finno").getAsString());
        // fintypeid comes from the model in the Intent.
        assertEquals("7", body.get("fintypeid").getAsString());
        Launcher.waitFor("the toast", () -> "批准成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful approval the reject button is no longer shown.
        assertFalse(activity.findViewById(R.id.tv_rebate_agreement_detail_reject).isShown());
    }

    @Test
    public void rejectNeedsAReasonAndARefusalShowsTheServersMessage() throws Exception {
        backend.answer("vcm_finagreement_approve", "{\"result\":2001,\"rtnmsg\":\"协议已过期\"}");
        RebateAgreementDetailActivity activity = open();

        activity.findViewById(R.id.tv_rebate_agreement_detail_reject).performClick();
        Launcher.idleMain();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty reason keeps the dialog open and sends nothing.
        dialog.findViewById(R.id.tv_dialog_rebate_reject_submit).performClick();
        Launcher.idleMain();
        assertTrue(dialog.isShowing());
        assertNull(backend.lastRequest("vcm_finagreement_approve"));

        ((EditText) dialog.findViewById(R.id.ed_dialog_rebate_reject_input)).setText("比例有误");
        dialog.findViewById(R.id.tv_dialog_rebate_reject_submit).performClick();
        JsonObject body = backend.await("vcm_finagreement_approve").json();
        assertEquals("0", body.get("type").getAsString());
        assertEquals("比例有误", body.get("memo").getAsString());
        Launcher.waitFor("the toast", () -> "协议已过期".equals(ShadowToast.getTextOfLatestToast()));
        // After a refusal the approve button stays shown.
        assertTrue(activity.findViewById(R.id.tv_rebate_agreement_detail_approve).isShown());
    }

    /** The address of the one download the screen asked the system for. */
    static String downloadedUri(Context context) {
        ShadowDownloadManager downloads = shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
        // Ids 0 through getRequestCount inclusive are tried, so it does not matter whether ids
        // start at 0 or 1; the first stored request's URI is returned, and null means no download
        // yet.
        for (long id = 0; id <= downloads.getRequestCount(); id++) {
            if (downloads.getRequest(id) != null) {
                return shadowOf(downloads.getRequest(id)).getUri().toString();
            }
        }
        return null;
    }

    /** The detail as the list opens it for a row to review. */
    private RebateAgreementDetailActivity open() throws Exception {
        // finno A-1 and fintypeid 7 are the values the approval body must echo.
        RebateAgreementModel row = new Gson().fromJson(
                "{\"finno\":\"A-1\",\"reviewtypeid\":\"11\",\"fintypeid\":\"7\"}", RebateAgreementModel.class);
        // The detail reads its model from key_intent_rebate_agreement_model.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RebateAgreementDetailActivity.class)
                .putExtra("key_intent_rebate_agreement_model", row);
        RebateAgreementDetailActivity activity =
                Robolectric.buildActivity(RebateAgreementDetailActivity.class, intent).setup().get();
        Launcher.idleMain();
        return activity;
    }
}
