/*
 * Base for filter-bar footer views that size themselves inside a SpinnerLayout. A subclass calls
 * setupFooterHeight after the view is attached, because it reads the parent and grandparent. The
 * footer's own mFooterMode wins, with the SpinnerLayout's global mode as the fallback; the layout
 * params are rewritten and the padded height is stored as a tag under R.id.footer_view_height.
 */
package com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.base

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.jd.jdmerchants.R
import com.jd.jdmerchants.ui.widgets.spinner.SpinnerLayout
import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.interfaces.FooterMode
import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.interfaces.IFooterMode
import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.interfaces.OnFooterItemClickListener

/**
 * @desc 筛选条 底部布局；
 */
abstract class BaseFilterFooter : RelativeLayout, IFooterMode {

    /**
     * Kept for subclasses to report item clicks; nothing in this class calls it.
     */
    var mOnFooterItemClickListener: OnFooterItemClickListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    protected fun setupFooterHeight(needHeight: Int) {
        // Assumes the parent is a ViewGroup whose own parent is a SpinnerLayout; any other view
        // tree makes these casts throw.
        val footerContainer: ViewGroup = parent as ViewGroup
        var spinnerLayout = footerContainer.parent as SpinnerLayout
        val params = RelativeLayout.LayoutParams(layoutParams)

        //一个是超出顶部；一个是压在filterBar 的下方；

        //1、根据mFooterMode是否为null，决定变量取值；
        //e.g.一个footer具有和spinnerLayout相同的一个属性，则以该footer属性为准；
        //e.g.一个footer不具备和spinnerLayout相同的属性，则以spinnerLayout为准；
        if (mFooterMode == null) {
            // If both modes are null, params stay an unchanged copy of the current ones.
            if (spinnerLayout.getGlobalFilterMode() != null) {
                if (spinnerLayout.getGlobalFilterMode() === FooterMode.MODE_TRANSLATE) {
                    // Translate: e.g. needHeight 300 gives height 300 and topMargin -300, so the
                    // footer sits above its container's top.
                    params.height = needHeight
                    var needTopMargin = -needHeight
                    params.topMargin = needTopMargin
                } else {
                    // Expand: a 1px strip whose top sits at the filter bar's height.
                    params.height = 1        // footer 高度为 1
                    params.topMargin = spinnerLayout.getFilterBarHeight()
                }
            }
        } else {
            if (mFooterMode === FooterMode.MODE_TRANSLATE) {
                params.height = needHeight
                var needTopMargin = -needHeight
                params.topMargin = needTopMargin
            } else {
                params.height = 1        // footer 高度为 1
                params.topMargin = spinnerLayout.getFilterBarHeight()
            }
        }

        //2、将Footer实际高度 代入LayoutParams；
        layoutParams = params

        //3、读取所有的 paddingTop / paddingBottom；
        Log.d("BaseFilterFooter", "paddingTop = $paddingTop , paddingBottom = $paddingBottom")
        // Padding counts here but not in params.height; e.g. 300 with padding 20 and 10 stores
        // 330.
        val showHeight = needHeight + paddingTop + paddingBottom     // 根据实际需要高度，动态设定view的高度;

        //4、设定showHeight数据到当前view（读取tag即可拿到）；
        Log.d("BaseFilterFooter", "showHeight = $showHeight")
        setTag(R.id.footer_view_height, showHeight)
    }

}
