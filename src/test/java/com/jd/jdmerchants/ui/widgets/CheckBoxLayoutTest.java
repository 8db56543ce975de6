/*
 * Tests the star rating widget as the evaluation layout defines it. Clicking a star checks every
 * star up to and including it and unchecks the ones after it. Each click reports that star's
 * zero-based position to the listener.
 */
package com.jd.jdmerchants.ui.widgets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.jd.jdmerchants.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CheckBoxLayoutTest {

    @Test
    public void tapChecksTheStarsUpToItAndReportsItsPosition() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Inflated from the real layout so the widget gets the stars the screen declares, five as
        // the assertions expect.
        View root = LayoutInflater.from(activity).inflate(R.layout.fragment_to_evaluate_detail, null);
        CheckBoxLayout stars = (CheckBoxLayout) root.findViewById(R.id.starToEvaluateDetail);
        final List<Integer> reported = new ArrayList<>();
        stars.setOnSelectedListener(new CheckBoxLayout.onSelectedListener() {
            @Override
            public void onSelected(View view, int position) {
                reported.add(position);
            }
        });

        // Index 3 is the fourth star, so stars 0–3 become checked and star 4 stays unchecked.
        stars.getChildAt(3).performClick();
        assertArrayEquals(new boolean[]{true, true, true, true, false}, checked(stars));

        // Going back to star 1 unchecks stars 2 and 3, so a rating can fall as well as rise.
        stars.getChildAt(1).performClick();
        assertArrayEquals(new boolean[]{true, true, false, false, false}, checked(stars));
        // Each click is reported once, in order.
        assertEquals("[3, 1]", reported.toString());
    }

    /**
     * Casts every child to CheckBox, so the widget must hold only check boxes.
     */
    private static boolean[] checked(CheckBoxLayout stars) {
        boolean[] checked = new boolean[stars.getChildCount()];
        for (int i = 0; i < checked.length; i++) {
            checked[i] = ((CheckBox) stars.getChildAt(i)).isChecked();
        }
        return checked;
    }
}
