/*
 * Robolectric tests for BaseQuickAdapter bound to a RecyclerView inside a started Activity. Each
 * test changes data or paging state through the adapter and forces a measure and layout pass with
 * layout(). It then checks the laid-out rows, or the counters that the listeners fill. JUnit makes
 * a new instance per test and setUp runs before each one, so every test starts with an empty
 * adapter and zeroed counters.
 */
package com.chad.library.adapter.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseQuickAdapterTest {

    private RecyclerView mRecyclerView;
    private TextAdapter mAdapter;
    /**
     * Item clicks add the data position and child clicks add 100 plus it, so both kinds share one
     * ordered list.
     */
    private final List<Integer> mClicks = new ArrayList<>();
    /**
     * Counts onLoadMoreRequested calls.
     */
    private int mLoadRequests;

    /** One row per item: the item's text, and its text view reports child clicks. */
    private static class TextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        TextAdapter() {
            super(android.R.layout.simple_list_item_2);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Registering text1 here is what routes its clicks to the child-click listener.
            helper.setText(android.R.id.text1, item).addOnClickListener(android.R.id.text1);
        }
    }

    /**
     * The fail and end views share text2, so the end-state check reads text2; loading uses text1.
     */
    private static class TestLoadMoreView extends LoadMoreView {
        @Override
        public int getLayoutId() {
            return android.R.layout.simple_list_item_2;
        }

        @Override
        protected int getLoadingViewId() {
            return android.R.id.text1;
        }

        @Override
        protected int getLoadFailViewId() {
            return android.R.id.text2;
        }

        @Override
        protected int getLoadEndViewId() {
            return android.R.id.text2;
        }
    }

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        mRecyclerView = new RecyclerView(activity);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(mRecyclerView);
        mAdapter = new TextAdapter();
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    private void layout() {
        // Runs pending main-thread work, such as posted adapter updates, before measuring.
        shadowOf(Looper.getMainLooper()).idle();
        // 4000 px tall so every row in these tests is laid out; off-screen rows would not be
        // children, and the counts would not match.
        mRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        mRecyclerView.layout(0, 0, 480, 4000);
        // Idles again after layout, so work posted while binding has run before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String rowText(int position) {
        // Returns null for a position that is not laid out, so layout() must run first.
        View row = mRecyclerView.findViewHolderForLayoutPosition(position).itemView;
        return ((TextView) row.findViewById(android.R.id.text1)).getText().toString();
    }

    private void enableLoadMore() {
        mAdapter.setLoadMoreView(new TestLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mLoadRequests++;
            }
        });
    }

    @Test
    public void showsOneRowPerItem_andAddedItemsAfterThem() {
        mAdapter.setNewData(new ArrayList<>(Arrays.asList("a", "b", "c")));
        layout();
        assertEquals(3, mRecyclerView.getChildCount());
        assertEquals("b", rowText(1));

        mAdapter.addData(Arrays.asList("d", "e"));
        layout();
        // The two appended items follow the three, giving five rows with e last at index 4.
        assertEquals(5, mRecyclerView.getChildCount());
        assertEquals("e", rowText(4));

        mAdapter.remove(0);
        layout();
        // Removing index 0 shifts every item up by one.
        assertEquals(Arrays.asList("b", "c", "d", "e"), mAdapter.getData());
        assertEquals("b", rowText(0));
    }

    @Test
    public void emptyViewShowsOnlyWhileThereAreNoItems() {
        TextView empty = new TextView(mRecyclerView.getContext());
        mAdapter.setEmptyView(empty);
        // With null data and an empty view set, the adapter shows a single row that holds the
        // empty view.
        mAdapter.setNewData(null);
        layout();
        assertEquals(1, mRecyclerView.getChildCount());
        // The empty view sits inside a container row, so it is that row's first child rather than
        // the row itself.
        assertSame(empty, ((android.view.ViewGroup) mRecyclerView.getChildAt(0)).getChildAt(0));

        mAdapter.addData("a");
        layout();
        // Adding an item replaces the empty row, so the count stays 1.
        assertEquals(1, mRecyclerView.getChildCount());
        assertEquals("a", rowText(0));
    }

    @Test
    public void clicksReachTheListenersWithTheItemsDataPosition() {
        mAdapter.addHeaderView(new TextView(mRecyclerView.getContext()));
        mAdapter.setNewData(new ArrayList<>(Arrays.asList("a", "b", "c")));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mClicks.add(position);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mClicks.add(100 + position);
            }
        });
        layout();

        // layout position 3 is the third item, after the header row
        mRecyclerView.findViewHolderForLayoutPosition(3).itemView.performClick();
        // Layout position 2 is item b, data position 1, so this child click records 101.
        mRecyclerView.findViewHolderForLayoutPosition(2).itemView.findViewById(android.R.id.text1).performClick();

        // Item c reports data position 2, not its layout position 3, because the header row is not
        // counted.
        assertEquals(Arrays.asList(2, 101), mClicks);
    }

    @Test
    public void loadMoreAsksForTheNextPageOnceUntilThePageIsReported() {
        enableLoadMore();
        mAdapter.setNewData(new ArrayList<>(Arrays.asList("a", "b")));
        layout();
        // The load-more row laid out after the two items triggers one request and marks loading.
        assertEquals(1, mLoadRequests);
        assertTrue(mAdapter.isLoading());

        mAdapter.notifyDataSetChanged();
        layout();
        // Rebinding while a page is loading does not ask again.
        assertEquals(1, mLoadRequests);

        mAdapter.loadMoreComplete();
        mAdapter.addData(Arrays.asList("c", "d"));
        layout();
        // After loadMoreComplete, the load-more row asks again when it is next laid out.
        assertEquals(2, mLoadRequests);
        // Four items plus the load-more row.
        assertEquals(5, mRecyclerView.getChildCount());
    }

    @Test
    public void loadMoreEndStopsPaging_andAFailedPageIsRetriedByClick() {
        enableLoadMore();
        mAdapter.setNewData(new ArrayList<>(Arrays.asList("a", "b")));
        layout();
        mAdapter.loadMoreFail();
        layout();
        // A failed page clears loading without making a new request.
        assertFalse(mAdapter.isLoading());
        assertEquals(1, mLoadRequests);

        // Layout position 2 is the load-more row after the two items, and clicking it in the fail
        // state retries.
        mRecyclerView.findViewHolderForLayoutPosition(2).itemView.performClick();
        layout();
        assertEquals(2, mLoadRequests);

        mAdapter.loadMoreEnd();
        mAdapter.notifyDataSetChanged();
        layout();
        // After loadMoreEnd, rebinding the row makes no further request.
        assertEquals(2, mLoadRequests);
        // text2 is the end view here, so its being visible shows the end state.
        assertEquals(View.VISIBLE, mRecyclerView.findViewHolderForLayoutPosition(2).itemView
                .findViewById(android.R.id.text2).getVisibility());
    }
}
