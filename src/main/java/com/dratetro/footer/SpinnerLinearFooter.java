/*
 * Puts a vertical RecyclerView backed by a LinearFooterAdapter on a white background and turns the
 * adapter's container clicks into single-choice selection. On each click every option is unmarked,
 * the clicked one is marked and its name stored, the list is redrawn, and then the optional item
 * listener receives the option. setNewData hands lists to the adapter, and the stored option name
 * can also be read or set from outside.
 */
package com.dratetro.footer;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.dratetro.footer.adapter.LinearFooterAdapter;
import com.dratetro.footer.interfaces.IFooterItem;
import com.dratetro.footer.interfaces.OnFooterItemClickListener;
import com.dratetro.footer.interfaces.OnFooterItemContainerClickListener;
import com.dratetro.spinnerlibrary.R;

import java.util.List;

/**
 * 线性筛选器: a one-column list of options of which one is chosen at a time.
 */
public class SpinnerLinearFooter extends BaseSpinnerFooter {

    private LinearFooterAdapter mAdapter;

    private OnFooterItemClickListener mOnFooterItemClickListener;

    /**
     * Name of the chosen option; a click on an option sets it to that option's name.
     */
    private String mSelectedOptionText;

    public SpinnerLinearFooter(Context context, String title) {
        super(context, title);
        init(context);
    }

    public SpinnerLinearFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(getResources().getColor(android.R.color.white));
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // Each item's height is spinner_footer_item_height, passed in pixels.
        mAdapter = new LinearFooterAdapter(getResources().getDimension(R.dimen.spinner_footer_item_height), recyclerView);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setMOnFooterItemContainerClickListener(new OnFooterItemContainerClickListener() {
            @Override
            public void onItemClick(List<IFooterItem> list, int position) {
                // single choice: the clicked option is the only one marked
                for (IFooterItem item : list) {
                    item.setSelected(false);
                }
                IFooterItem chosen = list.get(position);
                chosen.setSelected(true);
                mSelectedOptionText = chosen.getTitleName();
                // The whole list is redrawn, since both the old mark and the new one changed.
                mAdapter.notifyDataSetChanged();
                if (mOnFooterItemClickListener != null) {
                    // Called after the marks and text are updated, so the listener sees the new
                    // state.
                    mOnFooterItemClickListener.onClick(chosen);
                }
            }
        });
        // Wrap content lets SpinnerLayout measure the list's real height when it opens the footer.
        addView(recyclerView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * 设置数据; null clears the list.
     */
    public <T extends IFooterItem> void setNewData(List<T> sourceList) {
        mAdapter.setNewData(sourceList);
    }

    public OnFooterItemClickListener getMOnFooterItemClickListener() {
        return mOnFooterItemClickListener;
    }

    public void setMOnFooterItemClickListener(OnFooterItemClickListener onFooterItemClickListener) {
        mOnFooterItemClickListener = onFooterItemClickListener;
    }

    /**
     * Sets the same field as setMOnFooterItemClickListener; whichever is called last wins.
     */
    public void setOnFooterItemClickListener(OnFooterItemClickListener onFooterItemClickListener) {
        mOnFooterItemClickListener = onFooterItemClickListener;
    }

    public String getSelectedOptionText() {
        return mSelectedOptionText;
    }

    public void setSelectedOptionText(String selectedOptionText) {
        // Changes only the stored text; no item's mark is touched.
        mSelectedOptionText = selectedOptionText;
    }
}
