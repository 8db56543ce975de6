/*
 * Checks that opening the rebate agreement tile asks for agreements filtered by the review status
 * the stubbed review list offers, and then shows the stubbed rows. The answers are registered
 * under their service names in setUp, before the test opens the screen, so they are in place when
 * the screen starts asking. The test then checks both what the screen sent and what it shows.
 */
package com.jd.jdmerchants.ui.core.rebateagreement.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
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
 * J46: the rebate agreement tile lists the agreements the server gives, asking for those to review
 * ("11") first.
 */
@RunWith(RobolectricTestRunner.class)
public class RebateAgreementListFragmentTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Before
    public void setUp() throws Exception {
        // The review list offers only "11", so the agreement request is expected to carry that
        // value as its review filter.
        backend.answer("vcm_finagreement_review", "{\"finagreementreviewlist\":[{\"finreviewid\":\"11\",\"finreviewname\":\"待审核\"}]}");
        backend.answer("vcm_finagreement_type", "{\"finagreementtypelist\":[{\"fintypeid\":\"1\",\"fintypename\":\"年度返利\"}]}");
        // Two rows with different statuses are stubbed and the test reads the second, so a mix-up
        // between position and data shows up as the wrong number or status.
        backend.answer("vcm_finagreement", "{\"totalnum\":\"2\",\"list\":["
                + "{\"finno\":\"A-1\",\"reviewtype\":\"待审核\",\"fintype\":\"年度返利\",\"reviewtypeid\":\"11\",\"fintypeid\":\"1\"},"
                + "{\"finno\":\"A-2\",\"reviewtype\":\"已批准\",\"fintype\":\"年度返利\",\"reviewtypeid\":\"12\",\"fintypeid\":\"1\"}]}");
    }

    @Test
    public void functionTileListsTheAgreementsToReview() throws Exception {
        ModuleActivity activity = ModuleScreens.openFunction(20);

        // await returns the body the screen sent for this service, so the filter is checked on the
        // request itself and not on the rows.
        JsonObject body = backend.await("vcm_finagreement").json();
        assertEquals("11", body.get("reviewtypeid").getAsString());
        RecyclerView list = ModuleScreens.waitForRows(activity, 2);
        // Row 1 must hold the second agreement, A-2, after its label. A change in the label's
        // spacing fails this exact match.
        assertEquals("协议编号： A-2", text(list, 1, R.id.tv_item_rebate_agreement_no));
        assertEquals("已批准", text(list, 1, R.id.tv_item_rebate_agreement_status));
    }

    /**
     * Reads the text of one view inside the row at the given adapter position. The cast fails if
     * the id is not a TextView.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) ModuleScreens.row(list, position).findViewById(id)).getText().toString();
    }
}
