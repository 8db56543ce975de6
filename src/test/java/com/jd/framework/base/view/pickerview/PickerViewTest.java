/*
 * Tests the picker dialogs. OptionsPickerView with linked wheels should show the chosen first
 * option's list on the second wheel and report the chosen indexes on submit. TimePickerView in
 * YEAR_MONTH_DAY mode should give back the day it was set to. Cancel should call no listener. Each
 * show opens a dialog, which shownDialog fetches so that buttons can be clicked by id.
 */
package com.jd.framework.base.view.pickerview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.NumberPicker;

import com.jd.framework.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PickerViewTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static Dialog shownDialog() {
        // Returns the dialog most recently shown through Robolectric's shadow, which here is the
        // one the test's own picker opened.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void optionsPickerLinksSecondWheelAndGivesBackChosenIndexes() {
        // Filled by the listener with the three indexes, in order.
        final int[] chosen = new int[3];
        OptionsPickerView<String> picker = new OptionsPickerView<>(activity);
        picker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                chosen[0] = options1;
                chosen[1] = option2;
                chosen[2] = options3;
            }
        });
        List<String> days = Arrays.asList("周一", "周二");
        List<ArrayList<String>> times = new ArrayList<>();
        times.add(new ArrayList<>(Arrays.asList("09:00")));
        // Entry i of times lists the second-wheel options for first option i; true asks for linked
        // wheels.
        times.add(new ArrayList<>(Arrays.asList("10:00", "14:00", "18:00")));
        picker.setPicker(days, times, true);
        // Chooses the second day and its third time; linked wheels should show that day's three
        // times.
        picker.setSelectOptions(1, 2);
        picker.show();

        Dialog dialog = shownDialog();
        NumberPicker second = (NumberPicker) dialog.findViewById(R.id.pickerview_options2);
        assertArrayEquals(new String[]{"10:00", "14:00", "18:00"}, second.getDisplayedValues());
        dialog.findViewById(R.id.pickerview_btn_submit).performClick();

        // Expects the first two indexes as set and 0 for the third wheel, which was never given
        // options.
        assertArrayEquals(new int[]{1, 2, 0}, chosen);
    }

    @Test
    public void timePickerGivesBackTheChosenDay() {
        final Date[] chosen = new Date[1];
        TimePickerView picker = new TimePickerView(activity, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar day = Calendar.getInstance();
        // clear() zeroes the time of day, so the set Date is midnight and can equal what a
        // day-only picker returns.
        day.clear();
        day.set(2024, Calendar.MARCH, 5);
        picker.setTime(day.getTime());
        picker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                chosen[0] = date;
            }
        });
        picker.show();

        shownDialog().findViewById(R.id.pickerview_btn_submit).performClick();

        assertEquals(day.getTime(), chosen[0]);
    }

    @Test
    public void cancelGivesBackNothing() {
        final int[] calls = new int[1];
        TimePickerView picker = new TimePickerView(activity, TimePickerView.Type.YEAR_MONTH_DAY);
        picker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                calls[0]++;
            }
        });
        picker.show();

        // Cancel dismisses without calling onTimeSelect.
        shownDialog().findViewById(R.id.pickerview_btn_cancel).performClick();

        assertEquals(0, calls[0]);
    }
}
