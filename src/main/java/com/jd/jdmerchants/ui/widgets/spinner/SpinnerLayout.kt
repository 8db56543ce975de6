/*
 * Extends the library SpinnerLayout so that a footer can grow in height below the bar instead of
 * using the library's own opening. openFooter resolves each footer's mode at open time. It then
 * either leaves opening to the library or runs its own height animation through the library's
 * startFooterAnimator. Per-footer modes live in a map filled by addFooterView; the global mode is
 * read once from the layout.
 */
package com.jd.jdmerchants.ui.widgets.spinner

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import com.jd.jdmerchants.R
import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.interfaces.FooterMode
import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.interfaces.IFooterMode
import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.utils.FOOTER_MODE_SPARSE

/**
 * @desc 筛选条: the library's SpinnerLayout whose footers open in one of two FooterModes:
 * MODE_TRANSLATE slides the footer down from behind the bar, MODE_EXPAND grows it from the bar
 * downwards. The mode given to addFooterView wins, then the footer's own, then global_filter_mode.
 */
class SpinnerLayout(context: Context, attributeSet: AttributeSet) : com.dratetro.SpinnerLayout(context, attributeSet) {

    /**
     * Nullable. -1 is the value read when the layout sets no global_filter_mode.
     */
    private val mGlobalFilterMode: FooterMode?

    private val mFooterModes = HashMap<View, FooterMode>()

    init {
        context.obtainStyledAttributes(attributeSet, R.styleable.SpinnerLayout).apply {
            mGlobalFilterMode = FOOTER_MODE_SPARSE[getInt(R.styleable.SpinnerLayout_global_filter_mode, -1)]
            recycle()
        }
    }

    fun getGlobalFilterMode(): FooterMode? = mGlobalFilterMode

    /**
     * Puts the footer under the tab at index (the index back(index, title) names).
     */
    fun addFooterView(index: Int, footerView: View, footerMode: FooterMode) {
        insertFooterView(index, footerView)
        // Keyed by the footer view itself, so the mode is found again when that same view is
        // opened.
        mFooterModes[footerView] = footerMode
    }

    override fun openFooter(footer: View) {
        val mode = mFooterModes[footer] ?: (footer as? IFooterMode)?.mFooterMode ?: mGlobalFilterMode
        // A null mode and MODE_TRANSLATE both fall through to the library's opening.
        if (mode != FooterMode.MODE_EXPAND) {
            super.openFooter(footer)
            return
        }
        // a BaseFilterFooter keeps the height it needs under the footer_view_height tag
        val showHeight = footer.getTag(R.id.footer_view_height) as? Int ?: measureFooterHeight(footer)
        val params = footer.layoutParams as RelativeLayout.LayoutParams
        // Placed right under the bar and started at 1 px, so the footer grows downwards from the
        // bar's edge.
        params.topMargin = getFilterBarHeight()
        params.height = 1
        footer.layoutParams = params
        // Example: a showHeight of 300 animates the height from 1 to 300, with each frame
        // re-assigning layoutParams so the footer lays out again. Running the animator is left to
        // the library's startFooterAnimator.
        startFooterAnimator(ValueAnimator.ofInt(1, showHeight).apply {
            addUpdateListener {
                params.height = it.animatedValue as Int
                footer.layoutParams = params
            }
        })
    }
}
