/*
 * Tests SpinnerDateFooter's date range. Confirm stays disabled until both dates are set.
 * setupDefaultDate shows both dates as year-month-day and enables confirm, and confirm hands the
 * millisecond times to the listener unchanged. Each clear button empties its date, reports through
 * OnCancelClickListener and disables confirm. The listeners record into mConfirmed and mCanceled
 * so the tests can check what was reported and in what order.
 */
package com.dratetro.footer;

import android.app.Activity;
import android.widget.TextView;

import com.dratetro.spinnerlibrary.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SpinnerDateFooterTest {

    private SpinnerDateFooter mFooter;
    /**
     * Stays null until confirm fires; afterwards it holds start then end.
     */
    private long[] mConfirmed;
    /**
     * Each cancel callback appends a marker, so the text shows both which callbacks ran and their
     * order.
     */
    private final StringBuilder mCanceled = new StringBuilder();
    private long mStart;
    private long mEnd;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        mFooter = new SpinnerDateFooter(activity, "评价时间");
        mFooter.setMOnConfirmClickListener(new SpinnerDateFooter.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(long startTime, long endTime) {
                mConfirmed = new long[]{startTime, endTime};
            }
        });
        mFooter.setMOnCancelClickListener(new SpinnerDateFooter.OnCancelClickListener() {
            @Override
            public void onCancelStartDate() {
                mCanceled.append("start;");
            }

            @Override
            public void onCancelEndDate() {
                mCanceled.append("end;");
            }
        });
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field, so mStart and mEnd are midnight at the start of each day in
        // the default time zone, with no leftover current time.
        calendar.clear();
        calendar.set(2019, Calendar.MARCH, 1);
        mStart = calendar.getTimeInMillis();
        // Reuses the cleared calendar and changes only the day, so the end keeps the same midnight
        // time.
        calendar.set(2019, Calendar.MARCH, 31);
        mEnd = calendar.getTimeInMillis();
    }

    private TextView view(int id) {
        return (TextView) mFooter.findViewById(id);
    }

    @Test
    public void confirmHandsBackTheChosenRange() {
        assertFalse(view(R.id.tvSpinnerDateFooterConfirm).isEnabled());

        mFooter.setupDefaultDate(mStart, mEnd);
        assertEquals("2019-03-01", view(R.id.tvSpinnerDateFooterStart).getText().toString());
        assertEquals("2019-03-31", view(R.id.tvSpinnerDateFooterEnd).getText().toString());
        assertTrue(view(R.id.tvSpinnerDateFooterConfirm).isEnabled());

        view(R.id.tvSpinnerDateFooterConfirm).performClick();
        assertEquals(mStart, mConfirmed[0]);
        assertEquals(mEnd, mConfirmed[1]);
    }

    @Test
    public void clearingADateTellsTheCallerAndDisablesConfirm() {
        mFooter.setupDefaultDate(mStart, mEnd);

        view(R.id.tvSpinnerDateFooterStartClear).performClick();
        assertEquals("start;", mCanceled.toString());
        // Clearing the start also empties its shown text.
        assertEquals("", view(R.id.tvSpinnerDateFooterStart).getText().toString());
        assertFalse(view(R.id.tvSpinnerDateFooterConfirm).isEnabled());

        view(R.id.tvSpinnerDateFooterEndClear).performClick();
        assertEquals("start;end;", mCanceled.toString());
        // With both dates cleared, confirm remains disabled.
        assertFalse(view(R.id.tvSpinnerDateFooterConfirm).isEnabled());
    }
}
