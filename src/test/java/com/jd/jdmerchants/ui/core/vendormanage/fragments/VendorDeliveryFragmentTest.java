/*
 * Checks the send flow of the delivery tab. The scripted list gives one order with a single
 * carrier. One test picks that carrier from the dialog, types a waybill, confirms, and reads the
 * delivery request body; the other sends with no waybill and expects a toast and no request.
 * openDeliveryTab opens the home on the delivery tab and waits until row 0 exists as a view.
 */
package com.jd.jdmerchants.ui.core.vendormanage.fragments;

import static com.jd.jdmerchants.testing.Launcher.idleMain;
import static com.jd.jdmerchants.testing.Launcher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
 * The 待发货 tab (J101): the carrier picked and the waybill typed reach the delivery; without a
 * waybill (the first carrier stands picked) nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class VendorDeliveryFragmentTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Before
    public void setUp() throws Exception {
        // The one order carries a single expresslist entry, and that entry's id and name are what
        // the delivery body must echo.
        backend.answer("vcm_dropship", "{\"list\":[{\"orderno\":\"9001\",\"expresslist\":"
                + "[{\"expressid\":\"7\",\"expressname\":\"顺丰\"}]}],\"totalnum\":1}");
        backend.answer("vcm_dropship_num", "{\"dropshiplist\":[]}");
    }

    @Test
    public void carrierAndWaybillReachTheDelivery() throws Exception {
        RecyclerView list = openDeliveryTab();
        View row = list.getLayoutManager().findViewByPosition(0);
        // Tapping the company container opens a dialog of carriers. Its recycler is measured and
        // laid out by hand, because otherwise its first row cannot be found.
        row.findViewById(R.id.container_item_vendor_delivery_company).performClick();
        idleMain();
        RecyclerView companies = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_dialog_vendor_delivery_company);
        companies.measure(0, 0);
        companies.layout(0, 0, 1000, 1000);
        companies.getLayoutManager().findViewByPosition(0).findViewById(R.id.container_item_vendor_delivery_company).performClick();
        idleMain();
        ((EditText) row.findViewById(R.id.ed_item_vendor_delivery_code)).setText("SF123");
        // Send opens a confirm dialog and only its confirm button issues the request, so the test
        // presses it before awaiting.
        row.findViewById(R.id.tv_item_vendor_delivery_send).performClick();
        idleMain();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_vendor_hint_confirm).performClick();

        // await blocks until the backend has received the action, so the asserts read the body
        // that was actually posted.
        JsonObject body = backend.await("vcm_dropship_delivery").json();
        assertEquals("9001", body.get("orderno").getAsString());
        assertEquals("7", body.get("expressid").getAsString());
        assertEquals("顺丰", body.get("expressname").getAsString());
        assertEquals("SF123", body.get("shipno").getAsString());
    }

    @Test
    public void sendWithoutWaybillIsRefused() throws Exception {
        RecyclerView list = openDeliveryTab();
        // No carrier is tapped and no waybill typed. The first carrier counts as picked, so only
        // the empty waybill can stop the send.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_item_vendor_delivery_send).performClick();
        idleMain();

        assertEquals("请输入运单号", ShadowToast.getTextOfLatestToast());
        // A null lastRequest shows the refusal happened before any call reached the backend.
        assertNull(backend.lastRequest("vcm_dropship_delivery"));
    }

    /**
     * The callable returns null to mean not ready yet. It hands back the list only once row 0 has
     * a view after a forced layout, because the adapter count can run ahead of layout.
     */
    private static RecyclerView openDeliveryTab() throws Exception {
        Intent intent = new Intent();
        intent.putExtras(VendorOrderManageHomeActivity.generatePushBundle(VendorOrderManageHomeActivity.TabType.DELIVERY));
        final VendorOrderManageHomeActivity activity =
                Robolectric.buildActivity(VendorOrderManageHomeActivity.class, intent).setup().get();
        return waitFor("delivery rows", new Callable<RecyclerView>() {
            @Override
            public RecyclerView call() {
                RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_vendor_delivery);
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
