/*
 * Shows a vertical single-choice list of footer items inside the base footer container. The
 * constructors first read an optional mode and item height from XML, then init builds a
 * RecyclerView with a LinearFooterAdapter, so the adapter is created with the final height.
 * setNewData sizes the footer to item height times item count and hands the list to the adapter. A
 * row click unselects every item, selects the tapped one, redraws the list and forwards that item
 * to the registered footer listener.
 */
package com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import com.jd.jdmerchants.R
import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.adapter.LinearFooterAdapter
import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.base.BaseFilterFooter
import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.interfaces.FooterMode
import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.interfaces.IFooterItem
import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.interfaces.OnFooterItemClickListener
import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.interfaces.OnItemContainerClickListener
import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.utils.FOOTER_MODE_SPARSE

/**
 *  线性筛选器
 */
class LinearSpinnerFooter : BaseFilterFooter {

    private var mAdapter: LinearFooterAdapter? = null

    override var mFooterMode: FooterMode? = null

    /**
     * Height of one row in pixels, used both for each row and for the total footer height; it
     * stays 50 when the view is built from code.
     */
    private var mItemHeight = FOOTER_ITEM_HEIGHT

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        context.obtainStyledAttributes(attributeSet, R.styleable.LinearSpinnerFooter).apply {
            // When the mode attribute is absent, the lookup is made with key -1.
            mFooterMode = FOOTER_MODE_SPARSE[this.getInt(R.styleable.LinearSpinnerFooter_footer_item_mode, -1)]
            mItemHeight = this.getDimension(
                R.styleable.LinearSpinnerFooter_footer_item_height,
                FOOTER_ITEM_HEIGHT
            )
            this.recycle()
        }
        init(context)
    }

    private fun init(context: Context) {
        // Only a missing background is replaced with white, so a background set in XML is kept.
        if (background == null) {
            setBackgroundColor(resources.getColor(android.R.color.white))
        }

        /** 设置列表 */
        val recyclerView = RecyclerView(context)
        recyclerView.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        recyclerView.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )
        // Clears any earlier children so the RecyclerView is the only child.
        removeAllViews()
        addView(recyclerView)

        mAdapter = LinearFooterAdapter(mItemHeight, recyclerView)
        recyclerView.adapter = mAdapter

        mAdapter?.apply {
            mOnItemContainerClickListener = object :OnItemContainerClickListener{
                // Keeps exactly one item selected: every flag is cleared, the tapped item is set,
                // and notifyDataSetChanged rebinds all rows so their colours and icons match
                // before the outer listener receives the item.
                override fun onItemClick(list: List<IFooterItem>, position: Int) {
                    for (item in list) {
                        item.isSelected = false
                    }
                    val temp = list[position]
                    temp.isSelected = true
                    mAdapter?.notifyDataSetChanged()

                    mOnFooterItemClickListener?.onClick(temp)
                }
            }
        }
    }

    fun setOnItemClickListener(onFooterItemClickListener: OnFooterItemClickListener) {
        mOnFooterItemClickListener = onFooterItemClickListener
    }

    /**
     * 设置数据
     */
    fun setNewData(sourceList: List<IFooterItem>) {
        val size = sourceList.size
        // The footer height is fixed to fit all rows, e.g. 4 items at 50 px give 200; an empty
        // list gives 0.
        setupFooterHeight((mItemHeight * size).toInt())
        mAdapter?.setNewData(sourceList)
    }

}
