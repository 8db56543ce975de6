/*
 * Drives the upgrade list screen against canned backend replies. setUp registers the state
 * dictionary and a two-row task list. The test then opens the activity with home state "3" and
 * checks the list query and the row contents. It then follows a give-up tap through the confirm
 * dialog to the refuse request and the toast. The rows and the toast arrive after replies are
 * handled, so the test waits for them with ModuleScreens and Launcher instead of reading them
 * straight after setup.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.ui.core.aftersale.activity.UpgradeHomeActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The 升级处理 tile's list (J74) shows the upgraded orders of state 3, with 举证 / 放弃 on those
 * waiting for the merchant's evidence; a row's 放弃, confirmed, gives the upgrade up (J75).
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeHomeFragmentTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Before
    public void setUp() throws Exception {
        // The state list holds 31 and 32. The list query is later expected to carry "31" as its
        // update value, which matches the first entry here.
        backend.answer("vcm_servicelevelup", "{\"orderlist\":[{\"levelupid\":\"31\",\"levelupname\":\"待商家举证\"},"
                + "{\"levelupid\":\"32\",\"levelupname\":\"已举证\"}]}");
        // Only the first row carries a token and an upgrade id and token. The refuse body must
        // echo all four, so the give-up tap has to act on this row. The second row is state 32 and
        // gets no button bar.
        backend.answer("vcm_tasklist", "{\"tasknum\":\"1\",\"tasklist\":[{\"serviceid\":\"S-300\",\"token\":\"t-3\","
                + "\"orderid\":\"O-30\",\"skuname\":\"电视\",\"updatestate\":\"待商家举证\",\"updatestateid\":\"31\","
                + "\"upgradeid\":\"U-9\",\"upgradetoken\":\"ut-9\"},{\"serviceid\":\"S-301\",\"updatestate\":\"已举证\","
                + "\"updatestateid\":\"32\"}]}");
    }

    @Test
    public void upgradedOrdersAreListedAndGiveUpSendsTheUpgrade() throws Exception {
        UpgradeHomeActivity activity = open();
        JsonObject query = backend.await("vcm_tasklist").json();
        // "3" is the home state extra set in open(), sent back as servicestate.
        assertEquals("3", query.get("servicestate").getAsString());
        assertEquals("31", query.get("update").getAsString());
        RecyclerView list = ModuleScreens.waitForRows(activity, 2);
        View row = ModuleScreens.row(list, 0);
        assertEquals("S-300", ((TextView) row.findViewById(R.id.tv_upgrade_home_service_id)).getText().toString());
        assertEquals("待商家举证", ((TextView) row.findViewById(R.id.tv_service_review_type)).getText().toString());
        // 举证 / 放弃 only for an upgrade waiting for the merchant's evidence (state 31)
        assertTrue(row.findViewById(R.id.linear_upgrade_home_buttonbar).isShown());
        // Row 1 is state 32, so its bar must be hidden. This is also what leaves row 0's 放弃 as the
        // only one on screen for the tap below.
        assertFalse(ModuleScreens.row(list, 1).findViewById(R.id.linear_upgrade_home_buttonbar).isShown());

        ModuleScreens.tapText(activity, "放弃");
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The refuse request is sent from this confirm click, not from the row tap. The confirm id
        // is the same one the reject dialog in the receiving test uses.
        confirm.findViewById(R.id.tv_dialog_wait_to_receive_confirm).performClick();

        // Each of the four fields comes from row 0 of the task list reply: S-300, t-3, U-9 and
        // ut-9.
        JsonObject body = backend.await("vcm_jdupgrade_refuse").json();
        assertEquals("S-300", body.get("serviceid").getAsString());
        assertEquals("t-3", body.get("token").getAsString());
        assertEquals("U-9", body.get("upgradeid").getAsString());
        assertEquals("ut-9", body.get("upgradetoken").getAsString());
        Launcher.waitFor("the done toast", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static UpgradeHomeActivity open() {
        // Only the home state extra is put on the intent. buildActivity names the class, so no
        // component is set.
        Intent intent = new Intent().putExtra("intent_key_home_state", "3");
        return Robolectric.buildActivity(UpgradeHomeActivity.class, intent).setup().get();
    }
}
