/*
 * Covers bill confirmation from function 17. The search screen loads the supplier entity, then the
 * user picks a department and its group and taps search, which starts the bill list. The list
 * query must carry the chosen ids. The batch confirm with 确定 then submits each bill with the
 * supplier id and the department and group names. Searching with no department chosen shows a
 * prompt and starts nothing.
 */
package com.jd.jdmerchants.ui.core.bill;

import static com.jd.jdmerchants.testing.Launcher.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.DebouncedClicks;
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
 * J44: a department's user picks the department and the group it belongs to, lists the bills to
 * confirm and confirms them all at once.
 */
@RunWith(RobolectricTestRunner.class)
public class BillConfirmFragmentTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Rule
    public DebouncedClicks clicks = new DebouncedClicks();

    @Before
    public void setUp() throws Exception {
        // One department with one group. Its ids 1101 and BU1 are expected in the list query, and
        // its names in the submit body.
        backend.answer("vcm_billentity", "{\"issupplier\":\"0\",\"supplierid\":\"V-9\",\"suppliername\":\"供应商甲\","
                + "\"depts\":[{\"deptname\":\"本地事业部\",\"deptid\":\"1101\",\"groups\":[{\"groupname\":\"渠道一部\",\"groupid\":\"BU1\"}]}]}");
        // One bill, so the list waits for exactly one row.
        backend.answer("vcm_billlist", "{\"totalnum\":1,\"billlist\":[{\"shqid\":\"B-1\",\"payables\":\"80\",\"totals\":\"100\",\"receiveables\":\"20\"}]}");
    }

    @Test
    public void chosenDepartmentsBillsAreConfirmedTogether() throws Exception {
        ModuleActivity search = openSearch();
        // The order matters: 部门 opens the picker, then the department is chosen, then its group.
        tap(search, "部门");
        tap(search, "本地事业部");
        tap(search, "渠道一部");
        tap(search, "搜索");

        Intent next = Launcher.waitFor("the bill list", Launcher::nextStartedScreen);
        BillListActivity list = Robolectric.buildActivity(BillListActivity.class, next).setup().get();
        JsonObject query = backend.await("vcm_billlist").json();
        assertEquals("1101", query.get("departmentid").getAsString());
        assertEquals("BU1", query.get("groupid").getAsString());
        ModuleScreens.waitForRows(list, 1);

        tap(list, "批量确认结算单");
        tap(list, "确定");

        // Each submitted bill combines the row's shqid with the supplier id from the entity reply
        // and the chosen names, not the ids.
        JsonObject bill = backend.await("vcm_billsubmit").json().getAsJsonArray("billlist").get(0).getAsJsonObject();
        assertEquals("B-1", bill.get("shqid").getAsString());
        assertEquals("V-9", bill.get("supplierid").getAsString());
        assertEquals("本地事业部", bill.get("deptname").getAsString());
        assertEquals("渠道一部", bill.get("groupname").getAsString());
        // Success shows as on-screen text, not a toast.
        Launcher.waitFor("the success message", () -> visibleTexts(list).contains("结算单确认成功，点击确定返回！"));
    }

    @Test
    public void aDepartmentMustBeChosenFirst() throws Exception {
        ModuleActivity search = openSearch();

        tap(search, "搜索");

        assertEquals(true, visibleTexts(search).contains("请先选择部门！"));
        // A null next screen means the search did not open the bill list.
        assertNull(Launcher.nextStartedScreen());
    }

    /** Taps the word once the screen (or the dialog just opened) is laid out. */
    private static void tap(Activity screen, String word) throws Exception {
        Launcher.idleMain();
        ModuleScreens.tapText(screen, word);
    }

    private ModuleActivity openSearch() throws Exception {
        ModuleActivity search = ModuleScreens.openFunction(17);
        backend.await("vcm_billentity");
        // Waiting for the supplier name makes sure the entity reply has been applied before any
        // tap.
        Launcher.waitFor("the supplier", () -> visibleTexts(search).contains("供应商甲"));
        return search;
    }
}
