/*
 * Robolectric tests for three adapter kinds on a RecyclerView with a two-column GridLayoutManager.
 * Multi-type rows inflate the layout registered for their type. Section headers are bound through
 * convertHead and span both columns, while items take one column. A drag move reorders the
 * adapter's data. setUp builds the shared RecyclerView. Each test binds its adapter with
 * bindToRecyclerView, then calls layout() so that view holders exist before row() looks them up.
 */
package com.chad.library.adapter.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.TwoLineListItem;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.SectionEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TypedRowsAndDragTest {

    private RecyclerView mRecyclerView;

    /**
     * Entity whose item type is fixed at construction; the multi-item adapter reads it through
     * getItemType to choose the row layout.
     */
    private static class Typed implements MultiItemEntity {
        final int type;

        Typed(int type) {
            this.type = type;
        }

        @Override
        public int getItemType() {
            return type;
        }
    }

    /**
     * Lets the tests build headers (isHeader true, text in header) and plain items (text in t)
     * from SectionEntity.
     */
    private static class Section extends SectionEntity<String> {
        Section(boolean isHeader, String header) {
            super(isHeader, header);
        }

        Section(String item) {
            super(item);
        }
    }

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        mRecyclerView = new RecyclerView(activity);
        // Two spans per row: a full-span header fills the 480 px width, and an ordinary cell gets
        // 480 / 2 = 240 px.
        mRecyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        activity.setContentView(mRecyclerView);
    }

    private void layout() {
        // Drains work posted while binding before the forced measure and layout, so the laid-out
        // rows reflect the bound data.
        shadowOf(Looper.getMainLooper()).idle();
        mRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        // A 4000 px height leaves room for every row, so findViewHolderForLayoutPosition finds a
        // holder at each position the tests use.
        mRecyclerView.layout(0, 0, 480, 4000);
    }

    private View row(int position) {
        // Dereferences the holder directly, so a position that was not laid out fails with a
        // NullPointerException instead of an assertion.
        return mRecyclerView.findViewHolderForLayoutPosition(position).itemView;
    }

    @Test
    public void multiItemRowsTakeTheLayoutOfTheirType() {
        BaseMultiItemQuickAdapter<Typed, BaseViewHolder> adapter =
                new BaseMultiItemQuickAdapter<Typed, BaseViewHolder>(Arrays.asList(new Typed(1), new Typed(0))) {
                    {
                        // Runs in the anonymous subclass's instance initializer, so both types are
                        // registered before the adapter is bound and asked for views.
                        addItemType(0, android.R.layout.simple_list_item_1);
                        addItemType(1, android.R.layout.simple_list_item_2);
                    }

                    @Override
                    protected void convert(BaseViewHolder helper, Typed item) {
                    }
                };
        adapter.bindToRecyclerView(mRecyclerView);
        layout();

        // The data lists type 1 first, so position 0 uses simple_list_item_2, whose root is a
        // TwoLineListItem, and position 1 uses simple_list_item_1, a TextView.
        assertTrue(row(0) instanceof TwoLineListItem);
        assertTrue(row(1) instanceof TextView);
    }

    @Test
    public void sectionHeadersAreBoundByConvertHeadAndSpanTheGrid() {
        BaseSectionQuickAdapter<Section, BaseViewHolder> adapter = new BaseSectionQuickAdapter<Section, BaseViewHolder>(
                android.R.layout.simple_list_item_1, android.R.layout.simple_list_item_1,
                Arrays.asList(new Section(true, "head"), new Section("a"), new Section("b"))) {
            @Override
            protected void convertHead(BaseViewHolder helper, Section item) {
                helper.setText(android.R.id.text1, item.header);
            }

            @Override
            protected void convert(BaseViewHolder helper, Section item) {
                helper.setText(android.R.id.text1, item.t);
            }
        };
        adapter.bindToRecyclerView(mRecyclerView);
        layout();

        assertEquals("head", ((TextView) row(0)).getText().toString());
        // The header occupies position 0, so position 2 is the second item, "b", bound through
        // convert and not convertHead.
        assertEquals("b", ((TextView) row(2)).getText().toString());
        assertEquals(480, row(0).getWidth());
        // The header takes both spans (480 px); the item at position 1 takes one of the two spans
        // (240 px).
        assertEquals(240, row(1).getWidth());
    }

    @Test
    public void aDraggedItemMovesToTheTargetsPlace() {
        // The data is copied into an ArrayList so the adapter can change its list in place during
        // the move.
        BaseItemDraggableAdapter<String, BaseViewHolder> adapter = new BaseItemDraggableAdapter<String, BaseViewHolder>(
                android.R.layout.simple_list_item_1, new ArrayList<>(Arrays.asList("a", "b", "c", "d"))) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(android.R.id.text1, item);
            }
        };
        adapter.bindToRecyclerView(mRecyclerView);
        layout();

        // Moving position 0 onto position 2 should give b, c, a, d: "a" takes the target's place
        // and "b" and "c" each shift up one. A plain swap of a and c would give c, b, a, d
        // instead.
        adapter.onItemDragMoving(mRecyclerView.findViewHolderForLayoutPosition(0),
                mRecyclerView.findViewHolderForLayoutPosition(2));

        assertEquals(Arrays.asList("b", "c", "a", "d"), adapter.getData());
    }
}
