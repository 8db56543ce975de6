/*
 * Opens module function 31 and checks two things: the qualification rows come from the list
 * action, and tapping a row starts the detail activity with that row's model. The status, category
 * and brand actions are answered as well, so every action the screen asks for gets a reply. The
 * list answer holds two records, and their order on screen must follow the server's order.
 */
package com.jd.jdmerchants.ui.core.commodityqulification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.commodityqualification.model.CommodityQualificationModel;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.ui.common.ModuleActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J95: function 31 lists the qualifications the server gives; a row opens its files (J96). */
@RunWith(RobolectricTestRunner.class)
public class CommodityQualificationHomeFragmentTest {

    @Rule
    public AppBackend app = new AppBackend();

    @Test
    public void functionListsQualificationsAndARowOpensItsDetail() throws Exception {
        // Each filter answer holds a single choice, enough for the screen's filter lists to load.
        app.answer("vcm_commodity_applystatus", "{\"list\":[{\"cid\":\"1\",\"cname\":\"待审核\"}]}");
        app.answer("vcm_commodity_commoditycate", "{\"list\":[{\"cid\":\"11\",\"cname\":\"家电\"}]}");
        app.answer("vcm_commodity_commoditybrand", "{\"list\":[{\"cid\":\"21\",\"cname\":\"Acme\"}]}");
        app.answer("vcm_commodity_qualification_list", "{\"totalnum\":\"2\",\"list\":["
                + "{\"qualificationid\":\"q1\",\"skuid\":\"6001\",\"skuname\":\"Kettle\",\"statusname\":\"驳回\",\"statusid\":\"303\"},"
                + "{\"qualificationid\":\"q2\",\"skuid\":\"6002\",\"skuname\":\"Toaster\",\"statusname\":\"通过\",\"statusid\":\"304\"}]}");

        // openFunction returns the module activity that hosts the fragment, so rows are read from
        // it directly.
        ModuleActivity activity = ModuleScreens.openFunction(31);
        RecyclerView list = ModuleScreens.waitForRows(activity, 2);
        // Row 1 is the second record, so "6002" there shows the rows keep the server's order.
        assertEquals("6002", ((TextView) ModuleScreens.row(list, 1).findViewById(R.id.tv_cq_home_sku_id)).getText().toString());

        // Runs the pending main-looper tasks so the tap below lands on a settled screen.
        Launcher.idleMain();
        // Tapping the text "6001" selects the first record, q1.
        ModuleScreens.tapText(activity, "6001");
        Intent detail = Launcher.waitFor("the detail screen", Launcher::nextStartedScreen);
        assertEquals(CommodityQualificationDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The default passed to getBooleanExtra is true, so this fails if the extra is missing;
        // the list must send false explicitly.
        assertFalse(detail.getBooleanExtra("KEY_INTENT_CommodityQualification_FROM_OWN_COMMODITY", true));
        // The model arrives as a Serializable extra under the key the detail test also uses.
        assertEquals("q1", ((CommodityQualificationModel) detail.getSerializableExtra("extra_module_item")).getQualificationid());
    }
}
