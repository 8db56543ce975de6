/*
 * Tests a filter bar holding two footers: a plain view that slides in under tab 0 and a list
 * footer that grows open under tab 1. setUp registers both footers before any tab is tapped.
 * Opening a tab must show only its own footer, placed just under the bar at the height the footer
 * worked out from its items. Picking an item goes to the footer's listener, and that listener
 * closes the bar and renames the tab through back().
 */
package com.jd.jdmerchants.ui.widgets.spinner;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jd.jdmerchants.R;
import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.LinearSpinnerFooter;
import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.interfaces.FooterMode;
import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.interfaces.IFooterItem;
import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.interfaces.OnFooterItemClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SpinnerLayoutTest {

    /**
     * A minimal footer item: its title id is the id, its name is "type" plus the id, and the
     * selected flag is plain state that the footer sets.
     */
    static class OrderType implements IFooterItem {
        final String id;
        boolean selected;

        OrderType(String id) {
            this.id = id;
        }

        @Override
        public String getTitleId() {
            return id;
        }

        @Override
        public String getTitleName() {
            return "type" + id;
        }

        @Override
        public boolean isSelected() {
            return selected;
        }

        @Override
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    private SpinnerLayout mFilterBar;
    private LinearSpinnerFooter mOrderTypeFooter;
    private View mDateFooter;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty attribute set builds the bar as if it were declared in XML with no attributes.
        mFilterBar = new SpinnerLayout(activity, Robolectric.buildAttributeSet().build());
        activity.setContentView(mFilterBar);
        mDateFooter = new FrameLayout(activity);
        mOrderTypeFooter = new LinearSpinnerFooter(activity);
        // as the after-sale screens do: footers placed under the tab with the index back() names
        mFilterBar.addFooterView(0, mDateFooter, FooterMode.MODE_TRANSLATE);
        mFilterBar.addFooterView(1, mOrderTypeFooter, FooterMode.MODE_EXPAND);
    }

    private TextView tab(int index) {
        // Child 1 of the bar holds the tab titles, and index n is the tab whose footer was added
        // with n.
        return (TextView) ((ViewGroup) mFilterBar.getChildAt(1)).getChildAt(index);
    }

    private void idle() {
        // Advances the clock by a second so opening and closing animations finish before the views
        // are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void expandFooterGrowsToTheHeightItsItemsNeed() {
        mOrderTypeFooter.setNewData(Arrays.<IFooterItem>asList(new OrderType("1"), new OrderType("2"), new OrderType("3")));
        // Setting data stores the height the footer needs as a tag; three items give 150.
        assertEquals(150, mOrderTypeFooter.getTag(R.id.footer_view_height));

        tab(1).performClick();
        idle();

        assertTrue(mFilterBar.isShowing());
        // Only the tapped tab's footer is shown, and the other one is GONE.
        assertEquals(View.GONE, mDateFooter.getVisibility());
        assertEquals(View.VISIBLE, mOrderTypeFooter.getVisibility());
        assertEquals(150, mOrderTypeFooter.getLayoutParams().height);
        // The footer sits under the bar, so its top margin equals the bar's height.
        assertEquals(mFilterBar.getFilterBarHeight(), ((ViewGroup.MarginLayoutParams) mOrderTypeFooter.getLayoutParams()).topMargin);
    }

    @Test
    public void footerItemClickReachesTheCallerWhoClosesTheBarWithTheName() {
        OrderType second = new OrderType("2");
        mOrderTypeFooter.setNewData(Arrays.<IFooterItem>asList(new OrderType("1"), second));
        final List<IFooterItem> clicked = new ArrayList<>();
        mOrderTypeFooter.setMOnFooterItemClickListener(new OnFooterItemClickListener() {
            @Override
            public void onClick(IFooterItem tag) {
                clicked.add(tag);
                // The footer does not close the bar itself. The listener does, by calling back
                // with the tab index and the new title.
                mFilterBar.back(1, tag.getTitleName());
            }
        });
        tab(1).performClick();
        idle();

        RecyclerView recyclerView = (RecyclerView) mOrderTypeFooter.getChildAt(0);
        // Clicks the container view of the item at position 1, the second item, since that view
        // carries the click handler.
        recyclerView.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.container_item_filter_footer_linear).performClick();

        assertEquals(1, clicked.size());
        assertSame(second, clicked.get(0));
        // The footer marks the clicked item as selected.
        assertTrue(second.isSelected());
        assertFalse(mFilterBar.isShowing());
        assertEquals(View.GONE, mOrderTypeFooter.getVisibility());
        // back() replaced the tab's text with the chosen item's name.
        assertEquals("type2", tab(1).getText().toString());
    }
}
