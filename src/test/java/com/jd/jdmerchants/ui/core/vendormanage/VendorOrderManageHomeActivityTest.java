package com.jd.jdmerchants.ui.core.vendormanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jd.framework.network.NetworkHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.config.GlobalConfig;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.stub.BackendStandIn;
import com.jd.jdmerchants.ui.core.vendormanage.activities.VendorOrderManageHomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Set;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * J97: the drop-ship home asks the server for each tab's orders and shows them on the tab it is
 * opened on.
 */
@RunWith(RobolectricTestRunner.class)
public class VendorOrderManageHomeActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BackendStandIn standIn;

    @Before
    public void setUp() throws Exception {
        File data = folder.newFolder("data");
        write(data, "vcm_dropship", "{\"list\":[{\"orderno\":\"9001\"},{\"orderno\":\"9002\"}],\"totalnum\":2}");
        write(data, "vcm_dropship_num", "{\"dropshiplist\":[{\"dropshipid\":\"1\",\"count\":\"2\"}]}");
        standIn = BackendStandIn.start(data, BackendStandIn.DEFAULT_PORT, folder.getRoot());
        // what the app's Application does first
        GlobalConfig.getInstance().setApplicationContext(RuntimeEnvironment.getApplication());
        // the client and services are process singletons: an earlier test may have built them on its own server
        clearStatic(NetworkHelper.class, "mInstance");
        clearStatic(DataLayer.class, "sDataLayer");
    }

    private static void clearStatic(Class<?> owner, String name) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    @After
    public void tearDown() {
        standIn.stop();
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
        for (int i = 0; i < 100 && statuses.size() < 4; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (BackendStandIn.Request request : standIn.getRequests()) {
                if ("vcm_dropship".equals(request.action)) {
                    statuses.add(request.json().get("typestatus").getAsString());
                }
            }
            Thread.sleep(50);
        }
        assertEquals("[0, 1, 2, 3]", statuses.toString());
        assertNotNull(standIn.lastRequest("vcm_dropship_num"));
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("订单号：9001", ((TextView) first.findViewById(R.id.tv_item_vendor_union_order_id)).getText().toString());
    }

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

    private static void write(File dir, String action, String rtninfo) throws IOException {
        FileOutputStream out = new FileOutputStream(new File(dir, action + ".json"));
        out.write(rtninfo.getBytes("UTF-8"));
        out.close();
    }
}
