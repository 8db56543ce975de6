/*
 * Checks RxJavaHelper's transformers on a fragment in a Robolectric activity. The request
 * transformer runs the call off the main thread, shows a HUD with loading text until the result
 * reaches the main thread, and shows an error tip on failure; the short transformer delivers on
 * main with no HUD. subscribe records each value or error and whether it arrived on the main
 * looper, and awaitDelivery drives the paused main looper until something arrives. callOffMain
 * holds its work on a latch, so the HUD can be checked before any result exists.
 */
package com.jd.framework.utils.rxjava;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jd.framework.FrameworkTestHost;
import com.jd.framework.FrameworkTestHost.HostActivity;
import com.jd.framework.FrameworkTestHost.HostFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class RxJavaHelperTest {

    private HostActivity activity;

    private HostFragment fragment;

    /**
     * Values and errors in arrival order; read only after awaitDelivery has seen the first entry.
     */
    private final List<Object> delivered = new ArrayList<>();

    /**
     * Parallel to delivered: one entry per delivery, true when it came on the main looper.
     */
    private final List<Boolean> onMainThread = new ArrayList<>();

    @Before
    public void setUp() {
        // The config must be installed before the activity is built.
        FrameworkTestHost.installConfig();
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        fragment = new HostFragment();
        activity.showFragment(fragment);
        // Runs the queued main-looper tasks so the fragment is shown before a test subscribes.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Texts of the HUDs laid over the activity's content. */
    private List<String> hudTexts() {
        List<String> texts = new ArrayList<>();
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // Starts at child 1: child 0 is the activity's own layout, and later children are taken as
        // HUDs laid over it.
        for (int i = 1; i < content.getChildCount(); i++) {
            collectTexts(content.getChildAt(i), texts);
        }
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // Only visible TextViews count, so a hidden HUD's text is not reported; a TextView's own
        // children are not searched.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private void subscribe(Observable<String> call) {
        call.subscribe(value -> {
            // Looper.myLooper() is null on a thread without a looper, so any worker thread records
            // false.
            onMainThread.add(Looper.myLooper() == Looper.getMainLooper());
            delivered.add(value);
        }, error -> {
            onMainThread.add(Looper.myLooper() == Looper.getMainLooper());
            delivered.add(error);
        });
    }

    private void awaitDelivery() throws InterruptedException {
        // Polls up to 500 times at 10 ms, about 5 s, idling the main looper each time so results
        // posted to it get delivered; if nothing arrives, it returns and the assertions fail.
        for (int i = 0; i < 500 && delivered.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Observable<String> callOffMain(final CountDownLatch release, final List<Boolean> ranOnMain) {
        // fromCallable runs only on subscription; it records its thread and then blocks on the
        // latch, so the call stays open while the HUD is checked.
        return Observable.fromCallable(() -> {
            ranOnMain.add(Looper.myLooper() == Looper.getMainLooper());
            release.await();
            return "rows";
        });
    }

    @Test
    public void requestRunsOffMainShowsLoadingUntilTheResultArrivesOnMain() throws InterruptedException {
        CountDownLatch release = new CountDownLatch(1);
        List<Boolean> ranOnMain = new ArrayList<>();
        subscribe(callOffMain(release, ranOnMain).compose(RxJavaHelper.<String>getNetRequestTransformer(fragment)));
        // Checked while the latch still holds the call, before any result exists.
        assertTrue(hudTexts().contains("加载中..."));

        release.countDown();
        awaitDelivery();
        // Advances the main looper's clock by a second so delayed tasks, such as hiding the HUD,
        // run before the check below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("rows", delivered.get(0));
        // The work ran off the main thread, but its result was delivered on it.
        assertEquals(false, ranOnMain.get(0));
        assertEquals(true, onMainThread.get(0));
        assertFalse(hudTexts().contains("加载中..."));
    }

    @Test
    public void failedRequestReachesTheCallerAndShowsTheErrorTip() throws InterruptedException {
        IOException failure = new IOException("offline");
        // Observable.error fails on subscription without any work, so the error path runs at once.
        subscribe(Observable.<String>error(failure).compose(RxJavaHelper.<String>getNetRequestTransformer(fragment)));
        awaitDelivery();

        // The caller gets the very exception that was raised, not a wrapper.
        assertSame(failure, delivered.get(0));
        assertTrue(hudTexts().contains("网络请求失败，请稍后再试"));
    }

    @Test
    public void shortRequestShowsNoHud() throws InterruptedException {
        CountDownLatch release = new CountDownLatch(1);
        List<Boolean> ranOnMain = new ArrayList<>();
        subscribe(callOffMain(release, ranOnMain).compose(RxJavaHelper.<String>getNetShortTransformer(fragment)));
        // Empty right after subscribing, while the latch still holds the call.
        assertTrue(hudTexts().isEmpty());

        release.countDown();
        awaitDelivery();

        assertEquals("rows", delivered.get(0));
        assertEquals(true, onMainThread.get(0));
        assertTrue(hudTexts().isEmpty());
    }
}
