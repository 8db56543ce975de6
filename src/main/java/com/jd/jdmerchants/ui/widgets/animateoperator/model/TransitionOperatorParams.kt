package com.jd.jdmerchants.ui.widgets.animateoperator.model

import android.view.View
import com.jd.jdmerchants.ui.widgets.animateoperator.base.BaseOperatorParams

/**
 * @desc 平移操作参数
 */
class TransitionOperatorParams(
    targetView: View,
    duration: Long = 300,
    var startTop: Int = 0,
    var endTop: Int = 0
) : BaseOperatorParams(targetView, duration)
