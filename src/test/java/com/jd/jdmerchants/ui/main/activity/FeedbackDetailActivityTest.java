/*
 * Drives the feedback detail screen under Robolectric against the AppBackend rule, which answers
 * named server actions with canned JSON and lets a test await each action's request and read its
 * JSON body. The setup registers the thread answer before the activity is built, because building
 * it requests the thread. It then waits until the canned message is visible, so every test starts
 * from a loaded thread. Each test taps, types or delivers a result, then checks the request this
 * causes; on the closing path it also checks the next screen started.
 */
package com.jd.jdmerchants.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.main.model.FeedbackQuestionModel;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.ui.main.fragment.FeedbackDetailFragment;
import com.jd.jdmerchants.ui.mine.SuggestionFeedbackActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * A feedback thread opened from the feedback list (J21): its messages come from the server and it is
 * marked read; a typed reply and a picked photo (uploaded first) are sent to the thread; 已解决 and its
 * confirm close it, and the closed thread offers a new suggestion (J22).
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackDetailActivityTest {

    /**
     * Serves the replies registered with answer and hands back the requests that await asks for.
     */
    @Rule
    public AppBackend backend = new AppBackend();
    /**
     * Holds the PNG written by the upload test; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Built anew by the setup for each test; all view lookups go through it.
     */
    private FeedbackDetailActivity activity;

    @Before
    public void openFromList() throws Exception {
        // Registered before the build, since creating the screen fetches the thread; the single
        // reply's content is what the last wait of the setup looks for.
        backend.answer("vcm_new_feedbacklist", "{\"feedbacklist\":[{\"titleid\":\"T-1\",\"replytime\":\"2020-01-02 10:00:00\","
                + "\"replysource\":\"1\",\"replycontent\":\"Which invoice?\",\"replytype\":\"1\"}],\"friendlist\":[]}");
        // An unread ("0"), unfinished row; the first test checks that opening it sends the read
        // mark, then replies to it and closes it.
        FeedbackQuestionModel row = new FeedbackQuestionModel();
        row.setTitleid("T-1");
        row.setIsread("0");
        row.setIsfinished("0");
        row.setDirectionFrom(2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackDetailActivity.class);
        // Every request checked below must carry this row's titleid, T-1.
        intent.putExtra("intent_key_feedback_model", row);
        activity = Robolectric.buildActivity(FeedbackDetailActivity.class, intent).setup().get();
        // Both waits are needed: the request can be answered before the adapter binds, so the
        // second one polls the visible texts until the message shows.
        backend.await("vcm_new_feedbacklist");
        Launcher.waitFor("the thread's message", () -> Launcher.visibleTexts(activity).contains("Which invoice?"));
    }

    @Test
    public void replyIsSentAndSolvingClosesTheThread() throws Exception {
        // The read mark goes out as the thread opens, so no tap comes first; it carries type 3 and
        // the thread id, while announcements send type 1 in NoticeActivityTest.
        JsonObject read = backend.await("vcm_read_information").json();
        assertEquals("3", read.get("type").getAsString());
        assertEquals("T-1", read.get("id").getAsString());

        // The reply link comes first; the message field is looked up and filled after it.
        activity.findViewById(R.id.tv_feedback_detail_reply).performClick();
        EditText message = (EditText) activity.findViewById(R.id.ed_feedback_detail_message);
        message.setText("Invoice 42");
        // A full Enter press, down then up, sends the reply; the other test covers the keyboard's
        // send action.
        message.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        message.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        JsonObject sent = backend.await("vcm_new_submit_feedback").json();
        assertEquals("T-1", sent.get("titleid").getAsString());
        assertEquals("Invoice 42", sent.get("remark").getAsString());
        Launcher.waitFor("the reply in the thread", () -> Launcher.visibleTexts(activity).contains("Invoice 42"));
        // Once the reply shows in the thread, the input is back to empty for the next one.
        assertEquals("", message.getText().toString());

        activity.findViewById(R.id.tv_feedback_detail_finish).performClick();
        // Runs pending main-thread work so the confirm dialog exists before ShadowDialog is asked
        // for the latest one.
        Launcher.idleMain();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_dialog_feedback_on_solved_confirm).performClick();
        assertEquals("T-1", backend.await("vcm_solve_feedback").json().get("titleid").getAsString());

        RecyclerView thread = (RecyclerView) activity.findViewById(R.id.recycler_feedback_detail);
        // The footer is the adapter's last item and is only bound once scrolled into view, so each
        // poll scrolls to position count - 1 before the lookup.
        View footer = Launcher.waitFor("the new-suggestion footer", () -> {
            thread.scrollToPosition(thread.getAdapter().getItemCount() - 1);
            return activity.findViewById(R.id.tv_footer_feedback_suggestion);
        });
        footer.performClick();
        Intent next = Launcher.nextStartedScreen();
        assertEquals(SuggestionFeedbackActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theKeyboardSendActionSendsTheReply() throws Exception {
        activity.findViewById(R.id.tv_feedback_detail_reply).performClick();
        EditText message = (EditText) activity.findViewById(R.id.ed_feedback_detail_message);
        message.setText("Invoice 7");
        // Stands for the keyboard's send key without any key events.
        message.onEditorAction(EditorInfo.IME_ACTION_SEND);
        JsonObject sent = backend.await("vcm_new_submit_feedback").json();
        assertEquals("T-1", sent.get("titleid").getAsString());
        assertEquals("Invoice 7", sent.get("remark").getAsString());
    }

    @Test
    public void aPickedPhotoIsUploadedAndSentWithItsUrl() throws Exception {
        // The upload answer comes first; the imglargeurl it returns must appear in the feedback
        // request.
        backend.answer("vcm_submit_uptojdpic", "{\"imglargeurl\":\"http://img/large/1.png\"}");
        File photo = folder.newFile("photo.png");
        try (OutputStream out = new FileOutputStream(photo)) {
            // A real 40x30 PNG is written so the picked path points at an image that can be
            // decoded.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // Calls the fragment's result handler directly with request code 1, RESULT_OK and the path
        // list under select_result, without opening any picker screen.
        detail().onActivityResult(1, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));

        // Only a non-empty file field is required; its encoding is not checked.
        assertTrue(backend.await("vcm_submit_uptojdpic").json().get("file").getAsString().length() > 0);
        // The feedback request that follows holds the URL from the upload answer as its first
        // filelist entry.
        JsonObject sent = backend.await("vcm_new_submit_feedback").json();
        assertEquals("T-1", sent.get("titleid").getAsString());
        assertEquals("http://img/large/1.png",
                sent.getAsJsonArray("filelist").get(0).getAsJsonObject().get("fileurl").getAsString());
    }

    /**
     * Returns the fragment whose onActivityResult the upload test calls, searching only the
     * activity's own fragments; fails the test when there is none.
     */
    private FeedbackDetailFragment detail() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FeedbackDetailFragment) {
                return (FeedbackDetailFragment) fragment;
            }
        }
        throw new AssertionError("no FeedbackDetailFragment");
    }
}
