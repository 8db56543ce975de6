/*
 * Checks that HorizontalListView places one child per adapter item in an inner row (its child 0),
 * in adapter order, and adds a child when the adapter's data grows, without any further call on
 * the list view.
 */
package com.jd.framework.base.view.HorizontalListView;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HorizontalListViewTest {

    @Test
    public void rowShowsTheAdapterItemsAndFollowsItsChanges() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HorizontalListView listView = new HorizontalListView(activity);
        // The items sit in an ArrayList because ArrayAdapter.add needs a growable list; a list
        // from Arrays.asList alone would throw UnsupportedOperationException.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                new ArrayList<>(Arrays.asList("a.jpg", "b.jpg")));
        listView.setAdapter(adapter);
        ViewGroup row = (ViewGroup) listView.getChildAt(0);
        assertEquals(2, row.getChildCount());
        assertEquals("b.jpg", ((TextView) row.getChildAt(1)).getText().toString());

        // ArrayAdapter.add notifies its observers by default; the test expects the row to gain its
        // third child from that notification alone.
        adapter.add("c.jpg");

        assertEquals(3, row.getChildCount());
        assertEquals("c.jpg", ((TextView) row.getChildAt(2)).getText().toString());
    }
}
