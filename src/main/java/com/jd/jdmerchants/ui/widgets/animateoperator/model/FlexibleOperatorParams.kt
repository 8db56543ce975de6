package com.jd.jdmerchants.ui.widgets.animateoperator.model

import android.view.View
import com.jd.jdmerchants.ui.widgets.animateoperator.base.BaseOperatorParams

/**
 * @desc 弹性操作参数
 */
class FlexibleOperatorParams(
    targetView: View,
    duration: Long = 300,
    var height: Int = 1
) : BaseOperatorParams(targetView, duration)
