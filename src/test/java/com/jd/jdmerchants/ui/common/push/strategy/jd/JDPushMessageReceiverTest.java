/*
 * Drives the push path end to end: a feedback push is built as the push service's broadcast and
 * handed straight to the receiver's onReceive. The resulting notification's content intent is then
 * fired, and each screen it leads to is taken from Launcher and built by hand, so every hop is
 * asserted in order. Both tests first clear ActivityManager's stack and drain Launcher's started
 * screens. Both of these outlive a single test in the same process, and a stale intent left over
 * would be read as the next screen.
 */
package com.jd.jdmerchants.ui.common.push.strategy.jd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.jd.framework.utils.ActivityManager;
import com.jd.jdmerchants.model.response.main.model.FeedbackQuestionModel;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.ui.common.ModuleActivity;
import com.jd.jdmerchants.ui.main.activity.FeedbackDetailActivity;
import com.jd.jdmerchants.ui.main.activity.MainActivity;
import com.jd.jdmerchants.ui.splash.SplashActivity;
import com.jd.push.lib.MixPushMessageReceiver;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

/**
 * A push message delivered while the app is not running (J23): the receiver shows it as a
 * notification; tapping it starts the app, and the main screen then opens the screen the router
 * names for its type.
 */
@RunWith(RobolectricTestRunner.class)
public class JDPushMessageReceiverTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void aTappedFeedbackPushOpensItsThread() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This must run before delivery so the push arrives with no activity on the stack, which
        // is the not-running case. It also drains old intents, so the first one read below is the
        // tap's.
        appNotRunning();
        deliverFeedbackPush(app, "T-9", "Your question has a reply");

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Exactly one notification means the push was posted once and no earlier notification
        // remained.
        assertEquals(1, shown.size());
        assertEquals("Your question has a reply", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // send() fires the PendingIntent the way a tap would. With no activity running, it starts
        // the launcher screen rather than the thread.
        shown.get(0).contentIntent.send();
        Intent first = Launcher.waitFor("the launcher screen", Launcher::nextStartedScreen);
        assertEquals(SplashActivity.class.getName(), first.getComponent().getClassName());
        // signed in, the launcher opens the main screen, which routes the stored push
        Robolectric.buildActivity(MainActivity.class).setup();
        // MainActivity is built with no intent of its own. The module screen that follows
        // therefore shows that the push was kept from the tap, not passed in extras.
        Intent module = Launcher.waitFor("the module screen", Launcher::nextStartedScreen);
        assertEquals(ModuleActivity.class.getName(), module.getComponent().getClassName());
        // The module screen is built from the very intent the main screen started, so its extras
        // carry the routing on to the feedback thread.
        Robolectric.buildActivity(ModuleActivity.class, module).setup();
        Intent thread = Launcher.waitFor("the feedback thread", Launcher::nextStartedScreen);

        assertEquals(FeedbackDetailActivity.class.getName(), thread.getComponent().getClassName());
        // The thread screen receives a serialized FeedbackQuestionModel whose title id is the
        // push's busi_id, "T-9", and whose getDirectionFrom must be 1.
        FeedbackQuestionModel model = (FeedbackQuestionModel) thread.getSerializableExtra("intent_key_feedback_model");
        assertEquals("T-9", model.getTitleid());
        assertEquals(1, model.getDirectionFrom());
    }

    @Test
    public void aPushTappedWhileTheAppRunsOpensItsScreenOverAFreshMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        appNotRunning();
        // A main screen is already up when the push arrives. Its own started intents are drained
        // so the tap's intent is the next one read.
        MainActivity running = Robolectric.buildActivity(MainActivity.class).setup().get();
        forgetStartedScreens();
        deliverFeedbackPush(app, "T-10", "Another reply");

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(manager).getAllNotifications().get(0).contentIntent.send();
        Intent main = Launcher.waitFor("the main screen", Launcher::nextStartedScreen);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Building the started MainActivity creates a second instance. The asserts below require
        // the first to be finishing and the fresh one to be ActivityManager's current activity.
        MainActivity fresh = Robolectric.buildActivity(MainActivity.class, main).setup().get();

        // the old main screen is closed and the app goes on with the fresh one
        assertTrue(running.isFinishing());
        assertEquals(fresh, ActivityManager.getInstance().getCurrentActivity());
        // The module screen must still follow, started by the fresh main screen.
        Intent module = Launcher.waitFor("the module screen", Launcher::nextStartedScreen);
        assertEquals(ModuleActivity.class.getName(), module.getComponent().getClassName());
    }

    /** A feedback_P push for that thread, as the push service hands it to the app's receiver. */
    private static void deliverFeedbackPush(Application app, String threadId, String alert) throws Exception {
        // The three extras are serialized into EXTRAS as a string, and the body is nested again as
        // a string under msgBody. The receiver therefore parses three levels: action message,
        // body, extras.
        JSONObject extras = new JSONObject().put("mtpe", "2").put("tmc", "feedback_P").put("busi_id", threadId);
        JSONObject body = new JSONObject().put("TITLE", "Feedback").put("ALERT", alert).put("EXTRAS", extras.toString());
        // onReceive is called directly, with ACTION_RECEIVER_MSG and action type 2 set as this
        // path reads them.
        new JDPushMessageReceiver().onReceive(app, new Intent(MixPushMessageReceiver.ACTION_RECEIVER_MSG)
                .putExtra("bc_app_action_type", 2)
                .putExtra("bc_app_action_msg", new JSONObject().put("msgBody", body.toString()).toString()));
    }

    /** Empties the app's activity stack that other tests in this process left, as a new process has it. */
    private static void appNotRunning() throws Exception {
        // mActivityStack is private, so it is reached by reflection; if the field is renamed,
        // getDeclaredField throws NoSuchFieldException.
        Field stack = ActivityManager.class.getDeclaredField("mActivityStack");
        stack.setAccessible(true);
        ((List<?>) stack.get(ActivityManager.getInstance())).clear();
        forgetStartedScreens();
    }

    /**
     * Calls nextStartedScreen until it returns null, discarding every intent started so far; the
     * empty loop body is all the work needed.
     */
    private static void forgetStartedScreens() {
        while (Launcher.nextStartedScreen() != null) {
            // screens started before this point
        }
    }
}
