/*
 * Follows one own-product row to its sale-property screen, and from there to a SKU screen, all on
 * stubbed answers. The function tile only starts the product list. The test builds that list
 * activity from the started Intent, clicks the row's sale-property view, and builds the detail
 * from the next Intent. The checks then tie the detail request to the row's skuid, and the shown
 * group and SKU rows to the stubbed detail.
 */
package com.jd.jdmerchants.ui.core.saleproperty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jd.jdmerchants.R;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.ui.core.minecommodity.activities.MineCommodityHomeActivity;
import com.jd.jdmerchants.ui.core.saleproperty.activity.MineSalePropertyDetailActivity;
import com.jd.jdmerchants.ui.core.saleproperty.activity.SalePropertyDetailCommodityActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** J90 from my own products: a row's 销售属性 shows the sale-property group of that SKU and its SKUs. */
@RunWith(RobolectricTestRunner.class)
public class MineSalePropertyDetailActivityTest {

    @Rule
    public AppBackend app = new AppBackend();

    @Test
    public void ownProductRowShowsItsSalePropertyGroup() throws Exception {
        // One product with skuid 8001; that id is what the sale-property request must carry later.
        app.answer("vcm_own_commodity_list", "{\"totalnum\":\"1\",\"list\":[{\"commodityid\":\"c1\",\"skuid\":\"8001\","
                + "\"skuname\":\"Kettle\",\"statusname\":\"上架\",\"isgaea\":\"0\"}]}");
        // The group answer lists two SKUs, 8001 and 8002, so the detail list should hold two rows
        // in that order.
        app.answer("vcm_own_sell_property_detail", "{\"totalnum\":\"2\",\"detail\":{\"groupno\":\"G7\",\"publicname\":\"Colour\"},"
                + "\"list\":[{\"skuid\":\"8001\",\"skuname\":\"Kettle red\"},{\"skuid\":\"8002\",\"skuname\":\"Kettle blue\"}]}");
        // The screen this returns is not kept; only the Intent it starts matters.
        ModuleScreens.openFunction(34);
        MineCommodityHomeActivity home = Robolectric.buildActivity(MineCommodityHomeActivity.class,
                Launcher.waitFor("the list screen", Launcher::nextStartedScreen)).setup().get();
        // Rows appear only after the answer arrives, so the test waits for the single product row
        // before clicking it.
        RecyclerView products = ModuleScreens.waitForRowsIn(home, R.id.mineCommodityHomeRecycler, 1);

        // Clicks the sale-property view directly instead of tapping by text, so that view's own
        // listener is exercised and not the row's.
        ModuleScreens.row(products, 0).findViewById(R.id.tvItemMineCommodityHomeSaleProperty).performClick();
        Intent next = Launcher.waitFor("the sale-property screen", Launcher::nextStartedScreen);
        // Compares by class name because the Intent is checked before any activity is built from
        // it.
        assertEquals(MineSalePropertyDetailActivity.class.getName(), next.getComponent().getClassName());
        MineSalePropertyDetailActivity detail = Robolectric.buildActivity(MineSalePropertyDetailActivity.class, next).setup().get();

        // The detail screen asks for its group by the skuid of the row that was clicked.
        assertEquals("8001", app.await("vcm_own_sell_property_detail").json().get("skuid").getAsString());
        RecyclerView skus = ModuleScreens.waitForRowsIn(detail, R.id.recyclerSalePropertyDetail, 2);
        // G7 and Colour come from the detail block of the answer, not from the SKU rows.
        assertTrue(Launcher.visibleTexts(detail).containsAll(Arrays.asList("G7", "Colour")));
        // Position 1 is the second SKU in the stubbed list.
        assertEquals("Kettle blue", ((TextView) ModuleScreens.row(skus, 1).findViewById(R.id.tvItemSalePropertyDetailSkuName)).getText().toString());

        // Only checks which screen the SKU click starts; the SKU screen itself is not built.
        ModuleScreens.row(skus, 0).findViewById(R.id.containerItemSalePropertyDetailSkuId).performClick();
        Intent sku = Launcher.waitFor("the SKU screen", Launcher::nextStartedScreen);
        assertEquals(SalePropertyDetailCommodityActivity.class.getName(), sku.getComponent().getClassName());
    }
}
