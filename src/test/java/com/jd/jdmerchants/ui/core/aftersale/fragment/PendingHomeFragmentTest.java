/*
 * Checks the unresolved-order list as the overview tile opens it: the state comes in as the
 * intent's home state extra. The three filter sources and the task list are answered before the
 * activity is built, because building it sends those requests. The test waits for the single row,
 * checks the list request and the row's texts, and then taps the row. The detail intent that
 * follows must carry the row's model, with the list's state set on it.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import static com.jd.jdmerchants.testing.Launcher.idleMain;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.aftersale.model.SaleServiceOrderModel;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.DebouncedClicks;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.ui.core.aftersale.activity.PendingDetailActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.PendingHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The unresolved list (J63) as the overview's 未解决 tile opens it: its filters come from the
 * server, the list asks for state 2 and shows the orders given; a row opens the order's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class PendingHomeFragmentTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Rule
    public DebouncedClicks clicks = new DebouncedClicks();

    @Test
    public void listsTheUnresolvedOrdersAndOpensOne() throws Exception {
        // The filter answers are needed only so the screen can load; this test never picks a
        // filter.
        backend.answer("vcm_serviceordertype", "{\"ordertypelist\":[{\"orderid\":\"1\",\"ordername\":\"退货\"}]}");
        backend.answer("vcm_serviceresulttype", "{\"resulttypelist\":[{\"resulttypeid\":\"9\",\"resulttypename\":\"待定\"}]}");
        backend.answer("vcm_servicemess", "{\"messlist\":[{\"messid\":\"1\",\"messname\":\"全部\"}]}");
        // This list's answer gives its count under totalnum; the one task gives one row.
        backend.answer("vcm_tasklist", "{\"tasklist\":[{\"serviceid\":\"S-31\",\"orderid\":\"O-31\",\"skuname\":\"电水壶\","
                + "\"result\":\"未解决\",\"applicationid\":\"A-31\"}],\"totalnum\":1}");
        // State "2" is the only state the screen gets; the test expects it in the request and on
        // the model.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PendingHomeActivity.class)
                .putExtra("intent_key_home_state", "2");
        PendingHomeActivity activity = Robolectric.buildActivity(PendingHomeActivity.class, intent).setup().get();

        // Waits until the answered task is bound; only after that is the request read.
        RecyclerView list = ModuleScreens.waitForRowsIn(activity, R.id.rv_module_list, 1);
        // lastRequest is used, not await: the rows are drawn from that answer, so the request has
        // already been sent.
        JsonObject body = backend.lastRequest("vcm_tasklist").json();
        assertEquals("2", body.get("servicestate").getAsString());
        View row = ModuleScreens.row(list, 0);
        assertEquals("S-31", ((TextView) row.findViewById(R.id.tv_pending_home_service_id)).getText().toString());
        assertEquals("电水壶", ((TextView) row.findViewById(R.id.tv_pending_home_sku_name)).getText().toString());

        // A tap on the row itself, not on one of its child views, opens the detail.
        row.performClick();
        idleMain();
        // Idling first lets the click's start reach the queue that nextStartedScreen reads.
        Intent detail = Launcher.nextStartedScreen();
        assertEquals(PendingDetailActivity.class.getName(), detail.getComponent().getClassName());
        SaleServiceOrderModel model = (SaleServiceOrderModel) detail.getSerializableExtra("intent_key_pending_home_model");
        assertEquals("S-31", model.getServiceId());
        // The task JSON has no state, so "2" on the model shows the list copies its own state onto
        // the row it passes.
        assertEquals("2", model.getServiceState());
    }
}
