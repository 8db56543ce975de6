/*
 * Checks that the eventbus RxBus filters posted objects by type: a LogoutEvent stream gets plain
 * and subclass events in posting order, the GestureEvent stream gets nothing, and a posted String
 * causes no error.
 */
package com.jd.framework.utils.eventbus;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import rx.observers.TestSubscriber;

public class RxBusTest {

    static class LogoutEvent {
    }

    static class ForcedLogoutEvent extends LogoutEvent {
    }

    static class GestureEvent {
    }

    @Test
    public void postReachesSubscribersOfItsTypeAndSupertypesOnly() {
        TestSubscriber<LogoutEvent> logout = new TestSubscriber<>();
        TestSubscriber<GestureEvent> gesture = new TestSubscriber<>();
        RxBus.getDefault().toObservable(LogoutEvent.class).subscribe(logout);
        RxBus.getDefault().toObservable(GestureEvent.class).subscribe(gesture);

        LogoutEvent plain = new LogoutEvent();
        ForcedLogoutEvent forced = new ForcedLogoutEvent();
        RxBus.getDefault().post(plain);
        RxBus.getDefault().post(forced);
        // A String matches neither subscribed type; it must be dropped without raising an error on
        // the streams.
        RxBus.getDefault().post("not an event");

        // ForcedLogoutEvent extends LogoutEvent, so it passes the LogoutEvent filter, after plain
        // in posting order.
        logout.assertValues(plain, forced);
        gesture.assertNoValues();
        assertEquals(0, logout.getOnErrorEvents().size());
    }
}
