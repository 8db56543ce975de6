/*
 * Single shared entry point that hands out builders for height-animating operators bound to a
 * view.
 */
package com.jd.jdmerchants.ui.widgets.animateoperator

import android.view.View
import com.jd.jdmerchants.ui.widgets.animateoperator.operator.FlexibleOperator

/**
 * @desc 属性动画操作者的入口
 */
class AnimateOperatorManager private constructor() {

    /**
     * 弹性操作者的构造器
     */
    fun flexibleBuilder(targetView: View): FlexibleOperator.Builder = FlexibleOperator.Builder(targetView)

    companion object {

        // Created eagerly with the companion. The private constructor makes this the only
        // instance.
        private val INSTANCE = AnimateOperatorManager()

        @JvmStatic
        fun getInstance(): AnimateOperatorManager = INSTANCE
    }
}
