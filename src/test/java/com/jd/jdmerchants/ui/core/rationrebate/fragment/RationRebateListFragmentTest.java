/*
 * Checks that the quota-rebate tile, once opened, asks for the first page and lists both
 * applications the stubbed server returns, in order. The filter lists are stubbed so the screen
 * can load.
 */
package com.jd.jdmerchants.ui.core.rationrebate.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jd.jdmerchants.R;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.ui.common.ModuleActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J48: the quota rebate tile lists the applications the server gives.
 */
@RunWith(RobolectricTestRunner.class)
public class RationRebateListFragmentTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Before
    public void setUp() throws Exception {
        // One type and one apply status, enough for the filter bar to load before the list.
        backend.answer("vcm_finquota_type", "{\"finquotatypelist\":[{\"fintypeid\":\"2\",\"fintypename\":\"定额返利\"}]}");
        backend.answer("vcm_finquota_applystatus", "{\"finquotaapplystatuslist\":[{\"applyid\":\"PROVIDER_CHECK_REVIED\",\"applyname\":\"待审核\"}]}");
        // Two rows with different rule and apply numbers, so the checks can tell row 0 from row 1.
        backend.answer("vcm_finquota", "{\"totalnum\":\"2\",\"list\":["
                + "{\"applyno\":\"Q-1\",\"applystatus\":\"待审核\",\"ruleno\":\"R-1\",\"fintypeid\":\"2\"},"
                + "{\"applyno\":\"Q-2\",\"applystatus\":\"已批准\",\"ruleno\":\"R-2\",\"fintypeid\":\"3\"}]}");
    }

    @Test
    public void functionTileListsTheApplications() throws Exception {
        ModuleActivity activity = ModuleScreens.openFunction(21);

        // The first list request asks for page 1.
        assertEquals("1", backend.await("vcm_finquota").json().get("page").getAsString());
        RecyclerView list = ModuleScreens.waitForRows(activity, 2);
        // The labels use a full-width colon followed by a space; reading row 1 and row 0 confirms
        // the server's order is kept.
        assertEquals("申请单号： Q-2", text(list, 1, R.id.tv_item_ration_rebate_apply_id));
        assertEquals("规则编号： R-1", text(list, 0, R.id.tv_item_ration_rebate_rule_no));
    }

    private static String text(RecyclerView list, int position, int id) {
        // Reads the text of one view in the row at the given position.
        return ((TextView) ModuleScreens.row(list, position).findViewById(id)).getText().toString();
    }
}
