/*
 * Tests PullToRefreshListView on an empty list filling the activity, so the list sits at both its
 * start and its end and a pull either way can be tried. pull() simulates a finger drag, and
 * listeners append "down", "up" or "refresh" to calls. The tests check which mode allows which
 * pull, that a refresh in progress blocks another until onRefreshComplete, that a short pull does
 * nothing, and which end the single listener answers by default.
 */
package com.jd.framework.base.view.pulltorefresh.library;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshListViewTest {

    private PullToRefreshListView listView;

    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        listView = new PullToRefreshListView(activity);
        activity.setContentView(listView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // With no rows, the tests rely on the list being at its start and its end at once.
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<String>()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drag from y=300 by dy pixels, then lifted. */
    private void pull(int dy) {
        long time = SystemClock.uptimeMillis();
        // DOWN at (100,300), then ten MOVEs of dy/10 each, ending at 300 + dy. For dy = 300 the y
        // values are 330, 360, up to 600; for dy = -40 they are 296 down to 260.
        listView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 300, 0));
        for (int step = 1; step <= 10; step++) {
            listView.dispatchTouchEvent(MotionEvent.obtain(time, time + step, MotionEvent.ACTION_MOVE,
                    100, 300 + dy * step / 10, 0));
        }
        listView.dispatchTouchEvent(MotionEvent.obtain(time, time + 11, MotionEvent.ACTION_UP, 100, 300 + dy, 0));
        // Lets whatever runs after the lift, such as the refresh callback, finish before the test
        // checks calls.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void listenBothEnds() {
        // OnRefreshListener2 gives each end its own callback, so the tests can tell a pull-down
        // from a pull-up.
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                calls.add("down");
            }

            @Override
            public void onPullUpToLoadMore(PullToRefreshBase<ListView> refreshView) {
                calls.add("up");
            }
        });
    }

    @Test
    public void pullFromEachEndCallsItsListenerOnceUntilComplete() {
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listenBothEnds();

        pull(300);
        // The first pull is still refreshing, so this one must not add a call.
        pull(300);
        assertEquals("a second pull while refreshing is ignored", 1, calls.size());
        // Ends the refresh, so the next pull can trigger again.
        listView.onRefreshComplete();
        // A negative dy moves the finger up, pulling from the end of the list.
        pull(-300);

        assertEquals("down", calls.get(0));
        assertEquals("up", calls.get(1));
        assertEquals(2, calls.size());
    }

    @Test
    public void modeAndDistanceDecideWhetherAPullRefreshes() {
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listenBothEnds();
        pull(300);
        // 40 px in total; the test expects this to be too short to refresh from the end.
        pull(-40);
        assertEquals("pull-down off and a short pull-up refresh nothing", 0, calls.size());

        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        pull(-300);
        assertEquals(0, calls.size());
    }

    @Test
    public void singleListenerHearsAPullByDefaultFromTheStart() {
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                calls.add("refresh");
            }
        });

        // With no mode set, the pull from the end is expected to be ignored and only the pull from
        // the start to refresh.
        pull(-300);
        pull(300);

        assertEquals(1, calls.size());
    }
}
