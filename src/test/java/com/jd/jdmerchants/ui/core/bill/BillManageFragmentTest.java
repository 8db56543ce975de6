/*
 * Drives the bill screens through Robolectric against canned backend answers. setUp registers JSON
 * for the three status lookups and the bill history list before any screen opens, so the first
 * list request already has its answer. The first test follows the intent that the module function
 * starts, builds BillListActivity from it, and checks the request and the two rendered rows. The
 * second test taps a title text on another function's screen and checks that the bill list is the
 * next screen started.
 */
package com.jd.jdmerchants.ui.core.bill;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jd.jdmerchants.R;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.ui.common.ModuleActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J45: the bill list tile opens the settlement bills, asking first for the confirm status "4".
 */
@RunWith(RobolectricTestRunner.class)
public class BillManageFragmentTest {

    /**
     * Tests register replies per Action name with answer and read what a screen sent with await or
     * lastRequest.
     */
    @Rule
    public AppBackend backend = new AppBackend();

    @Before
    public void setUp() throws Exception {
        // Only one status is offered, with id "4", so the list request checked below must carry
        // exactly that id.
        backend.answer("vcm_billstatus", "{\"billstatuslist\":[{\"billstatusid\":\"4\",\"billstatusname\":\"待确认\"}]}");
        backend.answer("vcm_billreviewstatus", "{\"billreviewstatuslist\":[]}");
        backend.answer("vcm_billpaymentstatus", "{\"billpaymentstatuslist\":[]}");
        // totalnum matches the two rows; the second row has no status field, so the adapter must
        // render a row without one.
        backend.answer("vcm_billhislist", "{\"totalnum\":2,\"billhislist\":["
                + "{\"shqid\":\"B-7\",\"totals\":\"100\",\"status\":\"待确认\"},{\"shqid\":\"B-8\",\"totals\":\"5\"}]}");
    }

    @Test
    public void billListTileShowsTheBillsToConfirm() throws Exception {
        ModuleScreens.openFunction(18);
        // openFunction only records the started intent, so the test builds BillListActivity from
        // it; its extras, such as the last page name, reach the screen this way.
        Intent next = Launcher.waitFor("the bill list", Launcher::nextStartedScreen);
        assertEquals("JDMHomeViewController", next.getStringExtra("intent_extra_last_page_name"));
        BillListActivity activity = Robolectric.buildActivity(BillListActivity.class, next).setup().get();

        assertEquals("4", backend.await("vcm_billhislist").json().get("billstatusid").getAsString());
        RecyclerView list = ModuleScreens.waitForRows(activity, 2);
        assertEquals("B-7", ((TextView) ModuleScreens.row(list, 0).findViewById(R.id.tv_bill_id)).getText().toString());
        // The second row's totals "5" is shown as ￥5, so the adapter adds the currency sign
        // instead of copying the field.
        assertEquals("￥5", ((TextView) ModuleScreens.row(list, 1).findViewById(R.id.tv_settle_amount)).getText().toString());
    }

    @Test
    public void billManageInTheConfirmScreensTitleOpensTheBillList() throws Exception {
        ModuleActivity confirm = ModuleScreens.openFunction(19);
        // Lets the confirm screen finish its pending main-thread work so its title text exists
        // when tapText searches for it.
        Launcher.idleMain();

        ModuleScreens.tapText(confirm, "结算单管理");

        assertEquals(BillListActivity.class.getName(), Launcher.nextStartedScreen().getComponent().getClassName());
    }
}
