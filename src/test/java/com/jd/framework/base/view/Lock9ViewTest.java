/*
 * Tests Lock9View's gesture password. A touch path across the 3x3 grid reports, on lift, the
 * numbers of the points touched, in order and each once. A touch landing between points reports
 * nothing. setUp measures and lays out the view at exactly 300 by 300 px and records every
 * onFinish result in passwords.
 */
package com.jd.framework.base.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Lock9ViewTest {

    /** 300px square: point n (1..9) sits at the middle of its 100px cell. */
    private Lock9View lockView;

    /**
     * One entry per onFinish call, in call order.
     */
    private final List<String> passwords = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        lockView = new Lock9View(activity);
        lockView.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        lockView.layout(0, 0, 300, 300);
        lockView.setCallBack(new Lock9View.CallBack() {
            @Override
            public void onFinish(String password) {
                passwords.add(password);
            }
        });
    }

    /**
     * Sends DOWN at the first point, MOVE at each later one, then UP, with event times 1 ms apart.
     * Point n becomes index n - 1, column index % 3 and row index / 3, with its centre at 50 + 100
     * times each. For example, point 8 is index 7, column 1, row 2, so x = 150 and y = 250.
     */
    private void draw(int... points) {
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            int index = points[i] - 1;
            float x = 50 + 100 * (index % 3);
            float y = 50 + 100 * (index / 3);
            lockView.dispatchTouchEvent(MotionEvent.obtain(time, time + i,
                    i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The lift is sent at (0,0); the test expects it to add no point to the path.
        lockView.dispatchTouchEvent(MotionEvent.obtain(time, time + points.length, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void drawnPathGivesPointNumbersInOrderOncePerPoint() {
        draw(1, 4, 7, 8, 9);
        // This path returns to point 3; the expected "325" shows a point already in the path is
        // not added again.
        draw(3, 2, 3, 5);

        assertEquals(2, passwords.size());
        assertEquals("14789", passwords.get(0));
        assertEquals("325", passwords.get(1));
    }

    @Test
    public void touchBetweenPointsGivesNoPassword() {
        long time = SystemClock.uptimeMillis();
        // (100,100) is the corner shared by the cells of points 1, 2, 4 and 5, about 71 px from
        // each of their centres.
        lockView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 100, 0));
        lockView.dispatchTouchEvent(MotionEvent.obtain(time, time + 1, MotionEvent.ACTION_UP, 100, 100, 0));

        assertTrue(passwords.isEmpty());
    }
}
