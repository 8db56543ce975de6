/*
 * Covers the work-order module. The setup scripts the status types, a one-row list, that row's
 * detail and the detail of its linked order. One test opens the backlog screen and checks the
 * first page request and the row. The other opens the function screen and taps the row into the
 * shared detail screen. From there it opens the originating content and then the linked order,
 * checking what each screen asks for and shows. Every tap goes through tap, which idles the main
 * looper first so views and dialogs are laid out.
 */
package com.jd.jdmerchants.ui.core.workorder;

import static com.jd.jdmerchants.testing.Launcher.idleMain;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.DebouncedClicks;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.ui.common.ModuleActivity;
import com.jd.jdmerchants.ui.common.ModuleItemDetailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J33: the 工单处理 backlog lists the work orders of its status. J34: a work order opens with its
 * detail, its originating content and its linked order.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderListFragmentTest {

    @Rule
    public AppBackend backend = new AppBackend();

    /**
     * Declared as a rule so it wraps every test in the same way the backend rule does.
     */
    @Rule
    public DebouncedClicks clicks = new DebouncedClicks();

    @Before
    public void setUp() throws Exception {
        backend.answer("vcm_wotype", "{\"wotypelist\":[{\"wotypeid\":\"0\",\"wotypename\":\"待回复\"},"
                + "{\"wotypeid\":\"1\",\"wotypename\":\"已回复\"}]}");
        // The row's woid and wono are what the detail request must carry, which shows the row's
        // values pass through to the detail screen.
        backend.answer("vcm_wolist", "{\"totalnum\":1,\"wolist\":[{\"woid\":\"W-1\",\"wono\":\"NO-81\",\"wocontent\":\"少发一件\","
                + "\"wotype\":0,\"wotypetype\":\"待回复\",\"woreplytime\":\"2026-12-15\"}]}");
        // orderno and startupcontent in this answer feed the two follow-on screens tested below.
        backend.answer("vcm_wodetail", "{\"woid\":\"W-1\",\"wono\":\"NO-81\",\"wocontent\":\"少发一件\",\"wotype\":\"待回复\","
                + "\"wotypeid\":\"0\",\"orderno\":\"O-555\",\"skuname\":\"电水壶\",\"startupcontent\":\"客户来电称少发\"}");
        backend.answer("vcm_orderdetail", "{\"orderno\":\"O-555\",\"name\":\"张三\",\"address\":\"北京\","
                + "\"skulist\":[{\"skuid\":\"1001\",\"skuname\":\"电水壶\"}]}");
    }

    @Test
    public void backlogListsTheWorkOrders() throws Exception {
        ModuleActivity activity = ModuleScreens.openBacklog(41);

        JsonObject body = backend.await("vcm_wolist").json();
        // The first load asks for page 1.
        assertEquals("1", body.get("page").getAsString());
        RecyclerView list = ModuleScreens.waitForRows(activity, 1);
        // Both the order number and the content of row 0 come straight from the list answer.
        assertEquals("NO-81", ((TextView) ModuleScreens.row(list, 0).findViewById(R.id.tv_order_no_work)).getText().toString());
        assertEquals("少发一件", ((TextView) ModuleScreens.row(list, 0).findViewById(R.id.tv_content_work)).getText().toString());
    }

    @Test
    public void aWorkOrderOpensWithItsDetailContentAndLinkedOrder() throws Exception {
        ModuleActivity activity = ModuleScreens.openFunction(12);
        ModuleScreens.waitForRows(activity, 1);
        // Taps the row by its content text rather than by position.
        tap(activity, "少发一件");
        Intent next = Launcher.waitFor("the work order", Launcher::nextStartedScreen);
        ModuleItemDetailActivity detail = Robolectric.buildActivity(ModuleItemDetailActivity.class, next).setup().get();

        // The detail request carries both ids from the tapped row.
        JsonObject asked = backend.await("vcm_wodetail").json();
        assertEquals("W-1", asked.get("woid").getAsString());
        assertEquals("NO-81", asked.get("wono").getAsString());
        TextView product = (TextView) detail.findViewById(R.id.tv_product_name_work);
        // The product name is filled only once the detail answer is bound. Waiting on it ensures
        // the bill number read next, O-555, comes from that answer.
        Launcher.waitFor("the detail", () -> product.getText().length() > 0 ? true : null);
        assertEquals("O-555", ((TextView) detail.findViewById(R.id.tv_bill_no_work)).getText().toString());

        // Both follow-on screens start from the same detail screen, which stays open; the test
        // builds each screen from its intent.
        tap(detail, "发起内容");
        Intent content = Launcher.waitFor("the originating content", Launcher::nextStartedScreen);
        WorkOrderStartupContentActivity contentScreen =
                Robolectric.buildActivity(WorkOrderStartupContentActivity.class, content).setup().get();
        // No request is awaited for this screen; idling the looper is enough before its text is
        // read.
        idleMain();
        assertEquals("客户来电称少发", ((TextView) contentScreen.findViewById(R.id.tv_wo_startup_content)).getText().toString());

        tap(detail, "查看");
        Intent order = Launcher.waitFor("the linked order", Launcher::nextStartedScreen);
        WorkSubOrderInfoActivity orderScreen = Robolectric.buildActivity(WorkSubOrderInfoActivity.class, order).setup().get();
        // The linked-order screen asks for the orderno that the detail answer supplied.
        assertEquals("O-555", backend.await("vcm_orderdetail").json().get("orderno").getAsString());
        TextView name = (TextView) orderScreen.findViewById(R.id.tv_account_name);
        Launcher.waitFor("the order's customer", () -> name.getText().length() > 0 ? true : null);
        assertEquals("张三", name.getText().toString());
    }

    /** Taps the word once the screen is laid out. */
    private static void tap(Activity screen, String word) throws Exception {
        // Idling first flushes pending layouts and dialog shows, so tapText can find text that has
        // only just appeared.
        idleMain();
        ModuleScreens.tapText(screen, word);
    }
}
