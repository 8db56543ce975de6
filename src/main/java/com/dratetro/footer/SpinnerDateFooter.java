/*
 * Inflates spinner_footer_date and wires its start, end, clear and confirm views to two times.
 * Every change, whether from the dialog, a clear button or setupDefaultDate, goes through
 * setStartTime or setEndTime. Those setters update the shown text and work out again whether
 * confirm is enabled. 0 means unset throughout: it shows as empty text and opens the dialog on
 * today. The listeners are optional and are called only on clear and confirm, not when a date is
 * picked.
 */
package com.dratetro.footer;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.dratetro.spinnerlibrary.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期筛选器: a start and an end date, each picked in a date dialog or cleared; confirm hands both
 * back and is enabled only while both are set.
 */
public class SpinnerDateFooter extends BaseSpinnerFooter {

    public interface OnConfirmClickListener {
        void onConfirmClick(long startTime, long endTime);
    }

    public interface OnCancelClickListener {
        void onCancelStartDate();

        void onCancelEndDate();
    }

    private OnConfirmClickListener mOnConfirmClickListener;
    private OnCancelClickListener mOnCancelClickListener;

    /**
     * Start of the chosen days in milliseconds; 0 while a date is not set.
     */
    private long mStartTime;
    /**
     * 0 while the end date is not set, as with mStartTime.
     */
    private long mEndTime;

    private TextView mTvStart;
    private TextView mTvEnd;
    private TextView mTvConfirm;

    public SpinnerDateFooter(Context context, String title) {
        super(context, title);
        init(context);
    }

    public SpinnerDateFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Attached to this footer, so the ids below are found among its children.
        LayoutInflater.from(context).inflate(R.layout.spinner_footer_date, this, true);
        mTvStart = findViewById(R.id.tvSpinnerDateFooterStart);
        mTvEnd = findViewById(R.id.tvSpinnerDateFooterEnd);
        mTvConfirm = findViewById(R.id.tvSpinnerDateFooterConfirm);

        mTvStart.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current value is passed so the dialog opens on the chosen date.
                pickDate(mStartTime, true);
            }
        });
        mTvEnd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(mEndTime, false);
            }
        });
        findViewById(R.id.tvSpinnerDateFooterStartClear).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing goes through setStartTime, so the text empties and confirm turns
                // disabled.
                setStartTime(0);
                if (mOnCancelClickListener != null) {
                    mOnCancelClickListener.onCancelStartDate();
                }
            }
        });
        findViewById(R.id.tvSpinnerDateFooterEndClear).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setEndTime(0);
                if (mOnCancelClickListener != null) {
                    mOnCancelClickListener.onCancelEndDate();
                }
            }
        });
        mTvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnConfirmClickListener != null) {
                    // Sends the values as they stand; the setters keep the button enabled only
                    // while both are above 0.
                    mOnConfirmClickListener.onConfirmClick(mStartTime, mEndTime);
                }
            }
        });
    }

    private void pickDate(long current, final boolean isStart) {
        // Today unless a date is set, so the dialog starts there.
        Calendar calendar = Calendar.getInstance();
        if (current > 0) {
            calendar.setTimeInMillis(current);
        }
        new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar chosen = Calendar.getInstance();
                // clear() zeroes every field, so the result is midnight at the start of the picked
                // day in the default time zone; the month is 0-based in both the dialog and
                // Calendar, so it passes through unchanged.
                chosen.clear();
                chosen.set(year, month, dayOfMonth);
                // isStart, fixed by which view was clicked, picks the setter that receives the
                // day.
                if (isStart) {
                    setStartTime(chosen.getTimeInMillis());
                } else {
                    setEndTime(chosen.getTimeInMillis());
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Shows the given range as the chosen one, e.g. the month before the server's date.
     */
    public void setupDefaultDate(long startTime, long endTime) {
        // Both go through the setters, so 0 for either leaves it empty and confirm disabled.
        setStartTime(startTime);
        setEndTime(endTime);
    }

    private void setStartTime(long startTime) {
        mStartTime = startTime;
        mTvStart.setText(formatDate(startTime));
        // Worked out again on every set: with a start set and the end at 0, confirm stays
        // disabled; once both are set, it is enabled.
        mTvConfirm.setEnabled(mStartTime > 0 && mEndTime > 0);
    }

    private void setEndTime(long endTime) {
        mEndTime = endTime;
        mTvEnd.setText(formatDate(endTime));
        mTvConfirm.setEnabled(mStartTime > 0 && mEndTime > 0);
    }

    private static String formatDate(long time) {
        // A new formatter on each call; 0 or less gives empty text, otherwise year, month and day
        // with zero-padded month and day.
        return time > 0 ? new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time)) : "";
    }

    public OnConfirmClickListener getMOnConfirmClickListener() {
        return mOnConfirmClickListener;
    }

    public void setMOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        mOnConfirmClickListener = onConfirmClickListener;
    }

    public OnCancelClickListener getMOnCancelClickListener() {
        return mOnCancelClickListener;
    }

    public void setMOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        mOnCancelClickListener = onCancelClickListener;
    }
}
