/*
 * Follows a path across three screens, each built by hand from the intent the previous one
 * started. The review screen is built from a row with state "10001". Its title's right icon starts
 * the log home, carrying srcorderid from vcm_serviceinfo. The log home lists log kinds from
 * vcm_serviceloglist, and tapping the first kind opens the detail. The detail's
 * vcm_servicelogdetaillist request must carry the row's service and order ids.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.aftersale.model.SaleServiceOrderModel;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.ui.common.ModuleItemDetailActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.ServiceOrderLogDetailActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.ServiceOrderLogHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * A service order's log (J59), opened from the review screen's title icon: the kinds of log the
 * server lists, and the first of them (the order's log) asked for with the order's numbers.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceOrderLogHomeFragmentTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void titleIconOpensTheLogKindsAndTheOrderLog() throws Exception {
        // srcorderid SRC-1 is the value the log intent must carry. state fills tv_order_state,
        // which the test waits on before clicking.
        backend.answer("vcm_serviceinfo", "{\"serviceid\":\"S-1\",\"srcorderid\":\"SRC-1\",\"state\":\"待审核\",\"uptojd\":\"0\"}");
        backend.answer("vcm_servicecustomdetail", "{\"serviceprdlist\":[],\"imgsmalllist\":[],\"imglargelist\":[]}");
        backend.answer("vcm_serviceloglist", "{\"serviceloglist\":[{\"logname\":\"服务单日志\"},{\"logname\":\"同单服务单\"}]}");
        backend.answer("vcm_servicelogdetaillist", "{\"serviceloglist\":[{\"operatedesc\":\"商家审核\",\"operatorname\":\"李四\"}]}");
        SaleServiceOrderModel row = new Gson().fromJson("{\"serviceid\":\"S-1\",\"applicationid\":\"A-1\",\"orderid\":\"O-1\","
                + "\"token\":\"t-1\"}", SaleServiceOrderModel.class);
        // The state is set through the setter because the JSON carries no service state.
        row.setServiceState("10001");
        Activity review = Robolectric.buildActivity(ModuleItemDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ModuleItemDetailActivity.class).putExtra("extra_module_item", row))
                .setup().get();
        TextView state = (TextView) review.findViewById(R.id.tv_order_state);
        // The title icon is clicked only once the order has filled tv_order_state, so the service
        // info, including SRC-1, is in place.
        Launcher.waitFor("the order", () -> state.getText().length() > 0 ? true : null);

        ((View) ReflectionHelpers.getField(((ModuleItemDetailActivity) review).getDefaultTitle(), "mIvRight")).performClick();
        Intent next = Launcher.waitFor("the log", Launcher::nextStartedScreen);
        assertEquals("SRC-1", next.getStringExtra("intent_key_service_order_log_origin_order_id"));
        Activity log = Robolectric.buildActivity(ServiceOrderLogHomeActivity.class, next).setup().get();
        RecyclerView kinds = Launcher.waitFor("the log kinds", () -> {
            RecyclerView list = (RecyclerView) log.findViewById(R.id.recycler_service_order_log_list);
            // Fewer than two items means the kinds answer is not bound yet, and returning null
            // keeps the poll going.
            if (list.getAdapter().getItemCount() < 2) {
                return null;
            }
            // A measure and layout pass at a fixed 1000 by 4000 gives the layout manager child
            // views, so findViewByPosition(0) can return the first row.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 4000);
            return list;
        });
        View first = kinds.getLayoutManager().findViewByPosition(0);
        assertEquals("服务单日志", ((TextView) first.findViewById(R.id.tv_item_service_order_log_title)).getText().toString());

        first.findViewById(R.id.container_item_daily_record_home).performClick();
        Intent detail = Launcher.waitFor("the order log", Launcher::nextStartedScreen);
        Activity orderLog = Robolectric.buildActivity(ServiceOrderLogDetailActivity.class, detail).setup().get();
        // The detail request carries the original row's ids, not values from the log kinds answer.
        JsonObject body = backend.await("vcm_servicelogdetaillist").json();
        assertEquals("S-1", body.get("serviceid").getAsString());
        assertEquals("O-1", body.get("orderid").getAsString());
        // lv_order_log_detail holds its ListView in the private field mRefreshableView, reached by
        // reflection to read the adapter. The poll ends once at least one canned log row is bound.
        ListView rows = ReflectionHelpers.getField(orderLog.findViewById(R.id.lv_order_log_detail), "mRefreshableView");
        Launcher.waitFor("the log rows", () -> rows.getAdapter() != null && rows.getAdapter().getCount() >= 1 ? true : null);
    }
}
