/*
 * Opens the to-receive list with home state 10002 and waits for its single row. It checks the
 * state sent in the list query and the row's texts. It then taps the row and inspects the intent
 * that the tap starts. The model in that intent must carry the state from the launching extra,
 * because the canned row has no state field.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import static com.jd.jdmerchants.testing.Launcher.idleMain;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.aftersale.model.SaleServiceOrderModel;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.ui.core.aftersale.activity.WaitToReceiveHomeActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.WaitToReceivePart1Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The to-receive list (J66) as the overview's 待收货 tile opens it: it asks for state 10002, shows
 * the orders given, and a row opens the first receiving step with the order and its state.
 */
@RunWith(RobolectricTestRunner.class)
public class WaitToReceiveHomeFragmentTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void listsTheOrdersToReceiveAndOpensOne() throws Exception {
        // The reply row has no state field. So the "10002" later read from the started intent's
        // model can only come from the launching extra.
        backend.answer("vcm_tasklist", "{\"tasklist\":[{\"serviceid\":\"S-66\",\"orderid\":\"O-66\",\"skuname\":\"吸尘器\","
                + "\"reviewtype\":\"退货\",\"token\":\"t-66\"}],\"totalnum\":1}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WaitToReceiveHomeActivity.class)
                .putExtra("intent_key_home_state", "10002");
        WaitToReceiveHomeActivity activity = Robolectric.buildActivity(WaitToReceiveHomeActivity.class, intent).setup().get();

        // The rows are looked up inside the list's own recycler id and waited for until one is
        // bound.
        RecyclerView list = ModuleScreens.waitForRowsIn(activity, R.id.rv_wait_to_receive_list, 1);
        // lastRequest is used rather than await, because the row has already arrived, so the query
        // has been sent.
        assertEquals("10002", backend.lastRequest("vcm_tasklist").json().get("servicestate").getAsString());
        View row = ModuleScreens.row(list, 0);
        assertEquals("S-66", ((TextView) row.findViewById(R.id.tv_receive_home_service_id)).getText().toString());
        assertEquals("吸尘器", ((TextView) row.findViewById(R.id.tv_receive_home_sku_name)).getText().toString());

        // Idling before the tap settles the row for tapText. Idling after it lets the start from
        // the click be recorded before nextStartedScreen reads it.
        idleMain();
        ModuleScreens.tapText(activity, "吸尘器");
        idleMain();
        Intent part1 = Launcher.nextStartedScreen();
        assertEquals(WaitToReceivePart1Activity.class.getName(), part1.getComponent().getClassName());
        // The model arrives as a Serializable extra under the list's key. It carries the row's
        // service id and the list's state.
        SaleServiceOrderModel model = (SaleServiceOrderModel) part1.getSerializableExtra("intent_key_wait_to_receive_home_model");
        assertEquals("S-66", model.getServiceId());
        assertEquals("10002", model.getServiceState());
    }
}
