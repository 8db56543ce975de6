/*
 * Drives the list of orders being handled through the stubbed backend. In the first test, tapping
 * the backlog tile must start the home activity. Its list request must carry state 10003, its row
 * must show the answered order, and tapping that row must start the detail with the order passed
 * as a Serializable extra. The second test opens the claim dialog and confirms with the count left
 * empty; only a hint toast may result. In both tests, answers are registered before the activity
 * is built, so they are in place when its requests go out.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import static com.jd.jdmerchants.testing.Launcher.idleMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.aftersale.model.SaleServiceOrderModel;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.ui.core.aftersale.activity.SolvingProcessDetailActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.SolvingProcessHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The orders being handled (J70) as the home screen's 工单处理中 backlog tile opens them: the list
 * asks for state 10003, shows the orders given, and a row opens the order's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class SolvingProcessHomeFragmentTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own backend and
     * answers don't carry over between tests.
     */
    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void backlogTileListsTheOrdersBeingHandledAndOpensOne() throws Exception {
        // One-row answer: S-70 and the product name are what the row assertions read back, and
        // totalnum 1 matches the single entry.
        backend.answer("vcm_tasklist", "{\"tasklist\":[{\"serviceid\":\"S-70\",\"orderid\":\"O-70\",\"skuname\":\"冰箱\","
                + "\"token\":\"t-70\"}],\"totalnum\":1}");
        ModuleScreens.openBacklog(43);
        // The tile's launch is only recorded as an intent; the activity is built from that same
        // intent so its extras reach the screen.
        Intent home = Launcher.nextStartedScreen();
        assertEquals(SolvingProcessHomeActivity.class.getName(), home.getComponent().getClassName());
        SolvingProcessHomeActivity activity = Robolectric.buildActivity(SolvingProcessHomeActivity.class, home).setup().get();

        // The list request's body is read only after one row is shown, so the request has been
        // answered by then.
        RecyclerView list = ModuleScreens.waitForRowsIn(activity, R.id.rv_solving_process_home_list, 1);
        assertEquals("10003", backend.lastRequest("vcm_tasklist").json().get("servicestate").getAsString());
        View row = ModuleScreens.row(list, 0);
        assertEquals("S-70", ((TextView) row.findViewById(R.id.tv_process_home_service_id)).getText().toString());
        assertEquals("冰箱", ((TextView) row.findViewById(R.id.tv_process_home_sku_name)).getText().toString());

        // Flushes queued main-looper work around the tap so the detail start is recorded before
        // nextStartedScreen reads it.
        idleMain();
        ModuleScreens.tapText(activity, "S-70");
        idleMain();
        Intent detail = Launcher.nextStartedScreen();
        assertEquals(SolvingProcessDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The answered row had no state, so the 10003 asserted below is set by the list screen
        // itself and not copied from the answer.
        SaleServiceOrderModel model = (SaleServiceOrderModel) detail.getSerializableExtra("intent_key_solving_process_home_model");
        assertEquals("S-70", model.getServiceId());
        assertEquals("10003", model.getServiceState());
    }

    @Test
    public void claimConfirmedWithTheCountLeftEmptyShowsAHintAndSendsNothing() throws Exception {
        // An empty list but a waiting total of 5; the label showing 5 proves the total request was
        // answered before the claim is tried.
        backend.answer("vcm_tasklist", "{\"tasklist\":[],\"totalnum\":0}");
        backend.answer("vcm_tasktotal", "{\"lefttotal\":5}");
        ModuleScreens.openBacklog(43);
        SolvingProcessHomeActivity activity = Robolectric.buildActivity(SolvingProcessHomeActivity.class,
                Launcher.nextStartedScreen()).setup().get();
        TextView waiting = (TextView) activity.findViewById(R.id.tv_solving_process_home_need_task_number);
        Launcher.waitFor("the waiting count", () -> "5".equals(waiting.getText().toString()));

        // the title's right icon (the claim one, after the search icon) opens the claim dialog
        ((ViewGroup) ((ViewGroup) activity.getDefaultTitle()).getChildAt(2)).getChildAt(1).performClick();
        // The lambda yields null until a dialog is showing, and then yields that dialog's confirm
        // view.
        View confirm = Launcher.waitFor("the claim dialog", () -> ShadowDialog.getLatestDialog() == null ? null
                : ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_solving_process_home_confirm));
        // Confirms with the count field untouched, so the claim must stop at validation.
        confirm.performClick();
        idleMain();
        assertEquals("请输入正确的任务数量", ShadowToast.getTextOfLatestToast());
        // No claim request may have gone out, so lastRequest returns null.
        assertNull(backend.lastRequest("vcm_invoketask"));
    }
}
