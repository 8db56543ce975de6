/*
 * Opens the vendor invoice tile with stubbed filter and list answers. The first test checks the
 * first list request and the row cells. The second makes one filter answer fail and checks the
 * message the screen shows. setUp stubs all three services, so each test only overrides what it
 * changes.
 */
package com.jd.jdmerchants.ui.core.vendorinvoice;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jd.jdmerchants.R;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.ui.common.ModuleActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J51: the vendor invoice tile lists the invoices the server gives; when the filters can't be had
 * the screen says so.
 */
@RunWith(RobolectricTestRunner.class)
public class VendorInvoiceListFragmentTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Before
    public void setUp() throws Exception {
        // Both filter lists are stubbed because the screen asks for them as well as for the
        // invoice list.
        backend.answer("vcm_invoicetype", "{\"invoicetypelist\":[{\"typeid\":\"1\",\"typename\":\"专票\"}]}");
        backend.answer("vcm_cancelstatus", "{\"cancelstatuslist\":[{\"statusid\":\"0\",\"statusname\":\"未核销\"}]}");
        backend.answer("vcm_vendor_invoice", "{\"totalnum\":\"1\",\"list\":["
                + "{\"invoiceno\":\"I-1\",\"invoicecode\":\"C-1\",\"amount\":\"113.00\",\"tax\":\"13.00\"}]}");
    }

    @Test
    public void functionTileListsTheInvoices() throws Exception {
        // Each test opens the tile afresh; the rows depend on the invoice answer from setUp.
        ModuleActivity activity = ModuleScreens.openFunction(23);

        // The first list request asks for page "1", sent as a string.
        assertEquals("1", backend.await("vcm_vendor_invoice").json().get("page").getAsString());
        RecyclerView list = ModuleScreens.waitForRows(activity, 1);
        // The labels differ in spacing: the number label is followed by two spaces, the tax label
        // by one.
        assertEquals("发票单号：  I-1", text(list, 0, R.id.tv_item_vendor_invoice_no));
        assertEquals("税额： 13.00", text(list, 0, R.id.tv_item_vendor_invoice_tax));
    }

    @Test
    public void filtersThatCantBeHadAreReported() throws Exception {
        // Registered after setUp, this answer stands in for the good cancel-status stub in this
        // test only.
        backend.answer("vcm_cancelstatus", "{\"result\":2000,\"rtnmsg\":\"busy\"}");
        ModuleActivity activity = ModuleScreens.openFunction(23);

        // Waiting on the filter request first ties the message to this failed answer.
        backend.await("vcm_cancelstatus");
        // Only the filter failure is checked here; the invoice list is not awaited.
        Launcher.waitFor("the message", () -> Launcher.visibleTexts(activity).contains("获取供应商发票筛选条件失败"));
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) ModuleScreens.row(list, position).findViewById(id)).getText().toString();
    }
}
