/*
 * Builds the sale-property detail directly from an Intent that carries a group model parsed from
 * JSON. It then checks the request the screen sends, the review text it shows and its SKU rows,
 * and that a SKU's 查看 starts the SKU screen.
 */
package com.jd.jdmerchants.ui.core.saleproperty;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.core.saleproperty.SalePropertyHomeModel;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.ui.core.saleproperty.activity.SalePropertyDetailActivity;
import com.jd.jdmerchants.ui.core.saleproperty.activity.SalePropertyDetailCommodityActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** J90: a sale-property group shows its review and its SKUs; a SKU opens its own detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SalePropertyDetailActivityTest {

    @Rule
    public AppBackend app = new AppBackend();

    @Test
    public void groupShowsItsReviewAndSkus() throws Exception {
        // The detail carries a rejected review with a reason, which the screen is expected to show
        // as text. The two SKUs become two rows.
        app.answer("vcm_sell_property_detail", "{\"totalnum\":\"2\",\"detail\":{\"groupno\":\"G1\",\"publicname\":\"Colour\","
                + "\"reviewstatus\":\"驳回\",\"rejectreason\":\"wrong colour names\"},\"list\":["
                + "{\"skuid\":\"5001\",\"skuname\":\"Kettle red\",\"color\":\"red\"},{\"skuid\":\"5002\",\"skuname\":\"Kettle blue\",\"color\":\"blue\"}]}");
        // Gson fills only the fields whose keys appear in the JSON: sellpropertyid, groupno and
        // statusid. sellpropertyid is what the request must send.
        SalePropertyHomeModel group = new Gson().fromJson("{\"sellpropertyid\":\"s1\",\"groupno\":\"G1\",\"statusid\":\"303\"}", SalePropertyHomeModel.class);
        // The model travels as an Intent extra, so SalePropertyHomeModel must be Serializable or
        // Parcelable, and the key must be the one the activity reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SalePropertyDetailActivity.class)
                .putExtra("KEY_INTENT_SALE_PROPERTY_HOME_MODEL", group);
        SalePropertyDetailActivity activity = Robolectric.buildActivity(SalePropertyDetailActivity.class, intent).setup().get();

        assertEquals("s1", app.await("vcm_sell_property_detail").json().get("sellpropertyid").getAsString());
        // The reason arrives after the request, so the test polls until it is on screen.
        Launcher.waitFor("the reject reason", () -> Launcher.visibleTexts(activity).contains("wrong colour names"));
        RecyclerView list = ModuleScreens.waitForRowsIn(activity, R.id.recyclerSalePropertyDetail, 2);
        // Row 1 shows the second SKU id, 5002.
        assertEquals("5002", ((TextView) ModuleScreens.row(list, 1).findViewById(R.id.tvItemSalePropertyDetailSkuId)).getText().toString());

        // Queued main-thread work runs before tapText looks for 查看, so the rows are bound.
        Launcher.idleMain();
        ModuleScreens.tapText(activity, "查看");
        Intent sku = Launcher.waitFor("the SKU screen", Launcher::nextStartedScreen);
        // The test stops at the started Intent's class and does not build the SKU screen.
        assertEquals(SalePropertyDetailCommodityActivity.class.getName(), sku.getComponent().getClassName());
    }
}
