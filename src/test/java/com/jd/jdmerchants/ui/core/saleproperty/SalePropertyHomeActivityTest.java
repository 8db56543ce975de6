/*
 * Checks that a function tile starts the sale-property list, that the list shows the two stubbed
 * groups, and that a row click starts the group detail. Each hop is checked on the started
 * Intent's class before the next screen is built from it.
 */
package com.jd.jdmerchants.ui.core.saleproperty;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jd.jdmerchants.R;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.ui.core.saleproperty.activity.SalePropertyDetailActivity;
import com.jd.jdmerchants.ui.core.saleproperty.activity.SalePropertyHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J89: function 33 opens the sale-property groups the server gives; a group opens its detail (J90). */
@RunWith(RobolectricTestRunner.class)
public class SalePropertyHomeActivityTest {

    @Rule
    public AppBackend app = new AppBackend();

    @Test
    public void functionOpensTheListAndARowItsDetail() throws Exception {
        // Two groups with different status ids, so the list holds two rows. The test reads the
        // second row and clicks the first.
        app.answer("vcm_sell_property_list", "{\"totalnum\":\"2\",\"list\":[{\"sellpropertyid\":\"s1\",\"groupno\":\"G1\",\"publicname\":\"Colour\",\"statusname\":\"待审核\",\"statusid\":\"301\"},{\"sellpropertyid\":\"s2\",\"groupno\":\"G2\",\"publicname\":\"Size\",\"statusname\":\"通过\",\"statusid\":\"304\"}]}");

        // The screen this returns is not kept; the list activity is reached through the Intent it
        // starts.
        ModuleScreens.openFunction(33);
        Intent home = Launcher.waitFor("the list screen", Launcher::nextStartedScreen);
        assertEquals(SalePropertyHomeActivity.class.getName(), home.getComponent().getClassName());
        SalePropertyHomeActivity activity = Robolectric.buildActivity(SalePropertyHomeActivity.class, home).setup().get();

        RecyclerView list = ModuleScreens.waitForRowsIn(activity, R.id.salePropertyHomeRecycler, 2);
        // The group number cell puts a label with a full-width colon and no space before the
        // number.
        assertEquals("分组编号：G2", ((TextView) ModuleScreens.row(list, 1).findViewById(R.id.tvItemSalePropertyHomeGroupNo)).getText().toString());

        // Clicking the row's root view exercises the row's own listener rather than a text match.
        ModuleScreens.row(list, 0).findViewById(R.id.itemRootSalePropertyHome).performClick();
        Intent detail = Launcher.waitFor("the detail screen", Launcher::nextStartedScreen);
        assertEquals(SalePropertyDetailActivity.class.getName(), detail.getComponent().getClassName());
    }
}
