/*
 * Checks the purchase-order search tile: one order listed with its status, the purchaser and
 * province filter tabs, then the order's SKU list and a SKU's detail. setUp stubs the three filter
 * lists, a one-order list, that order's SKU list and the SKU detail. The test follows the list
 * into the order and then into the SKU, building each started screen from its Intent and checking
 * that each request carries the key taken from the row that was tapped.
 */
package com.jd.jdmerchants.ui.core.purchasesearch;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jd.jdmerchants.R;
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

/**
 * J30: the 采购单查询 tile lists the orders of every status with the status, purchaser and province
 * filters; an order opens read-only with its SKUs, and a SKU opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseOrderSearchFragmentTest {

    /**
     * Each test gets a fresh backend, which answers each action with the body set below and
     * records every request.
     */
    @Rule
    public AppBackend backend = new AppBackend();

    @Before
    public void setUp() throws Exception {
        backend.answer("vcm_po_status", "{\"orderstatuslist\":[{\"cid\":\"3\",\"cname\":\"已入库\"}]}");
        backend.answer("vcm_po_purchaser", "{\"purchaserlist\":[{\"cid\":\"p1\",\"cname\":\"王五\"}]}");
        backend.answer("vcm_pocitylist", "{\"poprovincelist\":[{\"poprovinceid\":\"7\",\"poprovincename\":\"北京\"}]}");
        // The list answer carries providertype 1, which the filter tabs shown later depend on.
        backend.answer("vcm_polist", "{\"totalnum\":1,\"providertype\":\"1\",\"curtime\":\"2026-12-14\",\"polist\":[{\"poid\":\"PO-9\","
                + "\"poprice\":\"88.00\",\"orderstatus\":\"已入库\",\"purchaser\":\"王五\",\"odertime\":\"2026-12-01 09:30:00\"}]}");
        backend.answer("vcm_poskulist", "{\"totalnum\":1,\"skulist\":[{\"skuid\":\"2001\",\"skuname\":\"台灯\","
                + "\"purchasenum\":\"2\",\"purchaseprice\":\"44.00\"}]}");
        backend.answer("vcm_proddetail", "{\"skuid\":\"2001\",\"skuname\":\"台灯\",\"warehouse\":\"北京1号库\",\"purcount\":\"2\","
                + "\"price\":\"44.00\",\"total\":\"88.00\",\"providertype\":1}");
    }

    @Test
    public void tileListsOrdersAndOpensAnOrderAndItsSku() throws Exception {
        // Opens the tile by its function number and returns the hosting ModuleActivity.
        ModuleActivity activity = ModuleScreens.openFunction(30);

        JsonObject body = backend.await("vcm_polist").json();
        // The list request for this tile carries sourceid 1.
        assertEquals("1", body.get("sourceid").getAsString());
        RecyclerView list = ModuleScreens.waitForRows(activity, 1);
        // The row labels the id with the 采购单号: prefix, and the later tap finds the row by that
        // full text.
        assertEquals("采购单号: PO-9", ((TextView) ModuleScreens.row(list, 0).findViewById(R.id.tvItemPurchaseId)).getText().toString());
        assertEquals("已入库", ((TextView) ModuleScreens.row(list, 0).findViewById(R.id.tvItemPurchaseStatus)).getText().toString());
        // the purchaser and province filters follow the status one for this provider type
        backend.await("vcm_po_purchaser");
        // isShown is true only once the tab and all of its ancestors are visible, so this waits
        // for the province tab to appear.
        Launcher.waitFor("the province tab", () -> activity.findViewById(R.id.rl_base_filter_4).isShown() ? true : null);
        assertEquals("订购城市", ((TextView) activity.findViewById(R.id.tv_base_filter_4)).getText().toString());

        Launcher.idleMain();
        ModuleScreens.tapText(activity, "采购单号: PO-9");
        Intent next = Launcher.waitFor("the order detail", Launcher::nextStartedScreen);
        ModuleItemDetailActivity detail = Robolectric.buildActivity(ModuleItemDetailActivity.class, next).setup().get();
        // Building the detail from the started Intent makes it ask for the SKUs of the tapped
        // order, PO-9.
        assertEquals("PO-9", backend.await("vcm_poskulist").json().get("poid").getAsString());
        ModuleScreens.waitForRowsIn(detail, R.id.lv_module_item_list, 1);
        Launcher.idleMain();
        ModuleScreens.tapText(detail, "台灯");

        // The SKU screen is the same ModuleItemDetailActivity, started with a different Intent.
        Intent sku = Launcher.waitFor("the SKU detail", Launcher::nextStartedScreen);
        ModuleItemDetailActivity skuDetail = Robolectric.buildActivity(ModuleItemDetailActivity.class, sku).setup().get();
        JsonObject asked = backend.await("vcm_proddetail").json();
        // The SKU detail request carries the order number as prodid and the SKU as skuid.
        assertEquals("PO-9", asked.get("prodid").getAsString());
        assertEquals("2001", asked.get("skuid").getAsString());
        TextView warehouse = (TextView) skuDetail.findViewById(R.id.tv_warehouse);
        // The warehouse text arrives after the detail answer, so the test waits until it is
        // non-empty before comparing.
        Launcher.waitFor("the SKU's warehouse", () -> warehouse.getText().length() > 0 ? true : null);
        assertEquals("北京1号库", warehouse.getText().toString());
    }
}
