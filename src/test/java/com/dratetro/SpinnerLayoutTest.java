/*
 * Tests SpinnerLayout, which turns its footer children into a tab bar. setUp adds a titled
 * SpinnerLinearFooter and a plain FrameLayout, then calls onFinishInflate as inflation would.
 * After that, child 0 is the shade holding the footers and child 1 is the tab bar, with one tab
 * per footer in the order they were added. The tests click tabs and the shade, then check which
 * footer is visible, whether the layout reports showing, tab selection, and tab text written
 * through back.
 */
package com.dratetro;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dratetro.footer.SpinnerLinearFooter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SpinnerLayoutTest {

    private Activity mActivity;
    private SpinnerLayout mSpinnerLayout;
    private SpinnerLinearFooter mStatusFooter;
    private View mPlainFooter;

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // Uses the constructor that inflation calls, with an empty attribute set built by
        // Robolectric.
        mSpinnerLayout = new SpinnerLayout(mActivity, Robolectric.buildAttributeSet().build());
        mStatusFooter = new SpinnerLinearFooter(mActivity, "服务单状态");
        mPlainFooter = new FrameLayout(mActivity);
        // as a layout inflater does: footers written inside the layout join it in their order
        mSpinnerLayout.addView(mStatusFooter);
        mSpinnerLayout.addView(mPlainFooter);
        // Called only after both addView calls, matching inflation, where children are present
        // before onFinishInflate runs.
        mSpinnerLayout.onFinishInflate();
        mActivity.setContentView(mSpinnerLayout);
    }

    private TextView tab(int index) {
        // child 0 holds the footers, child 1 is the bar of tabs
        return (TextView) ((ViewGroup) mSpinnerLayout.getChildAt(1)).getChildAt(index);
    }

    /**
     * The shade is child 0; the tests expect it to be visible exactly while a footer is open.
     */
    private View shade() {
        return mSpinnerLayout.getChildAt(0);
    }

    @Test
    public void tabClickOpensItsFooterAndClosesItOnSecondClick() {
        // The first tab takes its text from the first footer's title.
        assertEquals("服务单状态", tab(0).getText().toString());
        assertFalse(mSpinnerLayout.isShowing());

        tab(0).performClick();
        assertTrue(mSpinnerLayout.isShowing());
        assertEquals(View.VISIBLE, mStatusFooter.getVisibility());
        assertEquals(View.VISIBLE, shade().getVisibility());
        assertTrue(tab(0).isSelected());

        // A second click on the tab that is already open closes it, hiding both the footer and the
        // shade and clearing the tab's selected state.
        tab(0).performClick();
        assertFalse(mSpinnerLayout.isShowing());
        assertEquals(View.GONE, mStatusFooter.getVisibility());
        assertEquals(View.GONE, shade().getVisibility());
        assertFalse(tab(0).isSelected());
    }

    @Test
    public void otherTabSwitchesFooterAndBackNamesTheChosenOption() {
        tab(0).performClick();
        // Clicking another tab while one is open swaps the footers without closing the layout.
        tab(1).performClick();
        assertEquals(View.GONE, mStatusFooter.getVisibility());
        assertEquals(View.VISIBLE, mPlainFooter.getVisibility());
        assertTrue(mSpinnerLayout.isShowing());

        // back with only a text closes the layout and writes the text on the tab of the footer
        // that was open, here tab 1.
        mSpinnerLayout.back("近一周");
        assertFalse(mSpinnerLayout.isShowing());
        assertEquals("近一周", tab(1).getText().toString());

        // back with an index names that tab directly; here it changes tab 0 while nothing is open.
        mSpinnerLayout.back(0, "已完成");
        assertEquals("已完成", tab(0).getText().toString());
    }

    @Test
    public void shadeClickClosesOnlyWhenCanceledOnTouchOutside() {
        tab(0).performClick();
        // With canceled-on-touch-outside not set, a shade click leaves the footer open.
        shade().performClick();
        assertTrue(mSpinnerLayout.isShowing());

        mSpinnerLayout.setCanceledOnTouchOutside(true);
        shade().performClick();
        assertFalse(mSpinnerLayout.isShowing());
    }
}
