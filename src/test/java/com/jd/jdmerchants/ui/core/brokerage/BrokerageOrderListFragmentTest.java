/*
 * Checks that the rebate order function asks the server for the order list filtered by the pending
 * status id taken from the status lookup. It then checks that the returned rows are rendered in
 * server order, with their ids and amounts. Each filter lookup Action is answered with a single
 * entry and the list with two rows.
 */
package com.jd.jdmerchants.ui.core.brokerage;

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
 * J42: the rebate order tile lists the orders the server gives, asking for the pending ones first.
 */
@RunWith(RobolectricTestRunner.class)
public class BrokerageOrderListFragmentTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Before
    public void setUp() throws Exception {
        // The single status has id "21", which the list request must then carry as finstatusid.
        backend.answer("vcm_finstatus", "{\"finstatuslist\":[{\"finstatusid\":\"21\",\"finstatusname\":\"待确认\"}]}");
        backend.answer("vcm_fintype", "{\"fintypelist\":[{\"fintypeid\":\"1\",\"fintypename\":\"返利\"}]}");
        backend.answer("vcm_finentity", "{\"finentitylist\":[{\"finentityid\":\"E1\",\"finentityname\":\"主体\"}]}");
        backend.answer("vcm_finlist", "{\"totalnum\":2,\"finlist\":["
                + "{\"finid\":\"F-1\",\"finsubid\":\"S-1\",\"finstatus\":\"待确认\",\"finstatusid\":21,\"amount\":\"100.00\"},"
                + "{\"finid\":\"F-2\",\"finsubid\":\"S-2\",\"finstatus\":\"已确认\",\"finstatusid\":22,\"amount\":\"50.00\"}]}");
    }

    @Test
    public void functionTileListsTheOrdersAskingForPendingOnes() throws Exception {
        ModuleActivity activity = ModuleScreens.openFunction(16);

        JsonObject body = backend.await("vcm_finlist").json();
        // getAsString reads the id whether the screen sends it as a JSON string or as a number.
        assertEquals("21", body.get("finstatusid").getAsString());
        RecyclerView list = ModuleScreens.waitForRows(activity, 2);
        assertEquals("F-1", ((TextView) ModuleScreens.row(list, 0).findViewById(R.id.tv_order_id_brokerage)).getText().toString());
        // The second row shows "50.00" exactly as the server sent it, so no currency sign or
        // reformatting is added here.
        assertEquals("50.00", ((TextView) ModuleScreens.row(list, 1).findViewById(R.id.tv_real_amount_brokerage)).getText().toString());
    }
}
