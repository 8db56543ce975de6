/*
 * Runs the repair list screen under Robolectric against the backend rule, checking each request it
 * sends and each screen it starts. Answers are given to the backend before the activity is built,
 * because building it sends the first requests. The test then follows one path: the list request
 * and its rows, a type picked in the filter and the request that follows, and a row tap that opens
 * the detail. Each tap depends on the previous answer having been drawn, so the steps must stay in
 * this order.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.aftersale.model.SaleServiceOrderModel;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.ui.core.aftersale.activity.LargeApplianceRepairActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.LargeApplianceRepairDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The 大家电维修 tile's list (J78): the orders of state 10007 and their count are shown, a type picked
 * under 服务类型 filters the list, and a row opens its detail with the row's order.
 */
@RunWith(RobolectricTestRunner.class)
public class LargeApplianceRepairFragmentTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void repairOrdersAreListedAndARowOpensItsDetail() throws Exception {
        // The filter's only type is OT-2; its orderid is what a pick sends as ordertype.
        backend.answer("vcm_serviceordertype", "{\"ordertypelist\":[{\"orderid\":\"OT-2\",\"ordername\":\"上门维修\"}]}");
        // One task, so the list ends up with exactly one row, and tasknum is the count the header
        // shows.
        backend.answer("vcm_tasklist", "{\"tasknum\":\"1\",\"tasklist\":[{\"serviceid\":\"S-700\",\"token\":\"t-7\","
                + "\"orderid\":\"O-70\",\"skuname\":\"冰箱\",\"repair\":\"维修\",\"appointmenttime\":\"2026-12-20 上午\"}]}");
        LargeApplianceRepairActivity activity = Robolectric.buildActivity(LargeApplianceRepairActivity.class,
                new Intent().putExtra("intent_key_home_state", "10007")).setup().get();

        // The first list request takes its servicestate from the intent's home state extra, not
        // from any answer.
        JsonObject query = backend.await("vcm_tasklist").json();
        assertEquals("10007", query.get("servicestate").getAsString());
        // Waits until the single answered task has been bound to a row before reading its views.
        RecyclerView list = ModuleScreens.waitForRowsIn(activity, R.id.applianceRepairRecyclerView, 1);
        View row = ModuleScreens.row(list, 0);
        assertEquals("S-700", ((TextView) row.findViewById(R.id.tvApplianceRepairServiceId)).getText().toString());
        assertEquals("维修", ((TextView) row.findViewById(R.id.tvApplianceRepairStatus)).getText().toString());
        // The header count is read from the answer's tasknum, a string here.
        assertEquals("1", ((TextView) activity.findViewById(R.id.tvFinishTaskCount)).getText().toString());

        // Lets queued main-thread work run so the filter label is on screen before it is tapped.
        Launcher.idleMain();
        ModuleScreens.tapText(activity, "服务类型");
        Launcher.idleMain();
        ModuleScreens.tapText(activity, "上门维修");
        // every request carries ordertype, null until a type is picked
        Launcher.waitFor("the list of the type", () -> !backend.lastRequest("vcm_tasklist").json().get("ordertype").isJsonNull());
        // The filtered request sends the picked type's orderid, not its name.
        assertEquals("OT-2", backend.lastRequest("vcm_tasklist").json().get("ordertype").getAsString());
        Launcher.idleMain();
        ModuleScreens.tapText(activity, "S-700");
        // Polls the started-activity queue until the row tap has produced an intent.
        Intent next = Launcher.waitFor("the repair detail", Launcher::nextStartedScreen);
        assertEquals(LargeApplianceRepairDetailActivity.class.getName(), next.getComponent().getClassName());
        // The task JSON has no state, so 10007 on the model shows the list stamps its own state
        // onto the row it passes on.
        SaleServiceOrderModel model = (SaleServiceOrderModel) next.getSerializableExtra("KEY_ARGUMENT_APPLIANCE_REPAIR_MODEL");
        assertEquals("S-700", model.getServiceId());
        assertEquals("10007", model.getServiceState());
    }
}
