/*
 * Tests two flows of the question screens. The list, opened from function 28, shows the questions,
 * and a row opens the detail with that row's model. The detail's reply dialog is found by tag
 * among the fragments' child managers. It sends trimmed content, refuses blank input, and shows
 * the server's message when a reply fails. openDetail builds the detail directly with a model
 * whose skuid 777 must reach the submit body. Each reply test registers the submit answer before
 * it replies, and that answer decides whether the detail finishes or shows a message.
 */
package com.jd.jdmerchants.ui.core.answermanager;

import static com.jd.jdmerchants.testing.Launcher.idleMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.answermanage.AnswerHomeModel;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.ui.core.answermanager.activity.AnswerManageDetailActivity;
import com.jd.jdmerchants.ui.core.answermanager.activity.AnswerManageHomeActivity;
import com.jd.jdmerchants.ui.core.answermanager.dialog.AnswerDetailReplyDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * J85: the 问答管理 tile lists the customer questions; a row opens its detail. J86: 回复 takes the
 * answer in its dialog and sends it; an empty answer is refused, a failed answer's message shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AnswerManageTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Before
    public void setUp() throws Exception {
        // Status list for the list screen. The list and detail replies below are shared by both
        // tests.
        backend.answer("vcm_question_manage_status", "{\"questionstatuslist\":[{\"cid\":\"1\",\"cname\":\"待回复\"}]}");
        backend.answer("vcm_question_manage_list", "{\"totalnum\":\"1\",\"list\":[{\"questionid\":\"Q-5\","
                + "\"questiondes\":\"能用多久\",\"skuid\":\"777\",\"skuname\":\"电池\",\"questiontype\":\"待回复\","
                + "\"questiondate\":\"2026-12-01\"}]}");
        backend.answer("vcm_question_manage_detail", "{\"questionid\":\"Q-5\",\"questionstatus\":\"待回复\","
                + "\"questionstatusid\":\"1\",\"questiondes\":\"能用多久\",\"skuname\":\"电池\"}");
    }

    @Test
    public void questionsTileListsTheQuestionsAndARowOpensItsDetail() throws Exception {
        ModuleScreens.openFunction(28);
        Intent next = Launcher.waitFor("the question list", Launcher::nextStartedScreen);
        AnswerManageHomeActivity activity = Robolectric.buildActivity(AnswerManageHomeActivity.class, next).setup().get();

        backend.await("vcm_question_manage_list");
        // The adapter's data is checked first, because a received reply does not mean the rows are
        // bound. The recycler is then laid out in 1000×4000 so findViewByPosition(0) has a view.
        RecyclerView list = Launcher.waitFor("the question rows", () -> {
            RecyclerView rows = (RecyclerView) activity.findViewById(R.id.answerRecyclerView);
            // The adapter is BaseQuickAdapter, and getData gives the list its rows are built from.
            if (((com.chad.library.adapter.base.BaseQuickAdapter) rows.getAdapter()).getData().size() < 1) {
                return null;
            }
            rows.measure(0, 0);
            rows.layout(0, 0, 1000, 4000);
            return rows;
        });
        View row = list.getLayoutManager().findViewByPosition(0);
        // The row shows each field after a label, such as "提问编号: ".
        assertEquals("提问编号: Q-5", ((TextView) row.findViewById(R.id.tvAnswerQuestionId)).getText().toString());
        assertEquals("问题描述: 能用多久", ((TextView) row.findViewById(R.id.tvAnswerQuestionDes)).getText().toString());

        row.findViewById(R.id.containerItemAnswerHome).performClick();
        Intent detail = Launcher.waitFor("the question detail", Launcher::nextStartedScreen);
        assertEquals(AnswerManageDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail receives the row's model as a Serializable extra, and its question id must be
        // Q-5.
        AnswerHomeModel model = (AnswerHomeModel) detail.getSerializableExtra("KEY_INTENT_ANSWER_DETAIL_MODEL");
        assertEquals("Q-5", model.getQuestionid());
    }

    @Test
    public void replySendsTheAnswerForTheQuestionAndClosesTheDetail() throws Exception {
        AnswerManageDetailActivity activity = openDetail();
        // With this answer registered, the detail finishes after the submit.
        backend.answer("vcm_question_manage_submit", "{\"result\":1000}");

        // The spaces around the text are removed before sending, so "  三年  " is sent as "三年" in
        // content.
        reply(activity, "  三年  ");

        JsonObject body = backend.await("vcm_question_manage_submit").json();
        assertEquals("Q-5", body.get("questionid").getAsString());
        assertEquals("777", body.get("skuid").getAsString());
        assertEquals("三年", body.get("content").getAsString());
        // Finishing happens after the reply is handled, so the test idles up to 100 times and
        // stops as soon as it is finishing.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            idleMain();
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyReplyIsRefusedAndAFailedReplyShowsTheServersMessage() throws Exception {
        AnswerManageDetailActivity activity = openDetail();

        // Three spaces trim to empty, so the toast shows and no request is sent.
        reply(activity, "   ");
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastRequest("vcm_question_manage_submit"));

        // This failure answer is registered only after the blank check, so the lastRequest null
        // check above still holds.
        backend.answer("vcm_question_manage_submit", "{\"result\":1010,\"rtnmsg\":\"已被回复\"}");
        ((EditText) replyDialog(activity).getView().findViewById(R.id.edAnswerDetailReply)).setText("三年");
        replyDialog(activity).getView().findViewById(R.id.tvAnswerDetailReplyConfirm).performClick();
        backend.await("vcm_question_manage_submit");
        // The toast shows the rtnmsg from the failure answer.
        Launcher.waitFor("the failure message", () -> "已被回复".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        assertTrue(!activity.isFinishing());
    }

    private AnswerManageDetailActivity openDetail() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswerManageDetailActivity.class);
        // Argument order puts Q-5 first and 777 third. Both are asserted in the submit body as
        // questionid and skuid.
        intent.putExtra("KEY_INTENT_ANSWER_DETAIL_MODEL", new AnswerHomeModel("Q-5", "能用多久", "777", "电池", "待回复", "2026-12-01"));
        AnswerManageDetailActivity activity = Robolectric.buildActivity(AnswerManageDetailActivity.class, intent).setup().get();
        backend.await("vcm_question_manage_detail");
        Launcher.waitFor("the detail", () -> "Q-5".equals(((TextView) activity.findViewById(R.id.tvAnswerDetailQuestionId))
                .getText().toString()) ? true : null);
        // The reply area must be visible before the 回复 tap in reply() can open the dialog.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.containerAnswerDetailReply).getVisibility());
        return activity;
    }

    private static View reply(AnswerManageDetailActivity activity, String text) throws Exception {
        // The 回复 tap opens the dialog. Idling afterwards lets its fragment be added before
        // replyDialog looks for it.
        activity.findViewById(R.id.tvAnswerDetailReply).performClick();
        idleMain();
        View dialog = replyDialog(activity).getView();
        ((EditText) dialog.findViewById(R.id.edAnswerDetailReply)).setText(text);
        dialog.findViewById(R.id.tvAnswerDetailReplyConfirm).performClick();
        idleMain();
        return dialog;
    }

    private static DialogFragment replyDialog(AnswerManageDetailActivity activity) {
        // The dialog is looked up in each top-level fragment's child manager, using the dialog
        // class's simple name as the tag.
        for (android.support.v4.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            android.support.v4.app.Fragment found = fragment.getChildFragmentManager()
                    .findFragmentByTag(AnswerDetailReplyDialog.class.getSimpleName());
            if (found != null) {
                return (DialogFragment) found;
            }
        }
        // The test fails if no fragment holds the dialog.
        throw new AssertionError("no reply dialog");
    }

}
