/*
 * Drives the review list end to end against a scripted backend. setUp queues canned answers for
 * order types, the task list, task totals and the overtime count, and every test reaches the list
 * through openFromBacklog. Tests then check what the screen shows and the JSON bodies it posts.
 * The claim tests open a dialog from the title's right icon and expect bad counts to be refused
 * before any request is sent. The search test goes through the extra right icon into the search
 * screen. Rows, counts and notices arrive asynchronously, so they are read inside Launcher.waitFor
 * polls rather than once.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import static com.jd.jdmerchants.testing.Launcher.idleMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.aftersale.model.SaleServiceOrderModel;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.DebouncedClicks;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.ui.common.ModuleItemDetailActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.AfterSaleSearchActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.PlanToCheckOrderListActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The 待审核 list from its backlog tile (J54) with the claim dialog (J55) and the search by number
 * (J53): rows and counts come from the server, a row opens the review screen, a claim sends the
 * number asked for, a search sends the number typed.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanToCheckOrderListFragmentTest {

    @Rule
    public AppBackend backend = new AppBackend();
    @Rule
    public DebouncedClicks clicks = new DebouncedClicks();

    @Before
    public void setUp() throws Exception {
        // Answers are queued before any activity is built, since the list requests them as it
        // opens. lefttotal 5 and waringtotal 2 are the numbers the count and notice checks look
        // for later.
        backend.answer("vcm_serviceordertype", "{\"ordertypelist\":[{\"orderid\":\"1\",\"ordername\":\"退货\"}]}");
        backend.answer("vcm_tasklist", "{\"tasknum\":\"1\",\"tasklist\":[{\"serviceid\":\"S-1\",\"orderid\":\"O-1\","
                + "\"skuname\":\"电水壶\",\"reviewtype\":\"退货\",\"skutype\":\"0\",\"applicationid\":\"A-1\"}]}");
        backend.answer("vcm_tasktotal", "{\"lefttotal\":5}");
        backend.answer("vcm_warningservicetotal", "{\"waringtotal\":2}");
    }

    @Test
    public void backlogListsTheOrdersWithCountsAndARowOpensTheReview() throws Exception {
        PlanToCheckOrderListActivity activity = openFromBacklog();
        // The list request carries servicestate "10001". The same value is expected on the model
        // handed to the review screen and on the claim and search bodies, so the backlog entry
        // fixes the state for the whole flow.
        assertEquals("10001", backend.await("vcm_tasklist").json().get("servicestate").getAsString());
        RecyclerView list = ModuleScreens.waitForRows(activity, 1);
        View row = ModuleScreens.row(list, 0);
        assertEquals("S-1", ((TextView) row.findViewById(R.id.tv_service_id_aftersale)).getText().toString());
        assertEquals("电水壶", ((TextView) row.findViewById(R.id.tv_product_name_aftersale)).getText().toString());
        TextView total = (TextView) activity.findViewById(R.id.tv_module_total_num);
        // The counts text is filled only after vcm_tasktotal answers, so this polls until "待领任务 5"
        // (lefttotal 5) appears. The lambda returns null to keep waiting and true to stop. "待审核任务
        // 1" then follows from tasknum 1 in the task list answer.
        Launcher.waitFor("the task counts", () -> total.getText().toString().contains("待领任务 5") ? true : null);
        assertTrue(total.getText().toString().contains("待审核任务 1"));
        // The overtime notice embeds waringtotal 2 and is matched among all visible texts of the
        // activity.
        Launcher.waitFor("the overtime notice", () -> Launcher.visibleTexts(activity)
                .contains("您有 2 笔待审核订单即将超时，请尽快处理！") ? true : null);

        row.performClick();
        Intent detail = Launcher.waitFor("the review screen", Launcher::nextStartedScreen);
        assertEquals(ModuleItemDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The review screen gets the clicked row as a serialized SaleServiceOrderModel. Its state
        // "10001" cannot come from the row JSON, which has no state field.
        SaleServiceOrderModel item = (SaleServiceOrderModel) detail.getSerializableExtra("extra_module_item");
        assertEquals("S-1", item.getServiceId());
        assertEquals("10001", item.getServiceState());
    }

    @Test
    public void claimSendsTheNumberAskedAndRefusesMoreThanLeft() throws Exception {
        PlanToCheckOrderListActivity activity = openFromBacklog();
        TextView total = (TextView) activity.findViewById(R.id.tv_module_total_num);
        Launcher.waitFor("the claimable count", () -> total.getText().toString().contains("待领任务 5") ? true : null);
        // titleIcon reads the private mIvRight of the default title by reflection. Clicking it
        // opens the claim dialog, which is then read back as the latest dialog.
        titleIcon(activity, "mIvRight").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText count = (EditText) dialog.findViewById(R.id.ed_dialog_solving_process_home_task_count);

        // With 5 left, 6 is over the limit: confirming shows the error toast and no vcm_invoketask
        // request is recorded, so the check runs before any network call.
        count.setText("6");
        dialog.findViewById(R.id.tv_dialog_solving_process_home_confirm).performClick();
        idleMain();
        assertEquals("请输入正确的领取数量！", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastRequest("vcm_invoketask"));

        // The claim answer is queued only after the refused attempt. Since 3 is within the 5 left,
        // the body carries tasknum "3" with the list's state.
        backend.answer("vcm_invoketask", "{\"lefttotal\":2}");
        count.setText("3");
        dialog.findViewById(R.id.tv_dialog_solving_process_home_confirm).performClick();
        JsonObject body = backend.await("vcm_invoketask").json();
        assertEquals("3", body.get("tasknum").getAsString());
        assertEquals("10001", body.get("servicestate").getAsString());
        // The dialog closes only after the server answers, so its dismissal is polled.
        Launcher.waitFor("the claim closed", () -> !dialog.isShowing() ? true : null);
    }

    @Test
    public void claimRefusesACountThatIsNotANumber() throws Exception {
        PlanToCheckOrderListActivity activity = openFromBacklog();
        TextView total = (TextView) activity.findViewById(R.id.tv_module_total_num);
        Launcher.waitFor("the claimable count", () -> total.getText().toString().contains("待领任务 5") ? true : null);
        titleIcon(activity, "mIvRight").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_dialog_solving_process_home_task_count)).setText("abc");
        dialog.findViewById(R.id.tv_dialog_solving_process_home_confirm).performClick();
        idleMain();
        assertEquals("请输入正确的领取数量！", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastRequest("vcm_invoketask"));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void searchIconFindsAnOrderByTheNumberTyped() throws Exception {
        PlanToCheckOrderListActivity activity = openFromBacklog();
        // Waiting for the first list load keeps that request from being mistaken for the search
        // request sent below.
        backend.await("vcm_tasklist");
        titleIcon(activity, "mIvRightExt").performClick();
        Intent next = Launcher.waitFor("the search screen", Launcher::nextStartedScreen);
        AfterSaleSearchActivity search = Robolectric.buildActivity(AfterSaleSearchActivity.class, next).setup().get();

        // Tapping the check-id container and then the order-id container selects search by order
        // number, whose input is ed_search_order_id.
        search.findViewById(R.id.container_search_check_id).performClick();
        idleMain();
        search.findViewById(R.id.container_search_order_id).performClick();
        EditText number = (EditText) search.findViewById(R.id.ed_search_order_id);
        number.setText("O-1");

        // The search reuses the vcm_tasklist endpoint. The last list request is kept by identity,
        // and the poll waits for a different object: the one sent by the IME search action.
        Object listed = backend.lastRequest("vcm_tasklist");
        number.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        JsonObject body = Launcher.waitFor("the search", () -> backend.lastRequest("vcm_tasklist") != listed
                ? backend.lastRequest("vcm_tasklist") : null).json();
        assertEquals("O-1", body.get("orderid").getAsString());
        assertEquals("10001", body.get("servicestate").getAsString());
        // The same canned task list answer fills rv_after_sale_search_list in the search activity,
        // hence one row, and that row must also open the review screen.
        RecyclerView results = ModuleScreens.waitForRowsIn(search, R.id.rv_after_sale_search_list, 1);
        ModuleScreens.row(results, 0).performClick();
        Intent detail = Launcher.waitFor("the review screen", Launcher::nextStartedScreen);
        assertEquals(ModuleItemDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    /**
     * Starts from the backlog via ModuleScreens.openBacklog(42), waits for the intent it starts,
     * and builds that activity through setup so its start-up requests fire.
     */
    private PlanToCheckOrderListActivity openFromBacklog() throws Exception {
        ModuleScreens.openBacklog(42);
        Intent next = Launcher.waitFor("the review list", Launcher::nextStartedScreen);
        return Robolectric.buildActivity(PlanToCheckOrderListActivity.class, next).setup().get();
    }

    /**
     * The title icons are private fields of the default title, reached by name with
     * ReflectionHelpers. A renamed field fails here at run time, not at compile time.
     */
    private static View titleIcon(PlanToCheckOrderListActivity activity, String field) {
        return ReflectionHelpers.getField(activity.getDefaultTitle(), field);
    }
}
