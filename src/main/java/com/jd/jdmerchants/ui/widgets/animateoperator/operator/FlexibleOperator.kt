/*
 * Animates a view's layout height between 0 and a height set on the Builder. expand and collapse
 * record the state in isExpand, then start a ValueAnimator from the view's current height toward
 * the target.
 */
package com.jd.jdmerchants.ui.widgets.animateoperator.operator

import android.animation.ValueAnimator
import android.util.TypedValue
import android.view.View
import com.jd.jdmerchants.ui.widgets.animateoperator.base.BaseBuilder
import com.jd.jdmerchants.ui.widgets.animateoperator.interfaces.Expandable
import com.jd.jdmerchants.ui.widgets.animateoperator.model.FlexibleOperatorParams

/**
 * @desc 弹性操作者: 展开时目标View的高度由0变为给定高度，折叠时变回0
 */
class FlexibleOperator private constructor(private val params: FlexibleOperatorParams) : Expandable {

    /**
     * Set before the animation starts, so it reflects the last requested state, not whether the
     * animation has finished.
     */
    var isExpand: Boolean = false
        private set

    override fun expand() {
        isExpand = true
        animateHeight(params.height)
    }

    override fun collapse() {
        isExpand = false
        animateHeight(0)
    }

    private fun animateHeight(endHeight: Int) {
        val view = params.targetView
        val animator = ValueAnimator.ofInt(view.height, endHeight)
        animator.duration = params.duration
        animator.addUpdateListener {
            // Each frame writes the height and re-assigns layoutParams, which makes the view lay
            // out again with it.
            val layoutParams = view.layoutParams
            layoutParams.height = it.animatedValue as Int
            view.layoutParams = layoutParams
        }
        animator.start()
    }

    class Builder(targetView: View) : BaseBuilder<FlexibleOperator>() {

        private val params = FlexibleOperatorParams(targetView)

        /**
         * @param unit  TypedValue的单位，如 TypedValue.COMPLEX_UNIT_DIP (1)
         * @param value 该单位下的展开高度
         */
        fun setHeight(unit: Int, value: Float): Builder {
            // Converted to pixels once, here. Example: COMPLEX_UNIT_DIP with 100 on a density of
            // 2.0 gives 200. Any fraction is cut off by toInt.
            params.height = TypedValue.applyDimension(unit, value, params.targetView.resources.displayMetrics).toInt()
            return this
        }

        fun setDuration(duration: Long): Builder {
            params.duration = duration
            return this
        }

        /**
         * The operator gets this builder's own params object, so later setter calls on the same
         * builder reach it too.
         */
        override fun create(): FlexibleOperator = FlexibleOperator(params)
    }
}
