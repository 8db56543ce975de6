/*
 * Checks how answer envelopes become values or errors, by calling real services from DataLayer
 * against the AppBackend rule, which serves a chosen answer per Action. A subscription on the
 * default RxBus collects the LogoutEvents posted during each test, so a sign-out can be told from
 * a plain failure. run subscribes a TestSubscriber and waits for completion or error, so an error
 * is kept for inspection instead of thrown.
 */
package com.jd.jdmerchants.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jd.framework.utils.eventbus.RxBus;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.event.LogoutEvent;
import com.jd.jdmerchants.model.requestparams.main.SubmitSuggestionQuestionParams;
import com.jd.jdmerchants.model.response.main.model.VersionInfoModel;
import com.jd.jdmerchants.testing.AppBackend;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.observers.TestSubscriber;

/**
 * The envelope rules of the answers, as the app's calls (the version check, a String-typed submit)
 * meet them through DataLayer: result 1000 gives the rtninfo, an empty one gives null; 9001 signs
 * the user out and fails; 1031 and every other code fail, the others with the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class GsonResponseBodyConverterTest {

    @Rule
    public AppBackend backend = new AppBackend();

    /**
     * Filled on whichever thread posts the event; read only after the call has terminated.
     */
    private final List<LogoutEvent> logouts = new ArrayList<>();
    private Subscription logoutSubscription;

    @Before
    public void setUp() {
        // Subscribed before each test so a logout posted during the call is caught.
        logoutSubscription = RxBus.getDefault().toObservable(LogoutEvent.class).subscribe(new Action1<LogoutEvent>() {
            @Override
            public void call(LogoutEvent event) {
                logouts.add(event);
            }
        });
    }

    @After
    public void tearDown() {
        // The default bus outlives each test instance, so without this an earlier test's list
        // would keep receiving later events.
        logoutSubscription.unsubscribe();
    }

    /**
     * Unlike toBlocking, this keeps an error as an event to check; awaitTerminalEvent waits with
     * no timeout.
     */
    private static <T> TestSubscriber<T> run(Observable<T> call) {
        TestSubscriber<T> subscriber = new TestSubscriber<>();
        call.subscribe(subscriber);
        subscriber.awaitTerminalEvent();
        return subscriber;
    }

    private Observable<VersionInfoModel> versionCheck() {
        return DataLayer.getInstance().getLauncherService().getVersionInfo();
    }

    @Test
    public void successGivesTheModelOrTheRawTextForAStringCall() throws Exception {
        backend.answer("vcm_versioncheck", "{\"updatetag\":2,\"latestVersion\":\"3.0.0\"}");
        VersionInfoModel version = versionCheck().toBlocking().first();
        // The answer is parsed into VersionInfoModel, whose updatetag 2 equals UPDATE_FORCED.
        assertEquals(VersionInfoModel.UPDATE_FORCED, version.getUpdatetag());
        assertEquals("3.0.0", version.getLatestVersion());

        backend.answer("vcm_launch_question", "{\"questionid\":\"q-1\"}");
        // submitSuggestionQuestion is String-typed, so it hands back the answer's JSON text
        // unparsed.
        String text = DataLayer.getInstance().getHomeService()
                .submitSuggestionQuestion(new SubmitSuggestionQuestionParams(null, "late delivery"))
                .toBlocking().first();
        assertEquals("{\"questionid\":\"q-1\"}", text);
    }

    @Test
    public void successWithoutRtninfoGivesNull() throws Exception {
        // Five empty shapes: rtninfo missing, an empty string, an empty object, an empty array and
        // JSON null; each must give a null value, not an error.
        String[] empty = {"{\"result\":1000}", "{\"result\":1000,\"rtninfo\":\"\"}", "{\"result\":1000,\"rtninfo\":{}}",
                "{\"result\":1000,\"rtninfo\":[]}", "{\"result\":1000,\"rtninfo\":null}"};
        for (String envelope : empty) {
            backend.answer("vcm_versioncheck", envelope);
            TestSubscriber<VersionInfoModel> call = run(versionCheck());
            call.assertNoErrors();
            // The envelope is the assertion message, so a failure shows which shape broke.
            assertNull(envelope, call.getOnNextEvents().get(0));
        }
    }

    @Test
    public void expiredLoginSignsOutAndFailsTheCall() throws Exception {
        backend.answer("vcm_versioncheck", "{\"result\":9001,\"rtnmsg\":\"expired\"}");
        TestSubscriber<VersionInfoModel> call = run(versionCheck());

        assertEquals(1, call.getOnErrorEvents().size());
        assertTrue(call.getOnNextEvents().isEmpty());
        // Exactly one LogoutEvent is posted for this code, alongside the error.
        assertEquals(1, logouts.size());
        assertFalse(logouts.get(0).isLogout());
    }

    @Test
    public void deviceBindingFailureFailsTheCallWithoutSigningOut() throws Exception {
        backend.answer("vcm_versioncheck", "{\"result\":1031,\"rtnmsg\":\"bind failed\"}");
        TestSubscriber<VersionInfoModel> call = run(versionCheck());

        assertEquals(1, call.getOnErrorEvents().size());
        assertTrue(call.getOnNextEvents().isEmpty());
        // For this code the call fails but no LogoutEvent is posted.
        assertTrue(logouts.isEmpty());
    }

    // Gson fills JDNetworkProtocolModel, an IOException, field by field, down to Throwable's own;
    // a JVM 9+ test run allows that only with --add-opens java.base/java.lang=ALL-UNNAMED in the
    // surefire argLine (without it the call fails with InaccessibleObjectException instead).
    @Test
    public void anyOtherCodeFailsWithTheServersMessage() throws Exception {
        backend.answer("vcm_versioncheck", "{\"result\":1002,\"rtnmsg\":\"vendor is frozen\"}");
        TestSubscriber<VersionInfoModel> call = run(versionCheck());

        assertEquals(1, call.getOnErrorEvents().size());
        Throwable error = call.getOnErrorEvents().get(0);
        // The error itself is the protocol model, with the server's result and message; the
        // message argument shows any other error's text on failure.
        assertTrue(String.valueOf(error), error instanceof JDNetworkProtocolModel);
        assertEquals(1002, ((JDNetworkProtocolModel) error).result);
        assertEquals("vendor is frozen", ((JDNetworkProtocolModel) error).getErrorMessage());
        assertTrue(logouts.isEmpty());
    }
}
