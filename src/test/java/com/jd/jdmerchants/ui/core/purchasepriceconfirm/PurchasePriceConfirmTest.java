/*
 * Covers the purchase-price confirmation tile and its detail screen against a stubbed backend.
 * setUp answers the review-status list, a one-row list built from ROW, and an operation that
 * succeeds. The first test goes from the list to the detail, confirms, and expects a toast, hidden
 * operation buttons and a fresh list request. The second test overrides the operation answer with
 * a refusal and sends a reject reason through the dialog. The open helper builds the detail
 * straight from ROW without going through the list, and countOf counts recorded requests so a new
 * list request can be told apart from the first load.
 */
package com.jd.jdmerchants.ui.core.purchasepriceconfirm;

import static com.jd.jdmerchants.testing.Launcher.idleMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.purchasepriceconfirm.model.PurchasePriceConfrimModel;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.DebouncedClicks;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.ui.common.ModuleActivity;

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
 * J31: the 采购价确认列表 tile lists the price confirmation requests. J32: a request opened from the
 * list is confirmed (after 是否确认操作) or rejected with a reason, and the list is asked again; a
 * refused operation shows the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchasePriceConfirmTest {

    /**
     * A single request row shared by the list answer and by open(), so the detail carries PP-3 and
     * updatedprice 189 either way.
     */
    private static final String ROW = "{\"purchasepriceid\":\"PP-3\",\"skuid\":\"3003\",\"skuname\":\"电饭煲\",\"org\":\"家电部\","
            + "\"applydate\":\"2026-12-10\",\"stateid\":\"0\",\"currprice\":\"199\",\"updatedprice\":\"189\"}";

    @Rule
    public AppBackend backend = new AppBackend();

    @Rule
    public DebouncedClicks clicks = new DebouncedClicks();

    @Before
    public void setUp() throws Exception {
        backend.answer("vcm_purchaseprice_reviewstatus", "{\"list\":[{\"cid\":\"0\",\"cname\":\"待审核\"}]}");
        backend.answer("vcm_purchaseprice_list", "{\"totalnum\":\"1\",\"list\":[" + ROW + "]}");
        // The confirm test relies on this answer succeeding; the reject test swaps in a refusal.
        backend.answer("vcm_purchaseprice_oper", "{\"result\":1000,\"rtninfo\":\"ok\"}");
    }

    @Test
    public void tileListsTheRequestsAndAConfirmSendsItAndRefreshesTheList() throws Exception {
        ModuleActivity activity = ModuleScreens.openFunction(36);
        backend.await("vcm_purchaseprice_list");
        RecyclerView list = ModuleScreens.waitForRows(activity, 1);
        assertEquals("电饭煲", ((TextView) ModuleScreens.row(list, 0).findViewById(R.id.tv_ppc_home_sku_name)).getText().toString());

        // Drains the main looper so the row is bound before it is tapped by its text.
        Launcher.idleMain();
        ModuleScreens.tapText(activity, "电饭煲");
        // The tap only records the Intent; the detail is then built from it by hand.
        Intent next = Launcher.waitFor("the request's detail", Launcher::nextStartedScreen);
        PurchasePriceConfirmDetailActivity detail =
                Robolectric.buildActivity(PurchasePriceConfirmDetailActivity.class, next).setup().get();
        idleMain();
        // The detail shows the proposed updatedprice, not currprice.
        assertEquals("189", ((TextView) detail.findViewById(R.id.tv_purchasepriceconfirm_detail_updatedprice)).getText().toString());
        // Counting before confirming lets the final wait see a new list request rather than the
        // initial load.
        int listRequests = countOf("vcm_purchaseprice_list");

        // The confirm button first opens the 是否确认操作 question; only tapping 确定 there sends the
        // operation.
        detail.findViewById(R.id.btn_purchasepriceconfirm_detail_confrim).performClick();
        idleMain();
        ModuleScreens.tapText(detail, "确定");

        JsonObject body = backend.await("vcm_purchaseprice_oper").json();
        assertEquals("PP-3", body.get("purchaseid").getAsString());
        // type 1 is a confirm; the reject test below expects type 0.
        assertEquals("1", body.get("type").getAsString());
        assertEquals("采购价已确认", ShadowToast.getTextOfLatestToast());
        // A successful confirm hides the operation container.
        assertEquals(View.GONE, detail.findViewById(R.id.container_purchasepriceconfirm_detail_operation).getVisibility());
        // The lambda returns a Boolean, and waitFor keeps polling until the count rises.
        Launcher.waitFor("the list asked again", () -> countOf("vcm_purchaseprice_list") > listRequests);
    }

    @Test
    public void rejectSendsTheReasonAndARefusalShowsTheServersMessage() throws Exception {
        backend.answer("vcm_purchaseprice_oper", "{\"result\":2001,\"rtnmsg\":\"价格已过期\"}");
        PurchasePriceConfirmDetailActivity detail = open();

        detail.findViewById(R.id.btn_purchasepriceconfirm_detail_reject).performClick();
        idleMain();
        // The latest dialog is the reject-reason dialog that the click just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_dialog_rebate_reject_input)).setText("价格偏高");
        dialog.findViewById(R.id.tv_dialog_rebate_reject_submit).performClick();

        JsonObject body = backend.await("vcm_purchaseprice_oper").json();
        assertEquals("0", body.get("type").getAsString());
        assertEquals("价格偏高", body.get("memo").getAsString());
        assertEquals("价格已过期", ShadowToast.getTextOfLatestToast());
        // After a refusal the server's rtnmsg is shown as the toast and the buttons stay visible.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.container_purchasepriceconfirm_detail_operation).getVisibility());
    }

    private static PurchasePriceConfirmDetailActivity open() throws Exception {
        // The detail reads its model under extra_module_item; Gson parses ROW into that model.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchasePriceConfirmDetailActivity.class)
                .putExtra("extra_module_item", new Gson().fromJson(ROW, PurchasePriceConfrimModel.class));
        PurchasePriceConfirmDetailActivity activity =
                Robolectric.buildActivity(PurchasePriceConfirmDetailActivity.class, intent).setup().get();
        idleMain();
        // Fails early if the operation buttons were not inflated, before the test relies on them.
        assertNotNull(activity.findViewById(R.id.btn_purchasepriceconfirm_detail_reject));
        return activity;
    }

    private int countOf(String action) {
        // Scans every recorded request and counts those with a matching action; with none recorded
        // the count is 0.
        int n = 0;
        for (int i = 0; i < backend.requests().size(); i++) {
            if (action.equals(backend.requests().get(i).action)) {
                n++;
            }
        }
        return n;
    }
}
