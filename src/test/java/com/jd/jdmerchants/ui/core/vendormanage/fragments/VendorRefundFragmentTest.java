/*
 * Exercises the refund review dialog on the refund tab. The scripted list returns one order with
 * review id R-5 and status 7. openCheck opens the home on that tab, waits for the row, taps its
 * check button and returns the review dialog. Reject and pass use the same action, told apart by
 * type 0 or 1, and a remark of only spaces must send nothing.
 */
package com.jd.jdmerchants.ui.core.vendormanage.fragments;

import static com.jd.jdmerchants.testing.Launcher.idleMain;
import static com.jd.jdmerchants.testing.Launcher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.ui.core.vendormanage.activities.VendorOrderManageHomeActivity;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The 退款审核 tab (J102): a refund review sends the order, its review id, the verdict and the
 * remark; an order not yet shipped out (status 7) is passed without the warning; a blank remark
 * sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class VendorRefundFragmentTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Before
    public void setUp() throws Exception {
        // orderstatusid 7 is the value the pass test relies on to go through without the extra
        // warning dialog.
        backend.answer("vcm_dropship", "{\"list\":[{\"orderno\":\"9001\",\"reviewid\":\"R-5\",\"orderstatusid\":\"7\"}],"
                + "\"totalnum\":1}");
        backend.answer("vcm_dropship_num", "{\"dropshiplist\":[]}");
    }

    @Test
    public void rejectSendsTheReviewWithTheRemark() throws Exception {
        Dialog check = openCheck();
        ((EditText) check.findViewById(R.id.ed_dialog_vendor_check_remark)).setText("goods not back");
        // Reject sends straight from the check dialog, with no confirm step in between.
        check.findViewById(R.id.tv_dialog_vendor_check_reject).performClick();

        // Reject goes out on vcm_dropship_refund_reject with type 0; the pass test expects the
        // same action with type 1.
        JsonObject body = backend.await("vcm_dropship_refund_reject").json();
        assertEquals("9001", body.get("orderno").getAsString());
        assertEquals("R-5", body.get("reviewid").getAsString());
        assertEquals("0", body.get("type").getAsString());
        assertEquals("goods not back", body.get("remark").getAsString());
    }

    @Test
    public void passOnAnOrderNotShippedOutGoesThroughWithoutTheWarning() throws Exception {
        Dialog check = openCheck();
        ((EditText) check.findViewById(R.id.ed_dialog_vendor_check_remark)).setText("ok");
        check.findViewById(R.id.tv_dialog_vendor_check_pass).performClick();

        assertEquals("1", backend.await("vcm_dropship_refund_reject").json().get("type").getAsString());
        // getLatestDialog gives the most recently shown dialog. If a warning had opened, it would
        // be that dialog and would hold the hint confirm button, so null here means no warning
        // appeared.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_vendor_hint_confirm));
        // The success toast follows the response handling, so it is polled rather than read at
        // once.
        waitFor("通过成功", () -> "通过成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void blankRemarkSendsNothing() throws Exception {
        Dialog check = openCheck();
        ((EditText) check.findViewById(R.id.ed_dialog_vendor_check_remark)).setText("  ");
        // The remark is two spaces. The test expects that to count as blank, so whitespace alone
        // must not pass the check.
        check.findViewById(R.id.tv_dialog_vendor_check_pass).performClick();
        idleMain();

        // No reject or pass request of either type reached the backend.
        assertNull(backend.lastRequest("vcm_dropship_refund_reject"));
    }

    /**
     * Returns whatever dialog the check button opened. Callers rely on it being the review dialog,
     * with the remark field and the pass and reject buttons.
     */
    private static Dialog openCheck() throws Exception {
        Intent intent = new Intent();
        intent.putExtras(VendorOrderManageHomeActivity.generatePushBundle(VendorOrderManageHomeActivity.TabType.REFUND));
        final VendorOrderManageHomeActivity activity =
                Robolectric.buildActivity(VendorOrderManageHomeActivity.class, intent).setup().get();
        RecyclerView list = waitFor("refund rows", new Callable<RecyclerView>() {
            @Override
            public RecyclerView call() {
                RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_vendor_refund);
                if (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() < 1) {
                    return null;
                }
                list.measure(0, 0);
                list.layout(0, 0, 1000, 2000);
                return list.getLayoutManager().findViewByPosition(0) == null ? null : list;
            }
        });
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_item_vendor_refund_check).performClick();
        idleMain();
        return ShadowDialog.getLatestDialog();
    }
}
