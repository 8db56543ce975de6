package com.jd.jdmerchants.ui.widgets.animateoperator.interfaces

/**
 * @desc 可展开
 */
interface Expandable {

    /**
     * 展开
     */
    fun expand()

    /**
     * 折叠
     */
    fun collapse()

}
