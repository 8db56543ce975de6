/*
 * Checks the 我要评价 screen, reached from the to-evaluate list in @Before, so every test starts with
 * the detail screen open and its labels requested. One test fills every entry and checks the
 * submitted body, the list refresh, the toast and the finish. The other checks that missing
 * entries are refused one at a time in a fixed order, and that a refused submit leaves the screen
 * open. The detail field and the backend's recorded requests are the state the helpers share.
 */
package com.jd.jdmerchants.ui.core.orderevaluatemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.stub.BackendStandIn;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.ui.core.orderevaluatemanager.activity.ToEvaluateActivity;
import com.jd.jdmerchants.ui.core.orderevaluatemanager.activity.ToEvaluateDetailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * J82: a service of the to-evaluate list opens 我要评价; the status, stars, labels and comment
 * entered are submitted and the list is asked for again. Missing entries and a refused submit are
 * told to the user.
 */
@RunWith(RobolectricTestRunner.class)
public class ToEvaluateDetailActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    private ToEvaluateDetailActivity detail;

    @Before
    public void openFromTheList() throws Exception {
        // One service, S-8 with upgrade U-4, is the row tapped to reach the detail.
        backend.answer("vcm_comment_list", "{\"totalnum\":\"1\",\"list\":[{\"upgradeid\":\"U-4\",\"serviceid\":\"S-8\","
                + "\"orderid\":\"O-2\",\"skuname\":\"冰箱\"}]}");
        // Two labels in serviceitemlist, 上门及时 and 态度好, and one, 迟到, in serviceitemlowlist.
        backend.answer("vcm_serviceitem", "{\"serviceitemlist\":[{\"cid\":\"1\",\"cname\":\"上门及时\"},"
                + "{\"cid\":\"2\",\"cname\":\"态度好\"}],\"serviceitemlowlist\":[{\"cid\":\"3\",\"cname\":\"迟到\"}]}");
        // The title extra is what the evaluation home passes when a tile opens this list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToEvaluateActivity.class)
                .putExtra("key_intent_order_evaluate_title", "待评价");
        ToEvaluateActivity list = Robolectric.buildActivity(ToEvaluateActivity.class, intent).setup().get();
        RecyclerView rows = ModuleScreens.waitForRowsIn(list, R.id.toEvaluateRecycler, 1);
        ModuleScreens.row(rows, 0).findViewById(R.id.containerItemToEvaluate).performClick();

        Intent next = Launcher.waitFor("the evaluate screen", Launcher::nextStartedScreen);
        assertEquals(ToEvaluateDetailActivity.class.getName(), next.getComponent().getClassName());
        detail = Robolectric.buildActivity(ToEvaluateDetailActivity.class, next).setup().get();
        // Waiting for the label request keeps the tests from looking at an empty label list.
        backend.await("vcm_serviceitem");
    }

    @Test
    public void theEntriesAreSubmittedAndTheListRefreshed() throws Exception {
        // The count is taken first, so the later wait needs a new list request rather than the one
        // made on opening.
        int listRequests = requests("vcm_comment_list");
        detail.findViewById(R.id.radioToEvaluateSolved).performClick();
        // Three stars become commentrank "3".
        star(3);
        RecyclerView labels = ModuleScreens.waitForRowsIn(detail, R.id.toEvaluateDetailRecycler, 2);
        // Row 1 is 态度好. Only selected labels are sent, as a JSON array of their names.
        ModuleScreens.row(labels, 1).findViewById(R.id.tvItemEvaluateDetailLabel).performClick();
        ((EditText) detail.findViewById(R.id.edToEvaluateDetail)).setText("  Fixed on the first visit ");

        ModuleScreens.tapText(detail, "提交");

        JsonObject sent = backend.await("vcm_comment_submit").json();
        assertEquals("S-8", sent.get("serviceid").getAsString());
        assertEquals("U-4", sent.get("upgradeid").getAsString());
        // Choosing the solved radio sends operatestatus "1".
        assertEquals("1", sent.get("operatestatus").getAsString());
        assertEquals("3", sent.get("commentrank").getAsString());
        assertEquals("[\"态度好\"]", sent.get("serviceitemlist").toString());
        // The comment is trimmed before sending.
        assertEquals("Fixed on the first visit", sent.get("comment").getAsString());
        Launcher.waitFor("the list asked for again", () -> requests("vcm_comment_list") > listRequests);
        // A success toast is shown and the screen finishes after the list is asked again.
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void missingEntriesAreRefusedInOrderAndAFailedSubmitKeepsTheScreen() throws Exception {
        // Validation runs in a fixed order: solved state, rating, label, then content. Each tap
        // reports only the first missing entry, so the test fills them one at a time.
        ModuleScreens.tapText(detail, "提交");
        refusedWith("请选择是否已解决");
        detail.findViewById(R.id.radioToEvaluateUnSolved).performClick();
        ModuleScreens.tapText(detail, "提交");
        refusedWith("请评分");
        star(1);
        ModuleScreens.tapText(detail, "提交");
        refusedWith("请选择评价标签");
        // After unsolved and one star, at least one label row must show before one can be chosen.
        RecyclerView labels = ModuleScreens.waitForRowsIn(detail, R.id.toEvaluateDetailRecycler, 1);
        ModuleScreens.row(labels, 0).findViewById(R.id.tvItemEvaluateDetailLabel).performClick();
        ((EditText) detail.findViewById(R.id.edToEvaluateDetail)).setText("   ");
        ModuleScreens.tapText(detail, "提交");
        refusedWith("请填写评价内容");
        // No submit was recorded, so every refusal above happened on the device.
        assertEquals(0, requests("vcm_comment_submit"));

        // A result other than success: the server's rtnmsg is toasted and the screen stays open.
        backend.answer("vcm_comment_submit", "{\"result\":1001,\"rtnmsg\":\"已过评价期\"}");
        ((EditText) detail.findViewById(R.id.edToEvaluateDetail)).setText("Late");
        ModuleScreens.tapText(detail, "提交");
        backend.await("vcm_comment_submit");
        // Polls until any toast text exists, then checks that it is the server's message.
        Launcher.waitFor("the message", ShadowToast::getTextOfLatestToast);
        assertEquals("已过评价期", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
    }

    /** Taps the n-th star (1..5) of the rating. */
    private void star(int n) {
        ((ViewGroup) detail.findViewById(R.id.starToEvaluateDetail)).getChildAt(n - 1).performClick();
    }

    /**
     * The refusal messages are looked for among visible texts, not asserted as the latest toast.
     */
    private void refusedWith(String message) throws Exception {
        Launcher.waitFor(message, () -> Launcher.visibleTexts(detail).contains(message));
    }

    /**
     * Counts the recorded requests whose action matches. The backend keeps every request, so the
     * count only grows during a test.
     */
    private int requests(String action) {
        int count = 0;
        for (BackendStandIn.Request request : backend.requests()) {
            if (action.equals(request.action)) {
                count++;
            }
        }
        return count;
    }
}
