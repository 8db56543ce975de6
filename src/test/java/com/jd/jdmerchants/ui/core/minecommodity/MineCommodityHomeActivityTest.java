/*
 * Opens module function 34, which starts the own-products list screen rather than filling the
 * module activity. The test builds that screen from the started intent, waits for the two answered
 * rows, and checks that a row's main-image entry starts the major-commodity detail screen. Only
 * the list action is answered, so the screen's first request must be that one.
 */
package com.jd.jdmerchants.ui.core.minecommodity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jd.jdmerchants.R;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.ui.core.commoditymajor.activity.CommodityMajorDetailActivity;
import com.jd.jdmerchants.ui.core.minecommodity.activities.MineCommodityHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J91: function 34 opens my own products the server gives; a row's 主图 opens its main images. */
@RunWith(RobolectricTestRunner.class)
public class MineCommodityHomeActivityTest {

    @Rule
    public AppBackend app = new AppBackend();

    @Test
    public void functionOpensTheListAndARowItsDetail() throws Exception {
        // Two products with different status names, in order 8001 then 8002.
        app.answer("vcm_own_commodity_list", "{\"totalnum\":\"2\",\"list\":[{\"commodityid\":\"c1\",\"skuid\":\"8001\",\"skuname\":\"Kettle\",\"statusname\":\"上架\",\"isgaea\":\"0\"},{\"commodityid\":\"c2\",\"skuid\":\"8002\",\"skuname\":\"Toaster\",\"statusname\":\"下架\",\"isgaea\":\"0\"}]}");

        ModuleScreens.openFunction(34);
        // The started intent's component must name the list activity before it is built.
        Intent home = Launcher.waitFor("the list screen", Launcher::nextStartedScreen);
        assertEquals(MineCommodityHomeActivity.class.getName(), home.getComponent().getClassName());
        MineCommodityHomeActivity activity = Robolectric.buildActivity(MineCommodityHomeActivity.class, home).setup().get();

        // The rows sit in the screen's own recycler, so its id is passed instead of the module
        // default.
        RecyclerView list = ModuleScreens.waitForRowsIn(activity, R.id.mineCommodityHomeRecycler, 2);
        // The SKU id carries the prefix "商品编号：" with a full-width colon. Row 1 is the second
        // product.
        assertEquals("商品编号：8002", ((TextView) ModuleScreens.row(list, 1).findViewById(R.id.tvItemMineCommodityHomeSkuId)).getText().toString());

        // Only the 主图 text view of row 0 is clicked, not the whole row, because that view opens
        // the detail.
        ModuleScreens.row(list, 0).findViewById(R.id.tvItemMineCommodityHomeMajorCommodity).performClick();
        Intent detail = Launcher.waitFor("the detail screen", Launcher::nextStartedScreen);
        assertEquals(CommodityMajorDetailActivity.class.getName(), detail.getComponent().getClassName());
    }
}
