/*
 * Drives the drop-ship home screen under Robolectric against a scripted backend. The setup answers
 * the list action and the count action. One test opens the home on the stock tab, then checks that
 * all four tab statuses are requested and reads the first row's text. The other test walks four
 * home tiles and checks which list each one leaves visible. waitForRows polls by idling the main
 * looper and sleeping, because rows arrive from loading that outlasts setup().
 */
package com.jd.jdmerchants.ui.core.vendormanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jd.jdmerchants.R;
import com.jd.jdmerchants.stub.BackendStandIn;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.ui.core.vendormanage.activities.VendorOrderManageHomeActivity;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * J97: the drop-ship home asks the server for each tab's orders and shows them on the tab it is
 * opened on; the home screen's 服务商管理 tile opens it on 全部, the three backlog tiles on their tab.
 */
@RunWith(RobolectricTestRunner.class)
public class VendorOrderManageHomeActivityTest {

    @Rule
    public AppBackend app = new AppBackend();

    @Before
    public void setUp() throws Exception {
        // Every list request gets the same two orders, whatever its tab or status, so any tab that
        // renders shows rows 9001 and 9002.
        app.answer("vcm_dropship", "{\"list\":[{\"orderno\":\"9001\"},{\"orderno\":\"9002\"}],\"totalnum\":2}");
        app.answer("vcm_dropship_num", "{\"dropshiplist\":[{\"dropshipid\":\"1\",\"count\":\"2\"}]}");
    }

    @Test
    public void stockTabListsTheOrdersTheServerGives() throws Exception {
        Intent intent = new Intent();
        intent.putExtras(VendorOrderManageHomeActivity.generatePushBundle(VendorOrderManageHomeActivity.TabType.STOCK));
        ActivityController<VendorOrderManageHomeActivity> controller =
                Robolectric.buildActivity(VendorOrderManageHomeActivity.class, intent).setup();

        RecyclerView list = waitForRows(controller.get(), R.id.recycler_vendor_stock, 2);

        // every tab asks for its own status: all, to stock out, to deliver, refunds
        // (the tabs load one after another, so the last may still be on its way)
        Set<String> statuses = new TreeSet<>();
        // Polls up to 100 rounds of 50 ms, about five seconds, and stops once four distinct
        // typestatus values are seen. The TreeSet keeps them sorted, so the string compare below
        // does not depend on the order the tabs fired in.
        for (int i = 0; i < 100 && statuses.size() < 4; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The full request log is rescanned each round; requests seen in earlier rounds add
            // nothing because the set ignores repeats.
            for (BackendStandIn.Request request : app.requests()) {
                if ("vcm_dropship".equals(request.action)) {
                    statuses.add(request.json().get("typestatus").getAsString());
                }
            }
            Thread.sleep(50);
        }
        assertEquals("[0, 1, 2, 3]", statuses.toString());
        assertNotNull(app.lastRequest("vcm_dropship_num"));
        // findViewByPosition finds the row only because waitForRows measured and laid out the
        // list; without that the first row's view would be null.
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("订单号：9001", ((TextView) first.findViewById(R.id.tv_item_vendor_union_order_id)).getText().toString());
    }

    @Test
    public void homeTilesOpenTheDropShipHomeOnTheirTab() throws Exception {
        // Each pair is a tile id and the recycler that must be showing after that tile opens the
        // home. Id 25 goes through openFunction and the rest through openBacklog.
        int[][] tileToList = {
                {25, R.id.recycler_vendor_union},
                {51, R.id.recycler_vendor_stock},
                {52, R.id.recycler_vendor_delivery},
                {53, R.id.recycler_vendor_refund},
        };
        for (int[] tile : tileToList) {
            if (tile[0] == 25) {
                ModuleScreens.openFunction(tile[0]);
            } else {
                ModuleScreens.openBacklog(tile[0]);
            }
            // The tile only starts an intent. The test builds the activity from that intent, so
            // the extras it carries decide which list is visible.
            Intent next = Launcher.waitFor("the drop-ship home", Launcher::nextStartedScreen);
            assertEquals(VendorOrderManageHomeActivity.class.getName(), next.getComponent().getClassName());
            VendorOrderManageHomeActivity home = Robolectric.buildActivity(VendorOrderManageHomeActivity.class, next).setup().get();
            // Idling lets the tab selection settle before isShown is checked.
            Launcher.idleMain();
            assertTrue("tile " + tile[0], home.findViewById(tile[1]).isShown());
        }
    }

    /**
     * Returns the list once its adapter holds at least rows items, after laying it out at
     * 1000x2000 so the rows exist as child views. After 100 polls of 50 ms it throws an
     * AssertionError, so a list that never fills fails the test instead of hanging.
     */
    private static RecyclerView waitForRows(VendorOrderManageHomeActivity activity, int id, int rows) throws InterruptedException {
        RecyclerView list = null;
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            list = (RecyclerView) activity.findViewById(id);
            if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() >= rows) {
                list.measure(0, 0);
                list.layout(0, 0, 1000, 2000);
                return list;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("list never got " + rows + " rows");
    }
}
