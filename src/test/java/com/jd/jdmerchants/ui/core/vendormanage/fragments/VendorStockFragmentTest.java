/*
 * Covers the row actions of the stock tab against a backend that lists one order, 9001.
 * openStockTab opens the home on that tab and returns the list once row 0 has a view. The tests
 * then tap ship-out and confirm, tap memo and submit typed text, or tap the order id to start the
 * detail screen. Each test checks the request body; the detail test also checks what the screen
 * shows from the detail answer.
 */
package com.jd.jdmerchants.ui.core.vendormanage.fragments;

import static com.jd.jdmerchants.testing.Launcher.idleMain;
import static com.jd.jdmerchants.testing.Launcher.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.ui.core.vendormanage.activities.VendorOrderManageDetailActivity;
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
 * The 待出库 tab: a row opens its order's detail (J98); 出库 ships the order out after its confirm
 * (J99), 备注 sends the memo typed (J100).
 */
@RunWith(RobolectricTestRunner.class)
public class VendorStockFragmentTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Before
    public void setUp() throws Exception {
        // A single order, so row 0 is always 9001 and is the only order any action can send.
        backend.answer("vcm_dropship", "{\"list\":[{\"orderno\":\"9001\"}],\"totalnum\":1}");
        // An empty count answer, so loading the tab counts changes no row.
        backend.answer("vcm_dropship_num", "{\"dropshiplist\":[]}");
    }

    @Test
    public void shipOutConfirmedSendsTheOrderNumber() throws Exception {
        RecyclerView list = openStockTab();
        // Ship-out first opens a hint dialog, and the request goes only after its confirm is
        // pressed.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_item_vendor_stock_send).performClick();
        idleMain();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_vendor_hint_confirm).performClick();

        JsonObject body = backend.await("vcm_dropship_output").json();
        assertEquals("9001", body.get("orderno").getAsString());
        // The success toast appears after the response is handled, so it is polled once the
        // request has been seen.
        waitFor("出库成功", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "出库成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void memoSubmitSendsTheTypedText() throws Exception {
        RecyclerView list = openStockTab();
        // The memo button opens an input dialog; the text typed there is sent only on submit.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_item_vendor_stock_memo).performClick();
        idleMain();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_dialog_vendor_memo_input)).setText("leave at gate");
        dialog.findViewById(R.id.tv_dialog_vendor_memo_submit).performClick();

        // The memo body pairs the row's order number with the exact typed text.
        JsonObject body = backend.await("vcm_dropship_remark").json();
        assertEquals("9001", body.get("orderno").getAsString());
        assertEquals("leave at gate", body.get("memo").getAsString());
    }

    @Test
    public void rowOpensTheDetailTheServerGivesForItsOrder() throws Exception {
        // Answered before the tab opens, so the detail screen finds its answer ready when it asks.
        backend.answer("vcm_dropshipdetail", "{\"orderno\":\"9001\",\"orderstatus\":\"待出库\"}");
        RecyclerView list = openStockTab();
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.container_item_vendor_stock_order_id).performClick();
        // nextStartedScreen is read at once, without waitFor, so the click must start the detail
        // screen synchronously.
        Intent next = Launcher.nextStartedScreen();
        assertEquals(VendorOrderManageDetailActivity.class.getName(), next.getComponent().getClassName());

        final VendorOrderManageDetailActivity detail = Robolectric.buildActivity(VendorOrderManageDetailActivity.class, next).setup().get();
        // The detail screen asks for the order number it received from the row's intent.
        assertEquals("9001", backend.await("vcm_dropshipdetail").json().get("orderno").getAsString());
        // The status text stays empty until the answer is bound, so non-empty text marks the
        // detail as loaded.
        TextView status = waitFor("detail shown", new Callable<TextView>() {
            @Override
            public TextView call() {
                TextView status = (TextView) detail.findViewById(R.id.tv_vendor_stock_detail_order_status);
                return status != null && status.getText().length() > 0 ? status : null;
            }
        });
        assertEquals("待出库", status.getText().toString());
        // The screen writes the number after a label and three spaces, and the test compares that
        // exact string.
        assertEquals("订单号:   9001", ((TextView) detail.findViewById(R.id.tv_vendor_stock_detail_order_id)).getText().toString());
    }

    /**
     * Same readiness rule as the other tab helpers: null until the adapter has a row and row 0 has
     * a laid-out view.
     */
    private static RecyclerView openStockTab() throws Exception {
        Intent intent = new Intent();
        intent.putExtras(VendorOrderManageHomeActivity.generatePushBundle(VendorOrderManageHomeActivity.TabType.STOCK));
        final VendorOrderManageHomeActivity activity =
                Robolectric.buildActivity(VendorOrderManageHomeActivity.class, intent).setup().get();
        return waitFor("stock rows", new Callable<RecyclerView>() {
            @Override
            public RecyclerView call() {
                RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_vendor_stock);
                if (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() < 1) {
                    return null;
                }
                list.measure(0, 0);
                list.layout(0, 0, 1000, 2000);
                return list.getLayoutManager().findViewByPosition(0) == null ? null : list;
            }
        });
    }
}
