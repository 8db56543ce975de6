/*
 * Shows IFooterItem entries as fixed-height cells in a RecyclerView, coloured by whether each item
 * is selected. setNewData replaces the adapter's private copy of the items and redraws every row.
 * Binding then sets each cell's title and colours. It also wires a click on the cell container
 * that passes the backing list and the row position to mOnFooterItemContainerClickListener.
 */
package com.dratetro.footer.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.dratetro.footer.interfaces.IFooterItem
import com.dratetro.footer.interfaces.OnFooterItemContainerClickListener
import com.dratetro.spinnerlibrary.R

import java.util.ArrayList

class GridFooterAdapter(private val itemHeight: Float) : RecyclerView.Adapter<GridFooterAdapter.GridViewHolder>() {
    /**
     * This is read only when a row is bound, so a listener assigned later reaches already bound
     * rows only after they are bound again.
     */
    var mOnFooterItemContainerClickListener: OnFooterItemContainerClickListener? = null
    private val mDataList: MutableList<IFooterItem> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridViewHolder {
        val inflate = View.inflate(parent.context, R.layout.item_filter_footer_grid, null)
        val containerItemGridFooter = inflate.findViewById<RelativeLayout>(R.id.containerItemGridFooter)
        // The view is inflated without a parent, so its container is sized here: -1 is
        // match-parent width, and the height is itemHeight cut to whole pixels, e.g. 48.9f gives
        // 48.
        containerItemGridFooter.layoutParams = FrameLayout.LayoutParams(-1, itemHeight.toInt())
        return GridViewHolder(inflate)
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onBindViewHolder(holder: GridViewHolder, position: Int) {
        holder.onBindView(mDataList[position])
        // The click handler gets the adapter's own live list, not a snapshot, plus the position
        // captured at this bind.
        holder.setOnItemClickListener(mOnFooterItemContainerClickListener, mDataList, position)
    }

    /**
     * Copies the given items instead of keeping the caller's list, then signals a full data
     * change; an empty list leaves the grid with no cells.
     */
    fun setNewData(sourceList: List<IFooterItem>) {
        mDataList.clear()
        mDataList.addAll(sourceList)
        notifyDataSetChanged()
    }

    class GridViewHolder(val inflateView: View) : RecyclerView.ViewHolder(inflateView) {
        fun onBindView(item: IFooterItem) {
            val textView = inflateView
                .findViewById<TextView>(R.id.tvItemFooterGrid)
            textView.text = item.titleName
            // A selected item gets the blue background with white text; any other item gets the
            // gray background with black text.
            if (item.isSelected) {
                textView.setBackgroundResource(R.drawable.bg_footer_item_grid_blue)
                textView.setTextColor(inflateView.context.resources.getColor(android.R.color.white))
            } else {
                textView.setBackgroundResource(R.drawable.bg_footer_item_grid_gray)
                textView.setTextColor(inflateView.context.resources.getColor(R.color.font_black))
            }
        }

        fun setOnItemClickListener(
            onFooterFooterItemClickListener: OnFooterItemContainerClickListener?,
            list: List<IFooterItem>,
            position: Int
        ) {
            val containView = inflateView.findViewById<RelativeLayout>(R.id.containerItemGridFooter)
            containView.setOnClickListener {
                onFooterFooterItemClickListener?.onItemClick(list, position)
            }
        }
    }
}
