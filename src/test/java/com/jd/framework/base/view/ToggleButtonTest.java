/*
 * Tests ToggleButton. switchToggle(true, false) changes the state without telling the listener. A
 * click flips the state and notifies, and switchToggle(true) sets the state and notifies. told
 * records each reported state in order.
 */
package com.jd.framework.base.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToggleButtonTest {

    @Test
    public void tapFlipsAndTellsListenerButSilentSwitchDoesNot() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ToggleButton toggle = new ToggleButton(activity);
        final List<Boolean> told = new ArrayList<>();
        toggle.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                told.add(on);
            }
        });

        // The second argument false keeps the listener silent, so told stays empty even though the
        // state changed.
        toggle.switchToggle(true, false);
        assertTrue(toggle.getToggleStatus());
        assertTrue(told.isEmpty());

        toggle.performClick();
        assertFalse(toggle.getToggleStatus());
        toggle.switchToggle(true);
        assertTrue(toggle.getToggleStatus());
        // Two reports: false from the click, then true from switchToggle(true).
        assertEquals(2, told.size());
        assertFalse(told.get(0));
        assertTrue(told.get(1));
    }
}
