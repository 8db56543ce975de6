/*
 * Adapter for a vertical list of footer rows, each with a title and an icon. A selected row has
 * blue text and a visible icon; an unselected row has light black text and its icon removed from
 * layout. Data enters through setNewData, which accepts null as empty. Clicks on a row go,
 * together with the adapter's list and the row's position, to the container listener, which
 * LinearSpinnerFooter uses to move the single selection.
 */
package com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.jd.jdmerchants.R
import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.interfaces.IFooterItem
import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.interfaces.OnItemContainerClickListener

class LinearFooterAdapter(private val itemHeight: Float, val recyclerView: RecyclerView) :
    RecyclerView.Adapter<LinearFooterAdapter.LinearViewHolder>() {
    /**
     * Public and mutable, so the list passed to click listeners is the same one the adapter draws
     * from.
     */
    var mDataList = mutableListOf<IFooterItem>()
    var mOnItemContainerClickListener: OnItemContainerClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LinearViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_filter_footer_linear, null).apply {
                // Row height is fixed to itemHeight in whole pixels, regardless of the height
                // given in the row layout.
                this.findViewById<RelativeLayout>(R.id.container_item_filter_footer_linear).layoutParams =
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        itemHeight.toInt()
                    )
            }
    )

    override fun getItemCount(): Int = mDataList.size

    override fun onBindViewHolder(holder: LinearViewHolder, position: Int) {
        mDataList[position]?.apply {
            holder.onBindView(this)
            holder.setOnItemClickListener(mOnItemContainerClickListener,mDataList, position)
        }
    }

    /**
     * A null list clears the rows, the same as an empty one.
     */
    fun setNewData(sourceList: List<IFooterItem>?) {
        var list = sourceList ?: mutableListOf()
        mDataList.clear()
        mDataList.addAll(list)
        notifyDataSetChanged()
    }

    class LinearViewHolder(private val inflateView: View) : RecyclerView.ViewHolder(inflateView) {

        fun onBindView(item: IFooterItem) {
            val titleName = inflateView.findViewById<TextView>(R.id.tv_item_footer_linear_title)
            val iconImg = inflateView.findViewById<ImageView>(R.id.img_item_footer_linear_icon)
            val mContext = titleName.context
            titleName.text = item.titleName
            if (item.isSelected) {
                titleName.setTextColor(mContext.resources.getColor(R.color.font_blue))
                iconImg.visibility = View.VISIBLE
            } else {
                titleName.setTextColor(mContext.resources.getColor(R.color.font_black_light))
                // GONE rather than INVISIBLE, so unselected rows give back the icon's space.
                iconImg.visibility = View.GONE
            }
        }

        fun setOnItemClickListener(
            onFooterItemClickLister: OnItemContainerClickListener?,
            list: MutableList<IFooterItem>,
            position: Int
        ) {
            inflateView.findViewById<RelativeLayout>(R.id.container_item_filter_footer_linear)
                .apply {
                    // Rebinding replaces the previous click listener, so a reused view reports its
                    // current position.
                    this.setOnClickListener {
                        onFooterItemClickLister?.onItemClick(list, position)
                    }
                }
        }
    }
}
