/*
 * Callback given the whole item list plus the clicked index within it.
 */
package com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.interfaces

interface OnItemContainerClickListener {
    /**
     * @param item 被点击的位置
     */
    fun onItemClick(itemContainer: List<IFooterItem>, item: Int)

}
