/*
 * Tests OptionFilterLayout inside a HostFragment. Tab 0 is a single-line list with two options,
 * and tab 1 is the time-range filter from createTimeSelectFilter. The listener logs "expanded i"
 * and "collapsed flag" into states, so tests can check the order of open and close events. Every
 * click goes through click(), which idles the main looper so posted work settles before
 * assertions.
 */
package com.jd.framework.base.view.OptionFilterLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jd.framework.FrameworkTestHost;
import com.jd.framework.FrameworkTestHost.HostActivity;
import com.jd.framework.FrameworkTestHost.HostFragment;
import com.jd.framework.R;
import com.jd.framework.base.view.OptionFilterLayout.interfaces.FilterStateChangedListener;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterItemModel;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterTabModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OptionFilterLayoutTest {

    private HostActivity activity;

    private OptionFilterLayout filter;

    private final List<String> states = new ArrayList<>();

    @Before
    public void setUp() {
        // The Config has to be registered before HostActivity is built.
        FrameworkTestHost.installConfig();
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        HostFragment fragment = new HostFragment();
        activity.showFragment(fragment);
        // Lets the fragment transaction run, so getView returns the fragment's view.
        idle();
        filter = new OptionFilterLayout(activity);
        ((ViewGroup) fragment.getView()).addView(filter);
        filter.init(fragment, new FilterStateChangedListener() {
            @Override
            public void onFilterCollapsed(boolean needToLoadData) {
                states.add("collapsed " + needToLoadData);
            }

            @Override
            public void onFilterExpanded(int expandFilterIndex) {
                states.add("expanded " + expandFilterIndex);
            }
        });
        FilterTabModel state = new FilterTabModel();
        state.setItemType(FilterTabModel.FILTER_TYPE_SINGLE_LINE);
        state.setDefaultText("状态");
        state.setItemList(new ArrayList<>(Arrays.asList(new FilterItemModel("0", "全部"), new FilterItemModel("1", "待处理"))));
        // Filters take indexes in the order they are added: this list is 0 and the time filter is
        // 1.
        filter.addFilter(state);
        // The tests below treat the boolean as requiring both dates and 30 as the longest allowed
        // span in days.
        filter.addFilter(filter.createTimeSelectFilter("时间", true, 0, 30));
        idle();
    }

    private void idle() {
        // idleFor also advances the looper clock, so tasks posted with delays of up to 2 seconds
        // run as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private void click(int id) {
        filter.findViewById(id).performClick();
        idle();
    }

    @Test
    public void pickedRowBecomesTheTabsChoiceAndAsksForReload() {
        click(R.id.rl_base_filter_1);
        assertEquals("expanded 0", states.get(0));

        ListView rows = (ListView) filter.findViewById(R.id.lv_filter_single);
        // getView with a null convertView builds a new view for position 1; the test expects
        // clicking it to pick that row.
        View second = rows.getAdapter().getView(1, null, rows);
        second.performClick();
        idle();

        // Picking a row collapses the filter with the reload flag set, and the tab takes the row's
        // id and text.
        assertEquals("collapsed true", states.get(1));
        assertEquals("1", filter.getFilterSelectedItemId(0));
        assertEquals("待处理", ((TextView) filter.findViewById(R.id.tv_base_filter_1)).getText().toString());
    }

    @Test
    public void endDateKeepsTheRangeInOrderAndWithinTheMaximum() {
        filter.setFilterEndTime(1, "2024-03-01");
        // No start was set, so an end of 1 March fills the start 30 days earlier; February 2024
        // has 29 days, which gives 31 January.
        assertEquals("start filled in as end minus 30 days", "2024-01-31", filter.getFilterSelectedStartTime(1));
        assertEquals("2024-03-01", filter.getFilterSelectedEndTime(1));

        filter.setFilterEndTime(1, "2024-01-15");
        // 15 January falls before the 31 January start, so the end stays at 1 March.
        assertEquals("an end before the start is refused", "2024-03-01", filter.getFilterSelectedEndTime(1));

        filter.setFilterEndTime(1, "2024-04-15");
        assertEquals("2024-04-15", filter.getFilterSelectedEndTime(1));
        // 31 January to 15 April is 75 days, over the 30-day limit, so the start moves to 15 April
        // minus 30 days, which is 16 March.
        assertEquals("too long a range pulls the start up", "2024-03-16", filter.getFilterSelectedStartTime(1));
    }

    @Test
    public void confirmNeedsBothDatesWhenTheTabAsksForTwo() {
        filter.setFilterEndTime(1, "2024-03-01");
        click(R.id.rl_base_filter_2);
        // Empties the start of tab 1 through its clear button while the time tab is open.
        click(R.id.rl_clear_start_filter);
        assertEquals("", filter.getFilterSelectedStartTime(1));

        click(R.id.btn_confirm_filter_time);
        // With the start empty, confirm neither collapses nor logs anything, so only the opening
        // event is present.
        assertEquals(Arrays.asList("expanded 1"), states);

        // Setting the end again refills the empty start, as in the range test, so the next confirm
        // collapses with a reload.
        filter.setFilterEndTime(1, "2024-03-01");
        click(R.id.btn_confirm_filter_time);
        assertTrue(states.contains("collapsed true"));
    }
}
