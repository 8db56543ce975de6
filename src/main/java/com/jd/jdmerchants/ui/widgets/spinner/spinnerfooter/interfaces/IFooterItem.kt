package com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.interfaces

/**
 * @desc footer的基类：filterFooter 中 item的基本属性（接口）；
 */
interface IFooterItem {

    /**
     * An identifier string for the item, separate from its display name.
     */
    fun getTitleId(): String

    fun getTitleName(): String

    /**
     * A mutable selection flag that implementations must store.
     */
    var isSelected: Boolean
}
