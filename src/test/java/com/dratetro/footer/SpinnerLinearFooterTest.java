/*
 * Tests that clicking a row in SpinnerLinearFooter's list selects that item alone, passes the same
 * object to OnFooterItemClickListener, and makes its name the footer's selected option text. The
 * footer is shown in an activity and the main looper is drained, so the RecyclerView has bound
 * rows before the click.
 */
package com.dratetro.footer;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.dratetro.footer.interfaces.IFooterItem;
import com.dratetro.footer.interfaces.OnFooterItemClickListener;
import com.dratetro.spinnerlibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SpinnerLinearFooterTest {

    /**
     * Minimal IFooterItem whose selection flag the footer changes. Its name is "name" plus its id,
     * so the selected text shows which item it came from.
     */
    static class Item implements IFooterItem {
        final String id;
        boolean selected;

        Item(String id, boolean selected) {
            this.id = id;
            this.selected = selected;
        }

        @Override
        public String getTitleId() {
            return id;
        }

        @Override
        public String getTitleName() {
            return "name" + id;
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

    @Test
    public void itemClickSelectsOnlyThatItemAndReachesTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SpinnerLinearFooter footer = new SpinnerLinearFooter(activity, "状态");
        // Being the content view gives the footer a window and a size, so its RecyclerView can lay
        // out rows.
        activity.setContentView(footer);
        // The first item starts selected, so the test can check that the footer clears the old
        // selection.
        Item first = new Item("1", true);
        Item second = new Item("2", false);
        Item third = new Item("3", false);
        footer.setNewData(Arrays.asList(first, second, third));
        final List<IFooterItem> clicked = new ArrayList<>();
        footer.setMOnFooterItemClickListener(new OnFooterItemClickListener() {
            @Override
            public void onClick(IFooterItem iFooterItem) {
                clicked.add(iFooterItem);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        // The footer's first child is expected to be its RecyclerView, as the cast requires.
        RecyclerView recyclerView = (RecyclerView) footer.getChildAt(0);
        // The click goes to the container view inside the row, not to itemView itself.
        recyclerView.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.container_item_filter_footer_linear).performClick();

        assertEquals(1, clicked.size());
        // assertSame checks that the listener receives the item object that was passed in, not an
        // equal copy.
        assertSame(second, clicked.get(0));
        assertTrue(second.isSelected());
        assertFalse(first.isSelected());
        assertFalse(third.isSelected());
        assertEquals("name2", footer.getSelectedOptionText());
    }
}
