/*
 * Opens the payable documents through backlog tile 23 and checks the first list request and the
 * rendered rows. The type and status actions are answered as well, so the screen's filter lists
 * load. The list answer holds two documents with different fields, so the rows must format
 * whichever fields are present.
 */
package com.jd.jdmerchants.ui.core.payablebill;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.ui.common.ModuleActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J50: the payable documents backlog tile lists the documents the server gives.
 */
@RunWith(RobolectricTestRunner.class)
public class PayableBillsListFragmentTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Before
    public void setUp() throws Exception {
        // One receipt type and one status are enough for the filters to fill.
        backend.answer("vcm_receipttype", "{\"receipttypelist\":[{\"typeid\":\"2\",\"typename\":\"采购单\"}]}");
        backend.answer("vcm_receiptstatus", "{\"receiptstatuslist\":[{\"statusid\":\"1\",\"statusname\":\"未付款\"}]}");
        // R-1 carries a type and an amount; R-2 carries only a bill number.
        backend.answer("vcm_payment_receipt", "{\"totalnum\":\"2\",\"curtime\":\"2024-05-01\",\"list\":["
                + "{\"receiptno\":\"R-1\",\"status\":\"未付款\",\"receipttype\":\"采购单\",\"amount\":\"12.50\"},"
                + "{\"receiptno\":\"R-2\",\"status\":\"已付款\",\"billno\":\"B-3\"}]}");
    }

    @Test
    public void backlogTileListsThePayableDocuments() throws Exception {
        // Backlog 23 opens the list inside the module activity, so rows are read from it directly.
        ModuleActivity activity = ModuleScreens.openBacklog(23);

        JsonObject body = backend.await("vcm_payment_receipt").json();
        // The first request asks for page "1" with an empty search number.
        assertEquals("1", body.get("page").getAsString());
        assertEquals("", body.get("searchno").getAsString());
        RecyclerView list = ModuleScreens.waitForRows(activity, 2);
        assertEquals("R-1", text(list, 0, R.id.tv_item_receipt_no));
        // The amount gets the prefix "金额： " and the bill number "结算单号： ", each with a full-width
        // colon and a space.
        assertEquals("金额： 12.50", text(list, 0, R.id.tv_item_receipt_amount));
        assertEquals("结算单号： B-3", text(list, 1, R.id.tv_item_receipt_bill_no));
    }

    /**
     * Reads the text of a view inside the row at the given position.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) ModuleScreens.row(list, position).findViewById(id)).getText().toString();
    }
}
