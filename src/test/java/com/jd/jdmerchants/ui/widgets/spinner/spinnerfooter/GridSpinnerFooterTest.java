/*
 * Uses the real evaluated-list layout, so the grid footer is already registered in its filter bar.
 * It tests the height the footer stores for a given number of labels. It also tests that choosing
 * a label clears any earlier choice and reports the clicked label. Tab 0 must be tapped and its
 * animation run before the grid has view holders to click.
 */
package com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.orderevaluatemanager.EvaluateLabelModel;
import com.jd.jdmerchants.ui.widgets.spinner.SpinnerLayout;
import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.interfaces.IFooterItem;
import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.interfaces.OnFooterItemClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The service-label filter of the evaluated list (fragment_have_evaluated): a grid footer inside
 * the filter bar.
 */
@RunWith(RobolectricTestRunner.class)
public class GridSpinnerFooterTest {

    private SpinnerLayout mFilterBar;
    private GridSpinnerFooter mFooter;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.fragment_have_evaluated);
        mFilterBar = activity.findViewById(R.id.haveEvaluateFilterLayout);
        mFooter = activity.findViewById(R.id.haveEvaluateGridFilterFooter);
    }

    /**
     * Builds count unselected labels with ids 0 to count − 1, named label0 onward.
     */
    private static List<IFooterItem> labels(int count) {
        List<IFooterItem> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(new EvaluateLabelModel(String.valueOf(i), "label" + i, false));
        }
        return list;
    }

    @Test
    public void footerIsAsHighAsItsRowsOfThree() {
        mFooter.setNewData(labels(7));
        // Seven labels fill three rows of three (3, 3, 1), and three rows give 150, which is 50
        // per row.
        assertEquals(150, mFooter.getTag(R.id.footer_view_height));

        mFooter.setNewData(labels(3));
        // Three labels make exactly one row, so the height is 50.
        assertEquals(50, mFooter.getTag(R.id.footer_view_height));
    }

    @Test
    public void clickedLabelIsTheOnlyChosenOneAndReachesTheListener() {
        List<IFooterItem> labels = labels(4);
        // Label 0 starts chosen so the test can see the click clear it.
        labels.get(0).setSelected(true);
        mFooter.setNewData(labels);
        final List<IFooterItem> clicked = new ArrayList<>();
        mFooter.setOnGridItemClickListener(new OnFooterItemClickListener() {
            @Override
            public void onClick(IFooterItem tag) {
                clicked.add(tag);
            }
        });
        ((TextView) ((ViewGroup) mFilterBar.getChildAt(1)).getChildAt(0)).performClick();
        // Tab 0 was tapped on the line before; a second of idling lets the footer finish opening
        // so the grid lays out its items.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        RecyclerView grid = (RecyclerView) mFooter.getChildAt(0);
        // Position 2 is the third label, and its container carries the click handler.
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.containerItemGridFooter).performClick();

        assertEquals(1, clicked.size());
        assertSame(labels.get(2), clicked.get(0));
        assertTrue(labels.get(2).isSelected());
        // Choosing one label unselects the rest, so only one stays chosen.
        assertFalse(labels.get(0).isSelected());
    }
}
