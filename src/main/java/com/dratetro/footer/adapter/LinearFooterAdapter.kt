/*
 * Shows IFooterItem entries as fixed-height rows in a RecyclerView, where a selected item gets a
 * blue title and a visible icon. setNewData replaces the contents of mDataList and triggers a full
 * redraw. Each bind styles the row and attaches a click on its container. That click passes
 * mDataList and the bound position to mOnFooterItemContainerClickListener.
 */
package com.dratetro.footer.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.dratetro.footer.interfaces.IFooterItem
import com.dratetro.footer.interfaces.OnFooterItemContainerClickListener
import com.dratetro.spinnerlibrary.R

import java.util.ArrayList

class LinearFooterAdapter(private val itemHeight: Float, val recyclerView: RecyclerView) : RecyclerView.Adapter<LinearFooterAdapter.LinearViewHolder>() {
    var mOnFooterItemContainerClickListener: OnFooterItemContainerClickListener? = null
    /**
     * Public and mutable, so outside code can edit it directly; such edits appear on screen only
     * after a notify call on the adapter.
     */
    var mDataList: MutableList<IFooterItem> = ArrayList<IFooterItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinearViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_filter_footer_linear, null)
        val containerItemFilterFooterLinear = inflate.findViewById<RelativeLayout>(R.id.container_item_filter_footer_linear)
        // The view is inflated without a parent, so its container gets match-parent width (-1) and
        // a height of itemHeight truncated to pixels, e.g. 40.5f gives 40.
        containerItemFilterFooterLinear.layoutParams = FrameLayout.LayoutParams(-1, itemHeight.toInt())
        return LinearViewHolder(inflate)
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onBindViewHolder(holder: LinearViewHolder, position: Int) {
        val filterFooterItem = mDataList[position]
        if (filterFooterItem != null) {
            holder.onBindView(filterFooterItem)
            // The listener is taken from the field at this moment, so assigning a new one later
            // affects this row only when it is bound again.
            holder.setOnItemClickListener(mOnFooterItemContainerClickListener, mDataList, position)
        }
    }

    /**
     * Takes a list of any IFooterItem subtype; a null list is treated as empty, so passing null
     * removes every row.
     */
    fun <T : IFooterItem> setNewData(sourceList: List<T>?) {
        var sourceList = sourceList
        if (sourceList == null) {
            sourceList = arrayListOf<T>()
        }
        mDataList.clear()
        // addAll copies the element references, so later changes to the caller's list do not alter
        // mDataList.
        mDataList.addAll(sourceList)
        notifyDataSetChanged()
    }

    class LinearViewHolder(private val inflateView: View) : RecyclerView.ViewHolder(inflateView) {
        fun onBindView(item: IFooterItem) {
            val tvItemFooterLinearTitle = inflateView.findViewById<TextView>(R.id.tv_item_footer_linear_title)
            val imgItemFooterLinearIcon = inflateView.findViewById<ImageView>(R.id.img_item_footer_linear_icon)
            val context = tvItemFooterLinearTitle.context
            tvItemFooterLinearTitle!!.text = item.titleName
            // Selected rows show the icon; unselected rows use GONE, so the icon also gives up its
            // layout space.
            if (item.isSelected) {
                tvItemFooterLinearTitle.setTextColor(context.resources.getColor(R.color.font_blue))
                imgItemFooterLinearIcon!!.visibility = View.VISIBLE
            } else {
                tvItemFooterLinearTitle.setTextColor(context.resources.getColor(R.color.font_black_light))
                imgItemFooterLinearIcon!!.visibility = View.GONE
            }
        }

        fun setOnItemClickListener(onFooterFooterItemClickLister: OnFooterItemContainerClickListener?, list: List<IFooterItem>, position: Int) {
            inflateView.findViewById<RelativeLayout>(R.id.container_item_filter_footer_linear).setOnClickListener { onFooterFooterItemClickLister?.onItemClick(list, position) }
        }
    }
}
