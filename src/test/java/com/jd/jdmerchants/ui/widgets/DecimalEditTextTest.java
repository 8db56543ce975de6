/*
 * Tests the amount field by appending one piece at a time, as typing does. The text must stay a
 * number with at most one point and two decimals. A piece that would break this is dropped, and
 * the earlier text stays.
 */
package com.jd.jdmerchants.ui.widgets;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DecimalEditTextTest {

    private DecimalEditText mEditText;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        mEditText = new DecimalEditText(activity);
    }

    @Test
    public void keepsAmountsWithAtMostTwoDecimals() {
        mEditText.append("12");
        mEditText.append(".");
        mEditText.append("5");
        // A trailing zero counts as the second decimal and is kept.
        mEditText.append("0");
        assertEquals("12.50", mEditText.getText().toString());
    }

    @Test
    public void refusesAThirdDecimalASecondPointAndLetters() {
        mEditText.append("3.14");
        // Each refused piece is tried alone against 3.14: a third decimal, a second point, then a
        // letter.
        mEditText.append("1");
        mEditText.append(".");
        mEditText.append("a");
        assertEquals("3.14", mEditText.getText().toString());
    }
}
