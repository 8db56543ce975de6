/*
 * Covers acknowledging a pending purchase order. setUp answers the order type, city, order list,
 * SKU list and submit actions. The first test goes from function 11's list to the detail, confirms
 * acknowledge-all, and checks the submitted SKUs and the list refresh. The second builds the
 * detail straight from a parsed order, answers the submit with a failure, and expects the screen
 * to stay open with a fixed message. Acknowledging needs two taps: 统一回告 first, then 确认回告.
 */
package com.jd.jdmerchants.ui.core.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.purchase.model.PurchaseOrderModel;
import com.jd.jdmerchants.testing.AppBackend;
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
import org.robolectric.RuntimeEnvironment;

/**
 * J29: a pending purchase order opened from the list shows its SKUs; 统一回告 → 确认回告 sends every
 * SKU with its ordered quantity and the list is asked again.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseOrderDetailFragmentTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Before
    public void setUp() throws Exception {
        // A single order type for the list's filter.
        backend.answer("vcm_potype", "{\"potypelist\":[{\"potypeid\":\"1\",\"potypename\":\"待回告\"}]}");
        // An empty province list still answers the city request.
        backend.answer("vcm_pocitylist", "{\"poprovincelist\":[]}");
        // One order, PO-5, with odercityid "7". That id is later sent as each SKU's provinceid.
        backend.answer("vcm_polist", "{\"totalnum\":1,\"polist\":[{\"poid\":\"PO-5\",\"poprice\":\"30.00\",\"potype\":0,"
                + "\"odertime\":\"2026-12-01 09:30:00\",\"odercityid\":\"7\",\"odercity\":\"北京\",\"period\":\"3\"}]}");
        // Two SKUs with ordered quantities 4 and 10. Acknowledge-all must send those quantities
        // unchanged.
        backend.answer("vcm_poskulist", "{\"totalnum\":2,\"skulist\":["
                + "{\"skuid\":\"1001\",\"skuname\":\"水壶\",\"purchasenum\":\"4\",\"purchaseprice\":\"5.00\"},"
                + "{\"skuid\":\"1002\",\"skuname\":\"茶杯\",\"purchasenum\":\"10\",\"purchaseprice\":\"1.00\"}]}");
        // An empty object answers the submit; the first test expects it to count as success.
        backend.answer("vcm_submitprodcount", "{}");
    }

    @Test
    public void acknowledgeAllSendsEveryOrderedQuantityAndRefreshesTheList() throws Exception {
        ModuleActivity list = ModuleScreens.openFunction(11);
        // The order row must be present before its text can be tapped.
        ModuleScreens.waitForRows(list, 1);
        // Pending main-looper tasks run so the tap lands on a settled list.
        Launcher.idleMain();
        ModuleScreens.tapText(list, "PO-5");
        Intent next = Launcher.waitFor("the order detail", Launcher::nextStartedScreen);
        // The started intent carries the tapped order into the generic item detail activity.
        ModuleItemDetailActivity detail = Robolectric.buildActivity(ModuleItemDetailActivity.class, next).setup().get();

        // The SKU request carries the order id.
        assertEquals("PO-5", backend.await("vcm_poskulist").json().get("poid").getAsString());
        RecyclerView skus = ModuleScreens.waitForRowsIn(detail, R.id.lv_module_item_list, 2);
        assertEquals("水壶", ((TextView) ModuleScreens.row(skus, 0).findViewById(R.id.tv_skuname)).getText().toString());
        // Snapshot of list requests, so the later wait needs a new one.
        int listRequests = countOf("vcm_polist");

        ModuleScreens.tapText(detail, "统一回告");
        // Lets the confirmation appear before 确认回告 is tapped.
        Launcher.idleMain();
        ModuleScreens.tapText(detail, "确认回告");

        JsonObject body = backend.await("vcm_submitprodcount").json();
        assertEquals("PO-5", body.get("poid").getAsString());
        // One entry per SKU in list order: 1002 is second, with productcount "10", its ordered
        // quantity.
        JsonArray submitted = body.getAsJsonArray("submitinfo");
        assertEquals(2, submitted.size());
        assertEquals("1002", submitted.get(1).getAsJsonObject().get("skuid").getAsString());
        assertEquals("10", submitted.get(1).getAsJsonObject().get("productcount").getAsString());
        // provinceid is the order's odercityid, "7".
        assertEquals("7", submitted.get(0).getAsJsonObject().get("provinceid").getAsString());
        Launcher.waitFor("the list asked again", () -> countOf("vcm_polist") > listRequests);
        // The success text is shown on the detail screen.
        assertTrue(Launcher.visibleTexts(detail).contains("统一回告成功！"));
    }

    @Test
    public void refusedAcknowledgementKeepsTheOrderOpenWithTheFailureMessage() throws Exception {
        // A non-success result with an rtnmsg, overriding setUp's empty answer.
        backend.answer("vcm_submitprodcount", "{\"result\":2001,\"rtnmsg\":\"采购单已关闭\"}");
        // The order is parsed from JSON with only the fields the detail needs, skipping the list.
        PurchaseOrderModel order = new Gson().fromJson("{\"poid\":\"PO-5\",\"potype\":0,\"odercityid\":\"7\","
                + "\"odertime\":\"2026-12-01 09:30:00\"}", PurchaseOrderModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModuleItemDetailActivity.class)
                .putExtra("extra_module_item", order);
        ModuleItemDetailActivity detail = Robolectric.buildActivity(ModuleItemDetailActivity.class, intent).setup().get();
        // Waits for both SKU rows from setUp's answer, so the acknowledgement has SKUs to send.
        ModuleScreens.waitForRowsIn(detail, R.id.lv_module_item_list, 2);

        ModuleScreens.tapText(detail, "统一回告");
        Launcher.idleMain();
        ModuleScreens.tapText(detail, "确认回告");
        backend.await("vcm_submitprodcount");

        // The screen shows its own failure text, not the server's rtnmsg.
        Launcher.waitFor("the failure message", () -> Launcher.visibleTexts(detail).contains("统一回告失败，请稍后再试！") ? true : null);
        assertFalse(detail.isFinishing());
    }

    /**
     * Counts recorded requests whose action matches the given name.
     */
    private int countOf(String action) {
        int n = 0;
        for (int i = 0; i < backend.requests().size(); i++) {
            if (action.equals(backend.requests().get(i).action)) {
                n++;
            }
        }
        return n;
    }
}
