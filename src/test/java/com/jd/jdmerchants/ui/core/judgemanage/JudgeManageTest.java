/*
 * Covers comment management across three tests. In the first, function 27 starts the list screen,
 * which is built from the started intent; a row opens the reply screen, whose submit posts the
 * reply, finishes, and has the list fetched again. The second builds the reply screen directly and
 * checks empty and refused replies. The third checks that the search screen builds its request
 * from the filter extras. setUp answers the list and a successful submit for every test; a test
 * overrides an answer by calling answer again before the action.
 */
package com.jd.jdmerchants.ui.core.judgemanage;

import static com.jd.jdmerchants.testing.Launcher.idleMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.judgemanage.JudgeLevelInfo;
import com.jd.jdmerchants.model.response.judgemanage.JudgeLevelModel;
import com.jd.jdmerchants.model.response.judgemanage.JudgeStatusInfo;
import com.jd.jdmerchants.model.response.judgemanage.JudgeStatusModel;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.ui.core.judgemanage.activity.JudgeManageDetailActivity;
import com.jd.jdmerchants.ui.core.judgemanage.activity.JudgeManageHomeActivity;
import com.jd.jdmerchants.ui.core.judgemanage.activity.JudgeManageSearchActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * J83: the 评论管理 tile lists the product comments. J84: a row opens the comment's reply screen,
 * whose native module sends the reply and has the list asked again; an empty reply is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class JudgeManageTest {

    /**
     * The backend records every request by action and replays the answer last registered for it.
     */
    @Rule
    public AppBackend backend = new AppBackend();

    @Before
    public void setUp() throws Exception {
        // One comment, C-9 on order O-3. Its text, 漏水, is later expected on the reply screen.
        backend.answer("vcm_comment_manage_list", "{\"curtime\":\"2026-12-14\",\"totalnum\":\"1\",\"list\":[{\"orderid\":\"O-3\","
                + "\"commentid\":\"C-9\",\"skuid\":\"555\",\"skuname\":\"水壶\",\"commentrank\":\"差评\","
                + "\"commentcontent\":\"漏水\",\"commentdate\":\"2026-12-10\"}]}");
        // Result 1000 is the answer under which the first test expects the screen to finish. The
        // second test answers 2000 and expects it to stay open.
        backend.answer("vcm_comment_manage_submit", "{\"result\":1000}");
    }

    @Test
    public void commentsTileListsTheCommentsAndAReplyIsSentAndRefreshesTheList() throws Exception {
        // Function 27 does not fill the module activity; it starts another screen. That intent is
        // turned into a running activity by hand.
        ModuleScreens.openFunction(27);
        Intent next = Launcher.waitFor("the comment list", Launcher::nextStartedScreen);
        JudgeManageHomeActivity home = Robolectric.buildActivity(JudgeManageHomeActivity.class, next).setup().get();
        // Waiting for the list request first lets the rows helper poll a list that is already
        // being filled.
        backend.await("vcm_comment_manage_list");
        RecyclerView list = rows(home);
        View row = list.getLayoutManager().findViewByPosition(0);
        // The row prefixes the order id with "订单编号: ", with an ASCII colon and a space.
        assertEquals("订单编号: O-3", ((TextView) row.findViewById(R.id.tvJudgeOrderId)).getText().toString());
        assertEquals("水壶", ((TextView) row.findViewById(R.id.tvJudgeSkuName)).getText().toString());

        // The click goes to the row's container view, which carries the click handler.
        row.findViewById(R.id.containerItemJudgeHome).performClick();
        Intent detail = Launcher.waitFor("the comment detail", Launcher::nextStartedScreen);
        // The detail intent carries the row's model, so the comment text shows without a new
        // request.
        JudgeManageDetailActivity activity = Robolectric.buildActivity(JudgeManageDetailActivity.class, detail).setup().get();
        assertEquals("漏水", ((TextView) activity.findViewById(R.id.tvJudgeDetailContent)).getText().toString());

        // The list answer is replaced with an empty one before submitting. An empty adapter
        // afterwards therefore proves the list was fetched again rather than kept.
        backend.answer("vcm_comment_manage_list", "{\"curtime\":\"2026-12-14\",\"totalnum\":\"0\",\"list\":[]}");
        ((EditText) activity.findViewById(R.id.edJudgeDetailReply)).setText(" 已换新 ");
        activity.findViewById(R.id.btnJudgeDetailSubmit).performClick();

        // The reply is trimmed before sending, so " 已换新 " goes out as "已换新"; the comment id comes
        // from the row's model.
        JsonObject body = backend.await("vcm_comment_manage_submit").json();
        assertEquals("C-9", body.get("commentid").getAsString());
        assertEquals("已换新", body.get("content").getAsString());
        // Up to 100 idle passes give the submit's answer time to arrive and finish the activity.
        // The loop stops early once the activity is finishing.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            idleMain();
        }
        assertTrue(activity.isFinishing());
        // the list is asked again and shows what it now holds
        Launcher.waitFor("the refreshed list", () -> ((BaseQuickAdapter) list.getAdapter()).getData().isEmpty() ? true : null);
    }

    @Test
    public void emptyReplyIsRefusedAndARefusedOneShowsTheServersMessage() throws Exception {
        // Builds the reply screen straight from a model holding order O-3 and comment C-9, without
        // the list.
        Intent intent = new Intent().putExtra("KEY_ARGUMENT_JUDGE_MANAGE_DETAIL_MODEL",
                new com.jd.jdmerchants.model.response.judgemanage.JudgeHomeModel("O-3", "C-9", "", "555", "水壶", "", "", "漏水"));
        JudgeManageDetailActivity activity = Robolectric.buildActivity(JudgeManageDetailActivity.class, intent).setup().get();

        ((EditText) activity.findViewById(R.id.edJudgeDetailReply)).setText("  ");
        // A reply of only spaces is empty after trimming. No submit is sent, and a toast asks for
        // content.
        activity.findViewById(R.id.btnJudgeDetailSubmit).performClick();
        idleMain();

        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        // lastRequest gives null when the action was never requested, which proves the refusal
        // happened before any network call.
        assertNull(backend.lastRequest("vcm_comment_manage_submit"));

        // A result other than 1000 with an rtnmsg: the screen must toast the server's text and
        // stay open.
        backend.answer("vcm_comment_manage_submit", "{\"result\":2000,\"rtnmsg\":\"回复含有敏感词\"}");
        ((EditText) activity.findViewById(R.id.edJudgeDetailReply)).setText("好评返现");
        activity.findViewById(R.id.btnJudgeDetailSubmit).performClick();
        backend.await("vcm_comment_manage_submit");
        // The toast shows the server's rtnmsg as given, not a fixed client message.
        Launcher.waitFor("the server's message", () -> "回复含有敏感词".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void searchSendsTheRankAndStatusTheFilterBarShows() throws Exception {
        // what the list's search icon passes: the level and status lists with the list's choices marked, and the server date
        JudgeLevelModel bad = new JudgeLevelModel("1", "差评");
        bad.setSelected(true);
        JudgeStatusModel unreplied = new JudgeStatusModel("0", "未回复");
        unreplied.setSelected(true);
        Intent intent = new Intent()
                .putExtra("key_intent_judge_level_info", new JudgeLevelInfo(Arrays.asList(new JudgeLevelModel("3", "好评"), bad)))
                .putExtra("key_intent_judge_status_info", new JudgeStatusInfo(Arrays.asList(new JudgeStatusModel("1", "已回复"), unreplied)))
                .putExtra("KEY_INTENT_JUDGE_CURRENT_DATE", "2026-12-14");
        // Built directly from the intent, as if the list's search icon had started it.
        JudgeManageSearchActivity search = Robolectric.buildActivity(JudgeManageSearchActivity.class, intent).setup().get();

        EditText input = (EditText) search.findViewById(R.id.edSearch);
        input.setText("555");
        // IME_ACTION_SEARCH stands for the keyboard's search key, which triggers the request
        // without a button.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        // The search reuses the list action, so its body is read from the same recorded requests.
        JsonObject body = backend.await("vcm_comment_manage_list").json();
        assertEquals("555", body.get("searchno").getAsString());
        assertEquals("1", body.get("rank").getAsString());
        assertEquals("0", body.get("status").getAsString());
        // The start date is one month before the current date passed in the extra, and the end
        // date is that date itself.
        assertEquals("2026-11-14", body.get("startdate").getAsString());
        assertEquals("2026-12-14", body.get("enddate").getAsString());
    }

    /**
     * Returns null while the adapter has no data, so waitFor keeps polling. Once data is present,
     * it measures and lays the recycler out at 1000 by 4000, so the layout manager binds row views
     * and findViewByPosition(0) returns one instead of null.
     */
    private static RecyclerView rows(Activity activity) throws Exception {
        return Launcher.waitFor("the comment rows", () -> {
            RecyclerView rows = (RecyclerView) activity.findViewById(R.id.judgeRecyclerView);
            if (((BaseQuickAdapter) rows.getAdapter()).getData().isEmpty()) {
                return null;
            }
            // A measure spec of 0 means UNSPECIFIED with size 0, letting the view take whatever
            // size it wants before the explicit layout.
            rows.measure(0, 0);
            rows.layout(0, 0, 1000, 4000);
            return rows;
        });
    }
}
