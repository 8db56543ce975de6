/*
 * Checks the bus's dispatch rules using a subscriber with two @Subscribe methods and one plain
 * method. Events are routed by parameter type. A Pong reaches onPong before post returns, and a
 * Ping reaches onPing on another thread. onPingToo has no annotation and never receives anything.
 * The default bus is a shared singleton, so each test unregisters its subscriber.
 */
package com.weltetia.eventbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class EventBusTest {

    static class Ping {
    }

    static class Pong {
    }

    public static class Subscriber {
        /**
         * These are thread-safe lists because onPing writes from a bus thread while the test
         * thread reads.
         */
        final List<Object> pongs = new CopyOnWriteArrayList<>();
        final List<Object> pings = new CopyOnWriteArrayList<>();
        final List<Object> unannotated = new CopyOnWriteArrayList<>();
        /**
         * Lets the test wait for the asynchronous delivery instead of sleeping for a fixed time.
         */
        final CountDownLatch pinged = new CountDownLatch(1);
        /**
         * Marked volatile so the test thread sees the thread that ran onPing.
         */
        volatile Thread pingThread;

        @Subscribe(threadMode = ThreadMode.ASYNC)
        public void onPing(Ping ping) {
            pingThread = Thread.currentThread();
            pings.add(ping);
            pinged.countDown();
        }

        @Subscribe
        public void onPong(Pong pong) {
            pongs.add(pong);
        }

        public void onPingToo(Ping ping) {
            unannotated.add(ping);
        }
    }

    @Test
    public void postReachesOnlyTheSubscribeMethodOfTheEventsTypeOnItsThread() throws Exception {
        Subscriber subscriber = new Subscriber();
        EventBus bus = EventBus.getDefault();
        bus.register(subscriber);
        try {
            bus.post(new Pong());
            // This is checked right after post with no wait, so delivery in the default mode must
            // already have happened.
            assertEquals(1, subscriber.pongs.size());
            assertEquals(0, subscriber.pings.size());

            bus.post(new Ping());
            assertTrue(subscriber.pinged.await(5, TimeUnit.SECONDS));
            // ASYNC mode ran onPing off the posting thread.
            assertNotSame(Thread.currentThread(), subscriber.pingThread);
            assertEquals(1, subscriber.pings.size());
            assertEquals(1, subscriber.pongs.size());
            // onPingToo takes a Ping but has no @Subscribe, so it is not registered.
            assertEquals(0, subscriber.unannotated.size());
        } finally {
            // Unregistering in finally keeps a failed assertion from leaving this subscriber on
            // the shared default bus for later tests.
            bus.unregister(subscriber);
        }
    }

    @Test
    public void unregisteredSubscriberGetsNothing() {
        Subscriber subscriber = new Subscriber();
        EventBus bus = EventBus.getDefault();
        bus.register(subscriber);
        assertTrue(bus.isRegistered(subscriber));
        bus.unregister(subscriber);

        // The first test shows a Pong is delivered before post returns, so a zero count right
        // afterwards means nothing reached the unregistered subscriber.
        bus.post(new Pong());

        assertFalse(bus.isRegistered(subscriber));
        assertEquals(0, subscriber.pongs.size());
    }
}
