package com.jd.framework.base.view.pickerview;

import android.content.Context;
import android.widget.DatePicker;

import com.jd.framework.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Date picker dialog; confirm hands the chosen day (at 00:00) to the OnTimeSelectListener.
 */
public class TimePickerView extends BasePickerView {

    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final DatePicker mDatePicker;
    private OnTimeSelectListener mTimeSelectListener;

    public TimePickerView(Context context, Type type) {
        super(context);
        mDatePicker = new DatePicker(context);
        mDatePicker.setId(R.id.pickerview_date);
        mDatePicker.setCalendarViewShown(false);
        getWheelContainer().addView(mDatePicker);
    }

    /**
     * Opens the picker on this day; without it the picker opens on today.
     */
    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        mDatePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        mTimeSelectListener = timeSelectListener;
    }

    @Override
    protected void onSubmit() {
        if (mTimeSelectListener == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
        mTimeSelectListener.onTimeSelect(calendar.getTime());
    }
}
