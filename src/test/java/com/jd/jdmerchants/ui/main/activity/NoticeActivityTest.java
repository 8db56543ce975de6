/*
 * Exercises the message screen's three tabs against a scripted backend. emptyLists gives the
 * unread counts and each list an empty answer, and each test overrides the ones it needs. open()
 * builds the activity and waits for the unread-count request. Tests switch tabs with selectTab,
 * await the tab's list request, and wait for text through textShown, which accepts only a view
 * that is on screen. The feedback test opens the screen a second time with a feedback URL in the
 * counts, to reach the H5 list that findWeb locates among the fragments and their children.
 */
package com.jd.jdmerchants.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.jd.framework.base.view.tablayout.CommonTabLayout;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.ui.common.WebActivity;
import com.jd.jdmerchants.ui.main.fragment.FeedbackListWebFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The message screen opened from the home bell: announcements (J18), pushed notifications (J19) and
 * feedback threads (J20), each tab listing what the server gives.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Before
    public void emptyLists() throws Exception {
        // These empty defaults mean each tab gets an answer even when a test sets only the list it
        // checks.
        backend.answer("vcm_information_tips", "{\"busilist\":[]}");
        backend.answer("vcm_noticelist", "{\"noticelist\":[]}");
        backend.answer("vcm_pushlist", "{\"pushlist\":[]}");
        backend.answer("vcm_questionlist", "{\"questionlist\":[]}");
    }

    @Test
    public void tappingAnUnreadAnnouncementMarksItReadAndOpensItsPage() throws Exception {
        // The counts give typeid 1 a count of 2, and the badge must show "2". The single
        // announcement has unread 0, and tapping it is expected to send a read mark of type 1 with
        // id N-1.
        backend.answer("vcm_information_tips", "{\"busilist\":[{\"typeid\":1,\"count\":2}]}");
        backend.answer("vcm_noticelist", "{\"noticelist\":[{\"noticeid\":\"N-1\",\"noticetitle\":\"Price change\","
                + "\"noticeurl\":\"http://notice/1\",\"unread\":0,\"imgtype\":0}]}");
        NoticeActivity activity = open();

        backend.await("vcm_noticelist");
        Launcher.waitFor("the announcement", () -> textShown(activity, "Price change"));
        List<String> texts = Launcher.visibleTexts(activity);
        assertTrue("the unread badge: " + texts, texts.contains("2"));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_notice_list);
        // The first child of the list is the announcement row. Its click must send the read
        // request and start WebActivity with the noticeurl as extra_url.
        list.getChildAt(0).performClick();

        JsonObject read = backend.await("vcm_read_information").json();
        assertEquals("1", read.get("type").getAsString());
        assertEquals("N-1", read.get("id").getAsString());
        Intent web = Launcher.nextStartedScreen();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://notice/1", web.getStringExtra("extra_url"));
    }

    @Test
    public void notificationTabListsThePushedMessages() throws Exception {
        backend.answer("vcm_pushlist", "{\"pushlist\":[{\"pushid\":\"P-1\",\"pushtitle\":\"Order due\","
                + "\"pushcontent\":\"PO 77 waits\",\"pushtime\":\"2020-01-02\"}]}");
        NoticeActivity activity = open();

        // Tab index 1 holds the pushed notifications; their request is awaited only after the
        // switch.
        selectTab(activity, 1);
        backend.await("vcm_pushlist");
        Launcher.waitFor("the notification", () -> textShown(activity, "PO 77 waits"));
    }

    @Test
    public void feedbackTabListsTheThreadsNativelyOrShowsTheH5List() throws Exception {
        backend.answer("vcm_questionlist", "{\"questionlist\":[{\"titleid\":\"T-1\",\"titledesc\":\"Invoice wrong\","
                + "\"lastreply\":\"We check\",\"isfinished\":\"0\",\"isread\":\"0\"}]}");
        NoticeActivity activity = open();
        selectTab(activity, 2);
        backend.await("vcm_questionlist");
        Launcher.waitFor("the thread", () -> textShown(activity, "Invoice wrong"));
        activity.finish();

        // The counts are answered again, now with a feedbackviewurl and count 0, before the second
        // open, and this screen is expected to show the H5 feedback list instead of the native
        // one.
        backend.answer("vcm_information_tips", "{\"busilist\":[{\"typeid\":1,\"count\":0,"
                + "\"feedbackviewurl\":\"http://feedback/list\"}]}");
        NoticeActivity h5 = open();
        // The web view inside the found fragment must have loaded exactly the feedbackviewurl from
        // the counts.
        FeedbackListWebFragment web = Launcher.waitFor("the H5 feedback list", () -> findWeb(h5));
        WebView view = (WebView) web.requireView().findViewById(R.id.webFeedbackList);
        assertEquals("http://feedback/list", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void theTabsAreBuiltWhenTheUnreadCountsFail() throws Exception {
        // The counts are answered with an error result and message instead of a busilist. The tabs
        // must still reach three, so the notification tab can be chosen and its list is still
        // requested.
        backend.answer("vcm_information_tips", "{\"result\":1010,\"rtninfo\":\"busy\"}");
        NoticeActivity activity = open();

        selectTab(activity, 1);
        backend.await("vcm_pushlist");
    }

    private NoticeActivity open() throws Exception {
        NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        backend.await("vcm_information_tips");
        return activity;
    }

    private static void selectTab(NoticeActivity activity, int index) throws Exception {
        // The poll returns the tab layout only once it exists and has three children, one per tab;
        // otherwise it returns null and the wait continues.
        CommonTabLayout tabs = Launcher.waitFor("the tabs",
                () -> {
                    CommonTabLayout layout = (CommonTabLayout) activity.findViewById(R.id.tabhost_main);
                    return layout != null && layout.getChildCount() == 3 ? layout : null;
                });
        tabs.getChildAt(index).performClick();
        Launcher.idleMain();
    }

    /**
     * For each top-level fragment, checks its child fragments before the fragment itself and
     * returns the first FeedbackListWebFragment found. It returns null when none is found yet, so
     * the caller's wait keeps trying.
     */
    private static FeedbackListWebFragment findWeb(NoticeActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child instanceof FeedbackListWebFragment) {
                    return (FeedbackListWebFragment) child;
                }
            }
            if (fragment instanceof FeedbackListWebFragment) {
                return (FeedbackListWebFragment) fragment;
            }
        }
        return null;
    }

    /**
     * findViewsWithText with FIND_VIEWS_WITH_TEXT collects the views under the decor view whose
     * text contains the string, ignoring case. Only one whose isShown is true is returned, so text
     * on a hidden tab does not count; null means none is visible.
     */
    private static View textShown(NoticeActivity activity, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.isShown()) {
                return view;
            }
        }
        return null;
    }
}
