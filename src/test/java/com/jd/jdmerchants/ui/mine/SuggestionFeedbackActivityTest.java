/*
 * Drives the suggestion screen end to end under Robolectric. Every test reaches it the way a
 * signed-in user does, through the mine tab, and the AppBackend rule records each request. A test
 * fills the question, may pick a photo, taps 发布, then checks the requests and the dialog that
 * follows. open() must run first: it signs in, queues the profile answer and builds the activity
 * from the intent the tab started. pickPhoto and publish find views as a user would, and
 * dialogShows gives waitFor something to poll until the answer arrives.
 */
package com.jd.jdmerchants.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.testing.SignedIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * A new suggestion (J22), opened from 我的 → 意见反馈: the question and its photos, each uploaded
 * first, are sent with 发布; the answer shows a success or a failure dialog, and an empty question
 * can't be published.
 */
@RunWith(RobolectricTestRunner.class)
public class SuggestionFeedbackActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private SuggestionFeedbackActivity activity;

    @Before
    public void open() throws Exception {
        // 我的 → 意见反馈: with no H5 page of the vendor's, the native screen opens
        SignedIn.as("vendor01");
        // Queued before the tab is opened so the tab's profile load finds an answer waiting; the
        // vendor number is passed on as the server sends it.
        backend.answer("vcm_myprofile", "{\"vendorno\":\"VjEwMDg2\"}");
        ModuleScreens.tapText(MyselfFragmentTest.openMineTab(backend), "意见反馈");
        // Robolectric records a started activity rather than launching it, so only the intent is
        // taken from the tab. The activity is then built from that intent by hand.
        Intent next = Launcher.nextStartedScreen();
        assertEquals(SuggestionFeedbackActivity.class.getName(), next.getComponent().getClassName());
        activity = Robolectric.buildActivity(SuggestionFeedbackActivity.class, next).setup().get();
        // Lets work posted during setup finish before any test touches the views.
        Launcher.idleMain();
    }

    @Test
    public void questionWithAPhotoIsSentAfterTheUploadAndSuccessIsShown() throws Exception {
        // The upload is answered before the tap so the question request can carry the large image
        // URL that the upload returns.
        backend.answer("vcm_submit_uptojdpic", "{\"imglargeurl\":\"http://img/large/7.png\"}");
        ((EditText) activity.findViewById(R.id.ed_feedback_suggestion)).setText("  Bills load slowly ");
        pickPhoto();
        // The counter reads picked over limit, so one photo shows 1/5.
        assertTrue(Launcher.visibleTexts(activity).contains("1/5"));

        ModuleScreens.tapText(activity, "发布");

        // The upload must happen and carry a non-empty file field; await blocks until that request
        // is seen.
        assertTrue(backend.await("vcm_submit_uptojdpic").json().get("file").getAsString().length() > 0);
        JsonObject sent = backend.await("vcm_launch_question").json();
        // The question goes out trimmed: "  Bills load slowly " becomes "Bills load slowly".
        assertEquals("Bills load slowly", sent.get("remark").getAsString());
        // Each photo appears in filelist as an object whose fileurl is the imglargeurl from the
        // upload's answer.
        assertEquals("http://img/large/7.png",
                sent.getAsJsonArray("filelist").get(0).getAsJsonObject().get("fileurl").getAsString());
        Launcher.waitFor("the success dialog", () -> dialogShows(activity.getString(R.string.job9_suggestion_submitted)));
    }

    @Test
    public void aFailedAnswerShowsTheFailureDialog() throws Exception {
        // An error result with a message in rtninfo. The screen must show the failure dialog and
        // must not finish.
        backend.answer("vcm_launch_question", "{\"result\":1010,\"rtninfo\":\"busy\"}");
        ((EditText) activity.findViewById(R.id.ed_feedback_suggestion)).setText("Bills load slowly");

        ModuleScreens.tapText(activity, "发布");

        backend.await("vcm_launch_question");
        Launcher.waitFor("the failure dialog", () -> dialogShows(activity.getString(R.string.job9_suggestion_failed)));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anEmptyQuestionCannotBePublished() throws Exception {
        ModuleScreens.tapText(activity, "发布");
        Launcher.idleMain();
        // Tapping 发布 on an empty field sends nothing, so no question request is recorded.
        assertNull(backend.lastRequest("vcm_launch_question"));

        EditText question = (EditText) activity.findViewById(R.id.ed_feedback_suggestion);
        // Typing and then clearing makes the field's text change run, so the button state reflects
        // an emptied field and not only the initial one.
        question.setText("x");
        question.setText("");
        assertFalse(publish().isEnabled());
    }

    /**
     * Finds the 发布 button by its visible text and takes the first match; if nothing matches,
     * get(0) throws.
     */
    private View publish() {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, "发布", View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /**
     * Writes a real 40×30 PNG into the temporary folder so there is an image to upload. It then
     * plays the picker round trip: the add tile starts the picker for a result, and the result
     * comes back with the file's path in the select_result list.
     */
    private void pickPhoto() throws Exception {
        File photo = folder.newFile("photo.png");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // the add tile opens the picker, which gives back the picked file
        View add = activity.findViewById(R.id.img_suggestion_add);
        // A tile with no width or height could not be tapped by a user, so the test refuses to
        // click it.
        assertTrue(add.getWidth() > 0 && add.getHeight() > 0);
        add.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        Launcher.idleMain();
    }

    /**
     * Returns false while no dialog exists or the latest one is hidden, so waitFor keeps polling;
     * otherwise it searches that dialog's views for the text. Only the most recent dialog is
     * checked, so an earlier dialog holding the text does not count.
     */
    private static Boolean dialogShows(String text) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return false;
        }
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
