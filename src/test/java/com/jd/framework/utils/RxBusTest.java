/*
 * Checks that the utils RxBus delivers a sent event only to subscriptions for that event's class,
 * and nothing after unsubscribe. Both toSubscription overloads are used, one without and one with
 * an error action.
 */
package com.jd.framework.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class RxBusTest {

    static class RefreshEvent {
    }

    static class OtherEvent {
    }

    @Test
    public void sendReachesOnlySubscribersOfTheEventTypeUntilUnsubscribed() {
        final List<Object> refreshes = new ArrayList<>();
        final List<Object> others = new ArrayList<>();
        // The subscription is live as soon as it returns, so the first send below reaches it
        // synchronously.
        Subscription refreshSub = RxBus.getInstance().toSubscription(RefreshEvent.class, new Action1<RefreshEvent>() {
            @Override
            public void call(RefreshEvent event) {
                refreshes.add(event);
            }
        });
        Subscription otherSub = RxBus.getInstance().toSubscription(OtherEvent.class, new Action1<OtherEvent>() {
            @Override
            public void call(OtherEvent event) {
                others.add(event);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        });

        RefreshEvent sent = new RefreshEvent();
        RxBus.getInstance().send(sent);
        refreshSub.unsubscribe();
        // Sent after unsubscribe, so it must not reach the list: the count stays at 1.
        RxBus.getInstance().send(new RefreshEvent());
        otherSub.unsubscribe();

        assertEquals(1, refreshes.size());
        // Identity check: the subscriber receives the very object sent.
        assertTrue(refreshes.get(0) == sent);
        // No OtherEvent is ever sent, so a RefreshEvent reaching this subscriber would show up
        // here.
        assertTrue(others.isEmpty());
    }
}
