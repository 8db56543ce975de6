/*
 * Shows footer items as grid cells of a fixed height. Selected cells are drawn on a blue
 * background with white text, the others on gray with black text. setNewData copies the given
 * items into the adapter's own list and redraws. Each bound cell forwards clicks, with that list
 * and its position, to an optional container listener, which decides how selection changes.
 */
package com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.jd.jdmerchants.R
import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.interfaces.IFooterItem
import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.interfaces.OnItemContainerClickListener

class GridFooterAdapter(private val itemHeight: Float) :
    RecyclerView.Adapter<GridFooterAdapter.GridViewHolder>() {
    private val mDataList = mutableListOf<IFooterItem>()
    var mOnItemContainerClickListener: OnItemContainerClickListener? = null

    /**
     * Each cell's container gets full parent width and a height of itemHeight truncated to whole
     * pixels, e.g. 50.7f becomes 50.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GridViewHolder(
        View.inflate(parent.context, R.layout.item_filter_footer_grid, null).apply {
            this.findViewById<RelativeLayout>(R.id.containerItemGridFooter).layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                itemHeight.toInt()
            )
        }
    )

    override fun getItemCount(): Int = mDataList.size

    override fun onBindViewHolder(holder: GridViewHolder, position: Int) {
        holder.onBindView(mDataList[position])
        // The adapter's own list is passed, so a listener that changes flags on its items changes
        // what later binds show.
        holder.setOnItemClickListener(mOnItemContainerClickListener,mDataList, position)
    }

    fun setNewData(sourceList: List<IFooterItem>) {
        // Clearing first means new data replaces the old rather than appending to it; an empty
        // list leaves no cells.
        mDataList.clear()
        mDataList.addAll(sourceList)
        notifyDataSetChanged()
    }

    class GridViewHolder(val inflateView: View) : RecyclerView.ViewHolder(inflateView) {

        fun onBindView(item: IFooterItem) {
            inflateView.findViewById<TextView>(R.id.tvItemFooterGrid).apply {
                this.text = item.titleName
                if (item.isSelected) {
                    this.setBackgroundResource(R.drawable.bg_footer_item_grid_blue)
                    setTextColor(inflateView.context.resources.getColor(android.R.color.white))
                } else {
                    this.setBackgroundResource(R.drawable.bg_footer_item_grid_gray)
                    setTextColor(inflateView.context.resources.getColor(R.color.font_black))
                }
            }
        }

        fun setOnItemClickListener(
            onFooterItemClickListener: OnItemContainerClickListener?,
            list: MutableList<IFooterItem>,
            position: Int
        ) {
            // A new click listener is set on every bind, replacing the one from the cell's
            // previous position, because views are reused.
            inflateView.findViewById<RelativeLayout>(R.id.containerItemGridFooter)
                .setOnClickListener {
                    onFooterItemClickListener?.onItemClick(list, position)
                }
        }
    }
}
