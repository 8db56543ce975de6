/*
 * Shows IFooterItem options in a three-column RecyclerView on a white background and sizes itself
 * from the row count. A click clears every item's isSelected, marks the clicked item, redraws,
 * then reports the item to mOnFooterItemClickListener.
 */
package com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.adapter.GridFooterAdapter
import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.base.BaseFilterFooter
import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.interfaces.FooterMode
import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.interfaces.IFooterItem
import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.interfaces.OnFooterItemClickListener
import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.interfaces.OnItemContainerClickListener

/**
 *  网格筛选器: the options in rows of GRID_SPAN_COUNT, one of them chosen at a time
 */
class GridSpinnerFooter(context: Context, attributeSet: AttributeSet) : BaseFilterFooter(context, attributeSet) {

    companion object {
        const val GRID_SPAN_COUNT = 3
    }

    /**
     * Null, so SpinnerLayout uses the mode given to addFooterView, or else global_filter_mode.
     */
    override var mFooterMode: FooterMode? = null

    /**
     * Each cell is FOOTER_ITEM_HEIGHT high, the same value setNewData multiplies by the row count.
     */
    private val mAdapter = GridFooterAdapter(FOOTER_ITEM_HEIGHT)

    init {
        setBackgroundColor(resources.getColor(android.R.color.white))
        val recyclerView = RecyclerView(context)
        recyclerView.layoutManager = GridLayoutManager(context, GRID_SPAN_COUNT)
        recyclerView.adapter = mAdapter
        // Wraps its content. The footer's own height comes from setupFooterHeight.
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        mAdapter.mOnItemContainerClickListener = object : OnItemContainerClickListener {
            override fun onItemClick(list: List<IFooterItem>, position: Int) {
                // single choice: the clicked option is the only one marked
                for (item in list) {
                    item.isSelected = false
                }
                val chosen = list[position]
                chosen.isSelected = true
                // Full redraw, so the previous choice loses its mark wherever it is.
                mAdapter.notifyDataSetChanged()
                // Reported after the marks change, so the listener sees the new selection.
                mOnFooterItemClickListener?.onClick(chosen)
            }
        }
    }

    /**
     * Gives Java callers the name setOnGridItemClickListener.
     */
    @JvmName("setOnGridItemClickListener")
    fun setMOnFooterItemClickListener(onFooterItemClickListener: OnFooterItemClickListener) {
        mOnFooterItemClickListener = onFooterItemClickListener
    }

    /**
     * 设置数据; the footer is as high as its rows, e.g. 7 options make 3 rows
     */
    fun setNewData(sourceList: List<IFooterItem>) {
        // Ceiling division. An empty list gives 0 rows and a height of 0.
        val rows = (sourceList.size + GRID_SPAN_COUNT - 1) / GRID_SPAN_COUNT
        // Set before the data, using FOOTER_ITEM_HEIGHT per row.
        setupFooterHeight((FOOTER_ITEM_HEIGHT * rows).toInt())
        mAdapter.setNewData(sourceList)
    }
}
