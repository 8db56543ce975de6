/*
 * Opens dispatch through function 29 on the home screen and builds the activity it starts. It
 * checks that the first list query uses status "1", the first status in the reply, and keeps the
 * activity and its list in fields for both tests. One test ticks row 1, picks handler V-2 in the
 * dialog and confirms, then expects a submit with only S-2 and a second list query. The other taps
 * dispatch with nothing ticked and expects a toast and no submit.
 */
package com.jd.jdmerchants.ui.core.aftersaleschedule.fragment;

import static com.jd.jdmerchants.testing.Launcher.idleMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.ui.core.aftersaleschedule.activity.ScheduleHomeActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Dispatching service orders (J80): func 29 opens the dispatch list of the status picked first;
 * the ticked orders go to the handler picked in 调度至, and the list is asked again; with nothing
 * ticked nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleHomeFragmentTest {

    @Rule
    public AppBackend backend = new AppBackend();

    private ScheduleHomeActivity activity;
    private RecyclerView list;

    @Before
    public void open() throws Exception {
        // Status "1" is the first entry here and is the status the first list query is expected to
        // carry.
        backend.answer("vcm_servicestatus", "{\"servicestatuslist\":[{\"cid\":\"1\",\"cname\":\"待审核\"},"
                + "{\"cid\":\"2\",\"cname\":\"待处理\"}]}");
        // The same reply carries schedulelist, which is the only source shown for the handlers.
        // Picking position 1 in the dialog therefore yields vendorid V-2.
        backend.answer("vcm_service_schedule_list", "{\"totalnum\":\"2\",\"list\":[{\"serviceid\":\"S-1\",\"orderid\":\"O-1\","
                + "\"applytime\":\"2026-12-01\",\"account\":\"buyer1\",\"skuname\":\"空调\",\"serwatchdog\":\"张三\"},"
                + "{\"serviceid\":\"S-2\",\"orderid\":\"O-2\",\"applytime\":\"2026-12-02\",\"account\":\"buyer2\","
                + "\"skuname\":\"风扇\",\"serwatchdog\":\"李四\"}],\"schedulelist\":[{\"vendorname\":\"一号店\","
                + "\"vendorid\":\"V-1\"},{\"vendorname\":\"二号店\",\"vendorid\":\"V-2\"}]}");
        ModuleScreens.openFunction(29);
        // Function 29 starts the dispatch screen, and the intent it starts is built by hand below.
        Intent next = Launcher.waitFor("the dispatch list", Launcher::nextStartedScreen);
        activity = Robolectric.buildActivity(ScheduleHomeActivity.class, next).setup().get();
        assertEquals("1", backend.await("vcm_service_schedule_list").json().get("status").getAsString());
        list = ModuleScreens.waitForRowsIn(activity, R.id.scheduleHomeRecycler, 2);
    }

    @Test
    public void tickedOrdersAreDispatchedToThePickedHandler() throws Exception {
        // The screen shows the id with the "服务单号：" prefix in front of it.
        assertEquals("服务单号：S-2", ((TextView) ModuleScreens.row(list, 1).findViewById(R.id.serviceIdTv)).getText().toString());
        // Tapping the row's root ticks it, after which the bottom counter reads 已选1个.
        ModuleScreens.row(list, 1).findViewById(R.id.rootItemScheduleHome).performClick();
        idleMain();
        assertEquals("已选1个", ((TextView) activity.findViewById(R.id.bottomCountTv)).getText().toString());

        activity.findViewById(R.id.bottomScheduleBtn).performClick();
        idleMain();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView handlers = (RecyclerView) dialog.findViewById(R.id.dialogScheduleRecycler);
        handlers.measure(0, 0);
        handlers.layout(0, 0, 1000, 2000);
        // Position 1 is 二号店, whose V-2 must be the vendorid sent. Without the measure and layout
        // above, findViewByPosition returns nothing.
        handlers.getLayoutManager().findViewByPosition(1).findViewById(R.id.container_item_dialog_schedule).performClick();
        // The picked handler is submitted only on this confirm click.
        dialog.findViewById(R.id.tvDialogShuckConfirm).performClick();

        JsonObject body = backend.await("vcm_service_schedule_submit").json();
        assertEquals("V-2", body.get("vendorid").getAsString());
        assertEquals(1, body.getAsJsonArray("servicelist").size());
        assertEquals("S-2", body.getAsJsonArray("servicelist").get(0).getAsString());
        // The list request from setup plus one more after the submit makes 2, which shows the list
        // was asked again.
        Launcher.waitFor("the list asked again", () -> backend.requests().stream()
                .filter(r -> "vcm_service_schedule_list".equals(r.action)).count() == 2);
    }

    @Test
    public void nothingTickedSendsNothing() throws Exception {
        activity.findViewById(R.id.bottomScheduleBtn).performClick();
        idleMain();

        // The toast is read straight after idling because the check happens on the click itself,
        // with no request sent.
        assertEquals("请选择要调度的服务单", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastRequest("vcm_service_schedule_submit"));
    }
}
